/*
 * The operations the wrapper implements: InstabugWrapper.start calls setup and then login, and log
 * forwards to sendEvent.
 */
package com.instabug.library

import android.app.Application

/** What the app does with the bug-reporting SDK. */
interface InstabugContract {
    fun show()

    fun login()

    fun setup(application: Application)

    fun logout()

    fun sendEvent(event: String, millis: Long?)
}
