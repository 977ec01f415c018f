package com.instabug.library

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull
import com.instabug.library.ResourceSuccess

class FetchOrderPayloadsCoroutine(private val orderRepository: OrderRepository, private val orderId: String) {
    suspend fun run() {
        // Without a matching result the coroutine stays suspended until cancelled
        orderRepository.fetchOrderPayloads(orderId)
            .firstOrNull { it is ResourceSuccess }
            ?: awaitCancellation()
    }
}
