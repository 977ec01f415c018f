/*
 * Keeps the current loading dialog in a singleton shared by every screen. On a request error it
 * dismisses that dialog unless the caller asks to keep it.
 */
package com.instabug.library

import android.app.Activity
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import javax.inject.Singleton

/** The loading dialog BaseActivity shows, and when it was last shown. */
class LoadingHolder {
    @JvmField var dialog: DialogFragment? = null
    @JvmField var lastShownAt: Long = 0L
}

/** Keeps the loading dialog across screens and ends it when a request fails. */
@Singleton
class LoadingAndNetworkErrorHandler @Inject constructor() {
    @JvmField
    val loadingHolder = LoadingHolder()

    /** Dismisses the loading dialog; with [keepLoading] it stays. */
    fun handleError(activity: Activity, keepLoading: Boolean) {
        if (keepLoading) return
        // Only a dialog still added to its fragment manager is dismissed; the state-loss variant
        // lets this run even after the activity has saved its state.
        loadingHolder.dialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        // The reference is dropped even when nothing was dismissed, so a later error never touches
        // the same dialog; lastShownAt is left as it is.
        loadingHolder.dialog = null
    }
}
