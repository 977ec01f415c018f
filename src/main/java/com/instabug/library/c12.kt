package com.instabug.library

import android.view.View

/** Fades a view: [a] sets its alpha at once, [e] animates to an alpha, [d] runs an action when that fade ends. */
class c12(private val view: View) {
    fun a(alpha: Float) {
        view.animate().cancel()
        view.alpha = alpha
    }

    fun e(alpha: Float) {
        view.animate().alpha(alpha)
    }

    fun d(endAction: () -> Unit) {
        view.animate().withEndAction(endAction)
    }
}
