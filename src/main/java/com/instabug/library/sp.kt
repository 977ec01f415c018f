/*
 * On confirm, makes a fresh LiveData for this click and observes it with the view's lifecycle, so
 * the observer goes away with the view. It then starts CancelOrderJob in the view's
 * lifecycleScope, which is cancelled when the view is destroyed. Any value other than
 * ResourceSuccess shows the snackbar.
 */
package com.instabug.library

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.launch

/** The cancel-order dialog's confirm button: cancels the order (CancelOrderJob); a failure shows a snackbar. */
class sp(private val fragment: OrderOverviewFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val result = MutableLiveData<DataResource<UpdatedOrder>>()
        result.observe(fragment.viewLifecycleOwner) {
            if (it !is ResourceSuccess) {
                fragment.snackbarUtils.show(fragment.activity, fragment.getString(R.string.common_snackbarText_orderCantBeUpdated), null, false, 0, null)
            }
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            CancelOrderJob(result, fragment.orderDetailsViewModel).invoke(this)
        }
    }
}
