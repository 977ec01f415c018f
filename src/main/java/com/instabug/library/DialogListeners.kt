package com.instabug.library

import android.content.DialogInterface

/** Dialog buttons that only close the dialog (written from their callers). */
object DialogListeners {
    /** "Keep entering": the dialog closes and the screen stays as it is. */
    @JvmField
    val KEEP_ENTERING = DialogInterface.OnClickListener { _, _ -> }
}
