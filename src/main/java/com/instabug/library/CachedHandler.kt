package com.instabug.library

import android.os.Handler
import android.os.Looper
import javax.inject.Inject

/** A main-thread handler, injected into BaseActivity. */
class CachedHandler @Inject constructor() : Handler(Looper.getMainLooper())
