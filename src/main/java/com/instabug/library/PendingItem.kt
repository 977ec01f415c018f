package com.instabug.library

/** A recently used element to pour (table recentElementsToPour): its key and when it was last used. */
data class PendingItem(@JvmField val elementId: String, @JvmField val lastUsed: Long)
