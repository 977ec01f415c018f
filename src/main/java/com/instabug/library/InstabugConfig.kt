/*
 * An immutable holder that InstabugModule fills, with the token read from string resources; the
 * getters return both values unchanged.
 */
package com.instabug.library

import com.instabug.library.invocation.InstabugInvocationEvent

/** The app's token for the bug-reporting SDK and the gesture that opens its reporting screen. */
class InstabugConfig(
    private val token: String,
    private val invocationEvent: InstabugInvocationEvent,
) {
    fun getToken(): String = token

    fun getInvocationEvent(): InstabugInvocationEvent = invocationEvent
}
