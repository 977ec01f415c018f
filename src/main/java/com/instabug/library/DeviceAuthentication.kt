package com.instabug.library

/** The outcome of a device check-in, which the app start state holds once the check-in succeeds. */
class DeviceAuthentication
