/*
 * Creates AlertDialog builders, where theme 0 means the one-argument constructor and the context's
 * theme.
 */
package com.instabug.library

import android.content.Context
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

/** Makes AlertDialog builders (a seam the screens inject). */
class AlertDialogBuilderWrapper @Inject constructor() {
    fun newBuilder(context: Context, theme: Int = 0): AlertDialog.Builder =
        if (theme == 0) AlertDialog.Builder(context) else AlertDialog.Builder(context, theme)

    companion object {
        /** newBuilder with its defaults: bit 2 of [mask] set means [theme] was left out. */
        @JvmStatic
        fun createBuilder(wrapper: AlertDialogBuilderWrapper, context: Context, theme: Int, mask: Int): AlertDialog.Builder =
            wrapper.newBuilder(context, if (mask and 2 != 0) 0 else theme)
    }
}
