/*
 * Asks the InputMethodManager to hide the keyboard for the window's decor view token, with no
 * flags.
 */
package com.instabug.library

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard of an activity's window. */
object up3 {
    @JvmStatic
    fun a(activity: Activity?) {
        // A null activity or a null window returns without doing anything.
        val window = activity?.window ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}
