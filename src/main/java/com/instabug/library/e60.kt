/*
 * The step's presenter and observer use this interface to push values into its inputs and tabs,
 * reveal the mix-dependent views, and report messages as a snackbar or a toast.
 */
package com.instabug.library

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

/** The order form's item step as its presenter (i70) and observer (h70) drive it (CreateOrderItemFragment). */
interface e60 {
    /** A snackbar with [text]. */
    fun R1(text: String)
    /** The delivery rate's input text. */
    fun N1(rate: String?)
    /** The delivery rate kind's tab (0: quantity an hour, 1: spacing in minutes). */
    fun O1(checkedIndex: Int)
    /** The quantity's input text. */
    fun P1(text: String?)
    /** Shows the views that depend on the mix. */
    fun Q1()
    /** A toast with [text]. */
    fun S1(text: String)
    fun L(): LifecycleOwner
    fun t0(): NavController
}
