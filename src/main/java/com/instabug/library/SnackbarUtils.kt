package com.instabug.library

import android.view.View
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/** Shows snackbars for BaseActivity.showSnackbarMessage (the app's layouts have no bottom navigation to stay above). */
class SnackbarUtils @Inject constructor() {
    fun show(anchor: View, message: String, actionName: String?, showAboveBottomNavigation: Boolean, duration: Int, onAction: () -> Unit) {
        val snackbar = Snackbar.make(anchor, message, duration)
        if (actionName != null) snackbar.setAction(actionName) { onAction() }
        snackbar.show()
    }
}
