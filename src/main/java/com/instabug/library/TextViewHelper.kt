/*
 * A Kotlin singleton whose setText is static to Java callers through JvmStatic.
 */
package com.instabug.library

import android.view.View
import android.widget.TextView

object TextViewHelper {
    /** Shows [text] in [view], hiding the view when there is none. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
        // Both null and empty text hide the view; the text is assigned first either way.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
