package com.instabug.library

import org.threeten.bp.LocalDateTime

/** An order item's id and its new local start time. */
data class OptionEntry(@JvmField val key: String, @JvmField val value: LocalDateTime?)
