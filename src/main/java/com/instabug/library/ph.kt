/*
 * Gives form activities a focus target away from fields.
 */
package com.instabug.library

import android.view.View

/**
 * Base of the socket-listening activities that hold a form (the order form, order details): [G] is the
 * view that takes the focus away from a field being left.
 */
abstract class ph : BaseSocketEventListeningActivity() {

    /**
     * Each read also makes the content root focusable in touch mode; null when it is absent.
     */
    val G: View?
        get() = findViewById<View>(android.R.id.content)?.apply {
            isFocusableInTouchMode = true
        }
}
