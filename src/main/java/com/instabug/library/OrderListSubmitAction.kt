/*
 * Waits 200 ms, clears the adapter's in-progress mark, then replays any list submission queued in
 * the meantime.
 */
package com.instabug.library

import com.eltara.k.customer.orders.ui.list.OrderListAdapter
import kotlinx.coroutines.delay

class OrderListSubmitAction(
    private val adapter: OrderListAdapter,
) {
    suspend fun invoke() {
        delay(200)
        adapter.submitInProgress = false
        adapter.pendingSubmit?.let { (list, commitCallback) ->
            adapter.pendingSubmit = null
            adapter.submitList(list, commitCallback)
        }
    }
}
