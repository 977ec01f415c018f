/*
 * Delivers an already obtained message result to the presenter's loadMessages, passing true as the
 * second argument.
 */
package com.instabug.library

import kotlinx.coroutines.CoroutineScope
import com.instabug.library.DataResource

    class OrderMessagesLoadCoroutine(val presenter: OrderMessagesPresenter, val result: DataResource<List<OrderMessage>>) {
        suspend fun run(scope: CoroutineScope) {
            presenter.loadMessages(result, true)
        }
    }
