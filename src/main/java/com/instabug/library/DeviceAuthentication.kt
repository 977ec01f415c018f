package com.instabug.library

import com.google.gson.annotations.SerializedName

/** The outcome of a device check-in, which the app start state holds once the check-in succeeds. */
class DeviceAuthentication(
    @JvmField @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("user") private val userDto: UserDto? = null,
) {
    /** The checked-in user, read from the API form the server answers. */
    val user: User? get() = userDto?.let { User(it) }
}
