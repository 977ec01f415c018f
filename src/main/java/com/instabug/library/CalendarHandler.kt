/*
 * Two argument-free callbacks, one after a finished selection and one for closing.
 */
package com.instabug.library

/**
 * The screen under the order calendar (the orders activity, [zp2]): told when a day is picked (it leaves the
 * calendar, and its list moves to the day, [rq2]) or the calendar is cancelled.
 */
interface CalendarHandler {
    fun onSelectionFinished()

    fun onCloseRequested()
}
