package com.instabug.library

import android.content.Context

/** The device the app runs on, as the app start view model is given it. */
class DeviceInfo2(val context: Context)
