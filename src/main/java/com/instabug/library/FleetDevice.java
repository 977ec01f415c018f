/*
 * Plain holder for one device's data: every field is public and mutable, with no logic, defaults
 * or validation.
 */
package com.instabug.library;

public class FleetDevice {
    public String description;
    public String device_id;
    public String external_id;
    public String home_plant_site_id;
    public String id;
    public boolean is_tracking;
    public Location location;
    public Timestamp location_updated_at;
    public String max_load_size_cubic_meters;
    public String mounted_device_id;
    public String status;
}
