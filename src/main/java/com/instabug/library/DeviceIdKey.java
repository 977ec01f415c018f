/*
 * Declares the String store entry keyed "device_id", shared through instance.
 */
package com.instabug.library;

public final class DeviceIdKey extends StoreSpec<String> {
    public static final DeviceIdKey instance = new DeviceIdKey();

    public DeviceIdKey() {
        super("device_id", null, null);
    }
}
