/*
 * Walks the activity's content tree depth first to find the view under a screen point, and tells
 * text fields apart by their type.
 */
package com.eltara.k.common.app

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

/** The deepest visible view of the activity's content at a screen point, or null. */
fun findViewAt(activity: Activity, x: Int, y: Int): View? =
    activity.findViewById<View>(android.R.id.content)?.let { viewAt(it, x, y) }

private fun viewAt(view: View, x: Int, y: Int): View? {
    if (view.visibility != View.VISIBLE) return null
    val rect = Rect()
    if (!view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) return null
    if (view is ViewGroup) {
        // Children are tried from last to first because later children draw on top, so the topmost
        // of two overlapping views wins.
        for (i in view.childCount - 1 downTo 0) {
            viewAt(view.getChildAt(i), x, y)?.let { return it }
        }
    }
    // Reached only when no child contains the point, so this view is the deepest hit.
    return view
}

/** A text field: touching it keeps the focus it takes (the keyboard stays). */
fun View?.isNotTouchable(): Boolean = this is EditText
