/*
 * now() is open, so a subclass can replace it; each call reads the clock afresh.
 */
package com.instabug.library

import org.threeten.bp.ZonedDateTime

/** The current time in the device's zone, behind a class so that callers can be given another clock. */
open class ZonedDateTimeWrapper {
    open fun now(): ZonedDateTime = ZonedDateTime.now()
}
