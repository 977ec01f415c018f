/*
 * Holds the dialog and a context for colour lookup, and acts only through onShow.
 */
package com.instabug.library

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.eltara.k.customer.standalone.R

/** Colours the cancel-order dialog's buttons once it shows: confirm in the attention colour. */
class ko2(private val dialog: Dialog, private val context: Context) : DialogInterface.OnShowListener {
    /**
     * The buttons of an AlertDialog exist only once it is shown, which is why this runs on show; a
     * dialog that is not an AlertDialog is left untouched.
     */
    override fun onShow(d: DialogInterface) {
        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?.setTextColor(ContextCompat.getColor(context, R.color.app_attentionHighlight))
    }
}
