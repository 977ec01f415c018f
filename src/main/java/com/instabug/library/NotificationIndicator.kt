package com.instabug.library

/**
 * One of the drawer's menu counters (the first commit's name, read by [MenuNotificationIndicators]; [l22] holds
 * three): [a] the count's text, [b] whether the text shows, [c] whether the dot shows instead.
 */
class NotificationIndicator(@JvmField val a: String, @JvmField val b: Boolean, @JvmField val c: Boolean)
