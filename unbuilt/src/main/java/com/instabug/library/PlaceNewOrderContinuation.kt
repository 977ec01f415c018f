/*
 * Pushes an order update through the repository and emits the result.
 */
package com.instabug.library

suspend fun placeNewOrder(
    orderUpdateResult: a82<nu1<ki2>>,
    orderRepository: OrderRepository,
    order: oi2
) {
    orderUpdateResult.emitResult(orderRepository.pushOrderUpdate(order))
}
