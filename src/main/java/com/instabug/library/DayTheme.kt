package com.instabug.library

/** How a calendar day cell is drawn: outside its month (blank), today, picked, or a range's start, middle or end. */
data class DayTheme(
    @JvmField val inMonth: Boolean,
    @JvmField val today: Boolean,
    @JvmField val selected: Boolean,
    @JvmField val start: Boolean = false,
    @JvmField val middle: Boolean = false,
    @JvmField val end: Boolean = false
)
