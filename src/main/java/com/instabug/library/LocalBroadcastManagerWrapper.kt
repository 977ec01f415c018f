package com.instabug.library

import android.content.Context

/** The context whose local broadcasts the order details' chat receiver listens to. */
class LocalBroadcastManagerWrapper(@JvmField val context: Context)
