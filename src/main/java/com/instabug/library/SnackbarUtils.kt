/*
 * Builds and shows Material snackbars. The activity overload finds the content view to anchor on
 * and hands over to the view overload.
 */
package com.instabug.library

import android.view.View
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/** Shows snackbars for BaseActivity.showSnackbarMessage (the app's layouts have no bottom navigation to stay above). */
class SnackbarUtils @Inject constructor() {
    fun show(anchor: View, message: String, actionName: String?, showAboveBottomNavigation: Boolean, duration: Int, onAction: () -> Unit) {
        val snackbar = Snackbar.make(anchor, message, duration)
        // With a null action name the snackbar has no button, so onAction never runs.
        if (actionName != null) snackbar.setAction(actionName) { onAction() }
        snackbar.show()
    }

    /** A snackbar on the activity's content (nothing without an activity); the action runs [onAction]. */
    fun show(activity: android.app.Activity?, message: String, actionName: String?, showAboveBottomNavigation: Boolean, duration: Int,
             onAction: (() -> Unit)?) {
        val anchor = activity?.findViewById<View>(android.R.id.content) ?: return
        // When actionName is set, a null onAction still gets a button, and tapping it only
        // dismisses the snackbar.
        show(anchor, message, actionName, showAboveBottomNavigation, duration) { onAction?.invoke() }
    }
}
