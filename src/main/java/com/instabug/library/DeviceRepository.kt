/*
 * Keeps the device id in preferences under DeviceIdKey.instance, and derives eligibility by
 * reading it back, so eligibility holds exactly when a stored id is present.
 */
package com.instabug.library

/**
 * The id the server gave this device at its check-in (kept in the preferences), and the device calls
 * of the API (accepting the legal agreement, which the legal agreements view model runs).
 */
class DeviceRepository(
    @JvmField val preferences: PreferencesManager,
    @JvmField val deviceApi: DeviceApi,
    @JvmField val resultFactory: LiveDataFactory,
) {
    fun getDeviceId(): String? = preferences.get(DeviceIdKey.instance)

    fun saveDeviceId(deviceId: String?) = preferences.put(DeviceIdKey.instance, deviceId)

    /** A device that has checked in (it holds its id). */
    fun isEligible(): Boolean = getDeviceId() != null
}
