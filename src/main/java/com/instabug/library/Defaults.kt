package com.instabug.library

/** Stored preferences of the order update cache. */
object Defaults {
    /** The order updates waiting for upload (empty when none is stored). */
    @JvmField
    val ORDERS = PreferenceKey("orders", OrderMap(), OrderMap::class.java)
}
