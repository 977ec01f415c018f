package com.instabug.library

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote settings, read from the remote config service. */
class RemoteConfig(val firebaseRemoteConfig: FirebaseRemoteConfig) {
    /** Connect and read timeout of the API client, in seconds (0, when unset, means none). */
    fun getNetworkTimeout(): Long = firebaseRemoteConfig.getValue("network_timeout").asLong()
}
