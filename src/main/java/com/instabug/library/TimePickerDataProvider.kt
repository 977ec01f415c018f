/*
 * Adapts one fixed LocalTime to k24, reading its fields on each call.
 */
package com.instabug.library

import org.threeten.bp.LocalTime

/** The time picker's start time (TimePickerFragment's timeProvider: a the minute, b the hour). */
class TimePickerDataProvider(private val time: LocalTime) : k24 {
    override fun a(): Int = time.minute
    override fun b(): Int = time.hour
}
