package com.instabug.library

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote settings, read from the remote config service. */
class RemoteConfig(val firebaseRemoteConfig: FirebaseRemoteConfig)
