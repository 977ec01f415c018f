/*
 * Plain holder pairing driver settings with customer settings; both fields start as null.
 */
package com.instabug.library;

public class SettingsHolder {
    public DriverSettings driver_settings;
    public CustomerSettingsApiObject customer_settings;
}
