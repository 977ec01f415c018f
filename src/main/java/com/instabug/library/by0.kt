/*
 * Handles only the done action. Other actions return false so default handling goes on; done hides
 * the keyboard, clears focus and returns true to consume the event.
 */
package com.instabug.library

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/**
 * Editor action listener of an input field: on "done" it closes the keyboard and leaves the field.
 */
class by0(private val editText: EditText) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        // If the service is not an InputMethodManager, as? gives null: the keyboard step is
        // skipped, but focus still clears.
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
        return true
    }
}
