package com.instabug.library

import org.threeten.bp.LocalDate

/** A calendar's state: the days it offers ([a]) and the chosen range ([b], first and last day). */
data class a9(@JvmField val a: fn, @JvmField val b: Pair<LocalDate, LocalDate>?)
