package com.instabug.library

import com.eltara.k.customer.CustomerSocketService

suspend fun handleNewOrderEvent(
    order: OrderApiObject,
    service: CustomerSocketService
) {
    // A null user never matches a non-null order owner, so such orders are still
    // added.
    val cognitoId = service.userRepository.getUserLiveData().value?.userId
    // Orders placed by this user are added to the collection by the place order flow
    if (order.ordered_by_user_id != cognitoId) {
        val result = service.orderRepository.handleOrderFromEvent(order)
        // Failed results leave the collection unchanged; nothing is retried here.
        if (result is ResourceSuccess) {
            service.orderCollectionHelper.addOrder(result.data as Order)
        }
    } else {
        Logger.info(
            "BUSINESS",
            "Socket event for new order from this user received, not adding it to the order collection as this should happen in the place order flow"
        )
    }
}
