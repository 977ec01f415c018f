/*
 * Passes an updated-order event to the socket service's order repository. Only when that returns
 * ResourceSuccess is the value handed to socketService.handleOrder; any other result is dropped.
 */
package com.instabug.library

import com.eltara.k.common.socket.SocketService
import kotlinx.coroutines.CoroutineScope
import com.instabug.library.ResourceSuccess

/**
 * Handles an updated-order event received by [SocketService].
 */
class UpdatedOrderEventCoroutine(val socketService: SocketService, val orderEvent: OrderApiObject) {
    suspend fun run(scope: CoroutineScope) {
        val response = socketService.getOrderRepository().handleOrderFromEvent(orderEvent)
        when (response) {
            is ResourceSuccess -> {
                socketService.handleOrder(response.value)
            }
            else -> {
            }
        }
    }

}
