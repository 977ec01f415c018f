package com.instabug.library

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/** The chat messages received for each order: message by id, and the message ids of each order. */
@Singleton
class OrderMessageRepository @Inject constructor() {
    private val messages = LinkedHashMap<String, OrderMessage>()
    private val idsByOrder = LinkedHashMap<String, Set<String>>()
    private val unread = LinkedHashMap<String, Pair<String?, OrderState?>>()
    val messageCache = MutableLiveData<Map<String, OrderMessage>>()
    val orderMessageIdsCache = MutableLiveData<Map<String, Set<String>>>()

    /** Orders with messages that came while their chat was not shown, with the order's start and state then. */
    val unreadOrders = MutableLiveData<Map<String, Pair<String?, OrderState?>>>()

    /** Keeps a message that the socket delivered; one without order or message id is dropped. */
    @Synchronized
    fun updateOrderMessageFromEvent(message: OrderMessage, isDisplayed: Boolean, orderStart: String?, orderState: OrderState?) {
        val orderId = message.orderId ?: return
        val messageId = message.id ?: return
        messages[messageId] = message
        idsByOrder[orderId] = idsByOrder[orderId].orEmpty() + messageId
        messageCache.postValue(LinkedHashMap(messages))
        orderMessageIdsCache.postValue(LinkedHashMap(idsByOrder))
        if (!isDisplayed) {
            unread[orderId] = orderStart to orderState
            unreadOrders.postValue(LinkedHashMap(unread))
        }
    }
}
