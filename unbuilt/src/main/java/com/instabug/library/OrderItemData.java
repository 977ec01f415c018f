/*
 * Mutable holder of one order item's fields, with public snake_case fields and no behavior. It
 * covers scheduling times and spacing, plant and jobsite data, quantities kept as strings, product
 * references, progress values and flags.
 */
package com.instabug.library;

public class OrderItemData {
    public LocalDateTime local_start_datetime;
    public String plant_id;
    public int jobsite_distance_in_meters;
    public String external_id;
    public String hold_qty;
    public String poured_quantity;
    public String qty_per_hour;
    public String slump;
    public String payload_size;
    public String extended_pour_element;
    public Timestamp start_datetime;
    /**
     * Nullable Integer fields may be absent, unlike the plain int fields, which default to 0.
     */
    public Integer spacing_in_minutes;
    public ProductApi item;
    public String item_external_id;
    public String id;
    public String item_id;
    public String batched_quantity;
    public QuantityMode rate_type;
    public String quantity;
    public String pour_method;
    public String current_batched_quantity;
    public Integer progress_percent;
    public Integer actual_spacing_in_minutes;
    public String actual_qty_per_hour;
    public boolean is_exact_quantity;
    public String description;
    public OrderItemAddition[] order_item_additions;
    public boolean is_legacy;
    public String current_ticketed_quantity;
    public int travel_time_in_minutes;

}
