package com.instabug.library

/** The id the server gave this device at its check-in; kept in the preferences. */
class DeviceRepository(private val preferences: PreferencesManager) {
    fun getDeviceId(): String? = preferences.get(DeviceIdKey)

    fun saveDeviceId(deviceId: String?) = preferences.put(DeviceIdKey, deviceId)

    private companion object {
        val DeviceIdKey = StoreSpec<String>("device_id", null, String::class.java)
    }
}
