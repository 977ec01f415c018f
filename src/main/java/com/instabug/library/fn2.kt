/*
 * Only losing focus acts: it passes the toolbar's context to up3.a as an Activity, or null when
 * the context is not one.
 */
package com.instabug.library

import android.app.Activity
import android.view.View
import com.eltara.k.customer.orders.create.api.SearchToolbar

/** The search field's focus: leaving it hides the keyboard. */
class fn2(private val toolbar: SearchToolbar) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) up3.a(toolbar.context as? Activity)
    }
}
