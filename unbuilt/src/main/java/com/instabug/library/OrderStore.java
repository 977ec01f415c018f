/*
 * Reads the device id and an activation flag from shared preferences through the preferences
 * serializer. All four constructor arguments must be non-null. The constructor reads the
 * activation flag once and throws the value away. getDeviceId caches a found id in cachedDeviceId,
 * and isActivated reads the preference again on every call. A missing flag reads as false.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class OrderStore {
    public String cachedDeviceId;
    public final DeviceService deviceService;
    public final PreferencesManager preferences;
    public final LiveDataFactory liveDataFactory;

    public OrderStore(DeviceService deviceService, PreferencesManager preferencesManager,
               LiveDataFactory liveDataFactory, CoroutineHelper coroutineHelper) {
        // Each check throws, naming the parameter, when that argument is null.
        Intrinsics.checkNotNullParameter(deviceService, "deviceService");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        this.deviceService = deviceService;
        this.preferences = preferencesManager;
        this.liveDataFactory = liveDataFactory;

        // Reads the activation flag once; the value is not kept.
        OrderCalendarSubcomponent orderCalendarStore = OrderCalendarSubcomponent.INSTANCE;
        String activated = preferencesManager.sharedPreferences.getString("activated", null);
        Object value = preferencesManager.serializer.deserialize(activated, Boolean.class);
        ((Boolean) (value == null ? Boolean.FALSE : value)).booleanValue();
    }

    public final String getDeviceId() {
        // Only a non-null id is cached, so while no id is stored every call reads preferences
        // again.
        if (cachedDeviceId == null) {
            PreferencesManager preferences = this.preferences;
            String deviceId = preferences.sharedPreferences.getString("device_id", null);
            Object value = preferences.serializer.deserialize(deviceId, String.class);
            this.cachedDeviceId = (String) (value != null ? value : null);
        }
        return cachedDeviceId;
    }

    public final boolean isActivated() {
        PreferencesManager preferences = this.preferences;
        OrderCalendarSubcomponent orderCalendarStore = OrderCalendarSubcomponent.INSTANCE;
        String activated = preferences.sharedPreferences.getString("activated", null);
        Object value = preferences.serializer.deserialize(activated, Boolean.class);
        // A null from the serializer means not activated. Because nothing is cached here, a
        // changed preference shows up on the next call.
        return (Boolean) (value == null ? Boolean.FALSE : value);
    }
}
