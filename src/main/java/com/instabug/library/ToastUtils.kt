/*
 * Wraps Toast.makeText behind an instance method.
 */
package com.instabug.library

import android.content.Context
import android.widget.Toast

/** Shows toasts (a seam the screens inject; written from its callers). Without a context nothing is shown. */
class ToastUtils {
    fun show(context: Context?, message: String) {
        // A null context is skipped without error; messages always use the short duration.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
