/*
 * Keeps live caches of chat messages by id and of each order's message ids, plus the orders that
 * have unread messages. Socket events add one message at a time, while a fetch puts the server's
 * full id set for the order. Observers get every change through LiveData posts.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton

/** The chat messages of each order: message by id, and the message ids of each order. */
@Singleton
class OrderMessageRepository @Inject constructor(
    val orderMessageService: OrderMessageService,
    private val orderMetaDataDao: e43,
    private val coroutineHelper: CoroutineHelper,
) {
    /**
     * Insertion-ordered, so unreadOrders lists orders by when they first got an unread message; a
     * repeat only updates the start and state.
     */
    private val unread = LinkedHashMap<String, Pair<String?, OrderState?>>()
    val messageCache = MutableLiveData<Map<String, DataResource<OrderMessage>>>()
    val orderMessageIdsCache = MutableLiveData<Map<String, DataResource<Set<String>>>>()

    /** Ids of the orders whose chat the user is writing in. */
    var pendingIds: Set<String> = emptySet()

    /** Orders with messages that came while their chat was not shown, with the order's start and state then. */
    val unreadOrders = MutableLiveData<Map<String, Pair<String?, OrderState?>>>()

    /** Keeps a message that the socket delivered; one without order or message id is dropped. */
    @Synchronized
    fun updateOrderMessageFromEvent(message: OrderMessage, isDisplayed: Boolean, orderStart: String?, orderState: OrderState?) {
        val orderId = message.orderId ?: return
        val messageId = message.id ?: return
        messageCache.put(messageId, message)
        // Adds to the order's existing id set, so a duplicate id changes nothing: {m1} plus m1
        // stays {m1}.
        orderMessageIdsCache.put(orderId, orderMessageIdsCache.findById(orderId).orEmpty() + messageId)
        if (!isDisplayed) {
            unread[orderId] = orderStart to orderState
            // Posts a copy, so observers never see later changes to unread.
            unreadOrders.postValue(LinkedHashMap(unread))
        }
    }

    /** Loads the order's messages from the server; unless [silent], the order's list shows loading meanwhile. */
    suspend fun fetchMessagesForOrder(order: Order, silent: Boolean) {
        if (!silent) setLoadingInMap(orderMessageIdsCache, order.id, null)
        val result = orderMessageService.getMessages(order.id).executeForResult(coroutineHelper.ioDispatcher)
        // Null when the response has no data or no message list; an empty list still counts as
        // success and gives an empty id set.
        val messages = result.data?.chat_messages?.map(::OrderMessage)
        if (messages == null) {
            orderMessageIdsCache.putFailure(order.id, result.error)
            return
        }
        messageCache.postMap(messages.filter { it.id != null }.associateBy { it.id!! })
        orderMessageIdsCache.put(order.id, messages.mapNotNull { it.id }.toSet())
    }

    /** Stores when the order's chat was last opened (UTC). */
    suspend fun updateOrderMessageLastOpened(order: Order, lastOpened: LocalDateTime) = withContext(coroutineHelper.ioDispatcher) {
        // The conversion must give a value, because !! throws on null.
        orderMetaDataDao.updateLastOpened(order.id, NotificationHelper().toEpochMillis(lastOpened)!!)
    }
}
