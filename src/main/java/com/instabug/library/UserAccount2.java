/*
 * Plain mutable holder of account, location and token fields as public strings, plus a mounted
 * flag that starts false.
 */
package com.instabug.library;

public class UserAccount2 {

    public String description;
    public String longitude;
    public String latitude;
    public String location_updated_at;
    public String number;
    public String country_code;
    public String timezone;
    public String locale;
    public String id;

    public String type;

    public String token;

    public boolean mounted = false;
    public String last_authorized_at;
}
