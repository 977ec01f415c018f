/*
 * Works through the view's single ViewPropertyAnimator, so a slide and a fade set up together run
 * together.
 */
package com.instabug.library

import android.view.View
import com.eltara.k.common.app.ui.ViewAnimationProperty

/**
 * Fades a view: [a] sets its alpha at once, [e] animates to an alpha, [d] runs an action when that fade ends. Made with a
 * property and an offset (the address map's controls), [f] moves the view out by the offset along that property or back.
 */
class c12(private val view: View) {
    private var property = ViewAnimationProperty.ALPHA
    private var offset = 0f

    constructor(view: View, property: ViewAnimationProperty, from: Float, to: Float, offset: Float?) : this(view) {
        this.property = property
        // With no offset given, the slide distance is to minus from; from 0 to 120 gives 120.
        this.offset = offset ?: to - from
    }

    fun f(out: Boolean) {
        val value = if (out) offset else 0f
        // Any property other than TRANSLATION_X slides along y, including the default ALPHA.
        if (property == ViewAnimationProperty.TRANSLATION_X) view.animate().translationX(value) else view.animate().translationY(value)
    }

    fun a(alpha: Float) {
        // Cancels first, so a running fade cannot overwrite the alpha set here.
        view.animate().cancel()
        view.alpha = alpha
    }

    fun e(alpha: Float) {
        view.animate().alpha(alpha)
    }

    fun d(endAction: () -> Unit) {
        // The action runs when the animator's next animation ends, such as e's fade.
        view.animate().withEndAction(endAction)
    }
}
