/*
 * An extension function that Java callers reach as a static method on the TextChecks class.
 */
@file:JvmName("TextChecks")

package com.instabug.library

import android.widget.EditText

/** Sets the field's text only when it differs from what it shows (so typing keeps its cursor); the cursor goes to the end. */
fun EditText.updateText(text: String?) {
    // Null counts as empty here, so passing null to an empty field does nothing.
    if (this.text.toString() != text.orEmpty()) {
        setText(text)
        setSelection(length())
    }
}
