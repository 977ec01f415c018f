/*
 * A click dismisses the dialog and starts the sign-in activity by class name within this app's
 * package. Only then does the current activity finish, so the user lands on sign-in instead of
 * going back.
 */
package com.instabug.library

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

/** The authentication error dialog's button: ends the screen and opens sign-in again. */
class AuthErrorDialogListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.startActivity(Intent().setClassName(activity, SIGN_IN_ACTIVITY))
        activity.finish()
    }

    companion object {
        const val SIGN_IN_ACTIVITY = "com.eltara.k.common.signin.SignInActivity"
    }
}
