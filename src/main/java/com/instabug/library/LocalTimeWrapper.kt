/*
 * Reads the time of day from the system clock in the default zone, afresh on each call.
 */
package com.instabug.library

import org.threeten.bp.LocalTime

/** The local time of day (the order details refresh at each new minute). */
class LocalTimeWrapper {
    fun now(): LocalTime = LocalTime.now()
}
