/*
 * The default methods are built from the contract: overriding setup or login also changes start,
 * and log passes its arguments to sendEvent unchanged.
 */
package com.instabug.library

import android.app.Application

/** The app's handle on the bug-reporting SDK, started from the application's onCreate. */
interface InstabugWrapper : InstabugContract {
    /** Sets the SDK up, then identifies the signed-in user, if any. */
    fun start(application: Application) {
        setup(application)
        login()
    }

    fun log(event: String, millis: Long?) {
        sendEvent(event, millis)
    }
}
