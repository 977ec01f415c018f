/*
 * Backs one order's chat screen: it keeps a stream of message results rebuilt from the
 * repository's message cache and per-order id cache, writes new messages into both caches before
 * sending them, and clears this order's notifications. Both caches are registered as sources in
 * init. refreshMessagesFromCache turns the id-cache entry for orderId into a loading, failure or
 * merged success state through mergeMessagesExcluding. Statistics come straight from the
 * statistics repository's own live data rather than a copy. Most repository work runs in
 * coroutines on coroutineHelper.scope, and only refreshStatistics uses viewModelScope.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel

import android.app.NotificationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import java.util.Locale
import com.instabug.library.DataResource
import com.instabug.library.ResourceSuccess

/**
 * View model for the messages of a single order.
 */
internal class OrderMessagesModel(
    val orderId: String,
    private val orderRepository: OrderRepository,
    private val orderMessageRepository: OrderMessageRepository,
    private val userRepository: UserRepository,
    private val statisticsRepository: StatisticsRepository,
    private val notificationRepository: NotificationRepository,
    private val notificationManager: NotificationManager,
    private val coroutineHelper: CoroutineHelper,
    liveDataFactory: LiveDataFactory,
) : ViewModel(), OrderMessagesContract {

    companion object {
        @JvmField
        val activeDeliveryStates: List<OrderState> = listOf(
            OrderState.DELIVERING,
            OrderState.PAUSED,
            OrderState.COMPLETED,
        )
    }

    // LiveData holding the list of messages or errors
    private val messagesLiveData = liveDataFactory.resultStream<List<OrderMessage>>()

    // Statistics state owned by the statistics repository
    private val statisticsLiveData: MutableLiveData<DataResource<StatisticsData>> =
        statisticsRepository.statisticsLiveData

    /**
     * Each cache gets its own ReloadObserver, tagged 0 for the id cache and 1 for the message
     * cache.
     */
    init {
        // Observe both message caches
        messagesLiveData.addSource(
            orderMessageRepository.orderMessageIdsCache,
            ReloadObserver(this, 0),
        )
        messagesLiveData.addSource(
            orderMessageRepository.messageCache,
            ReloadObserver(this, 1),
        )
    }

    /**
     * Refreshes the statistics.
     */
    override fun refreshStatistics() {
        // viewModelScope cancels this fetch when the view model is cleared.
        viewModelScope.launch {
            statisticsRepository.fetchStatistics(true)
        }
    }

    /**
     * Clear all local and system-level notifications attached to this order.
     */
    override fun removeOrderMessagesNotifications() {
        coroutineHelper.scope.launch {
            // Reads the notification list once. If it is null, nothing is cancelled, but the
            // stored in-app notifications for the order are still deleted at the end.
            notificationRepository.allNotifications.value
                ?.asSequence()
                ?.filter(OrderMessageIdFilter(this@OrderMessagesModel))
                ?.map(OrderMessageIdSelector)
                ?.forEach { notificationManager.cancel(it) }
            notificationRepository.inAppNotificationDao.deleteByOrderId(orderId)
        }
    }

    /**
     * Null when the user live data holds no value.
     */
    override fun getCurrentUser(): User? = userRepository.getUserLiveData().value

    override fun trackPendingOrder(id: String) {
        val repo = orderMessageRepository
        repo.pendingIds = repo.pendingIds + id
    }

    /**
     * False when there is no user, the user has no permission list, or CHAT_WRITE is missing from
     * it.
     */
    override fun canWriteChat(): Boolean =
        userRepository
            .getUserLiveData().value?.permissions
            ?.contains(Permission.CHAT_WRITE) == true

    override fun storeMessage(message: OrderMessage) {
        val repo = orderMessageRepository
        // A message without an order id or an id is dropped here, so it is neither cached nor
        // sent.
        val orderId = message.orderId ?: return
        val messageId = message.id ?: return

        // Cache the message
        repo.messageCache.put(messageId, message)

        // Add to the order's message list
        (repo.orderMessageIdsCache.findById(orderId)?.plus(messageId) ?: setOf(messageId))
            .toSet()
            .let { updatedList -> repo.orderMessageIdsCache.put(orderId, updatedList) }

        // Send the message to the server
        repo.orderMessageService.send(
            orderId,
            ChatMessageApiObject().apply {
                this.id = message.id
                name = message.name
                name_translation_key = message.nameTranslationKey
                user_id = message.userId
                // Lowercases the enum name with the device's default locale; a null user type
                // stays null.
                user_type = message.userType?.name?.lowercase(Locale.getDefault())
                order_id = message.orderId
                site_id = message.siteId
                ordered_by_user_id = message.orderedByUserId
                title = message.title
                this.message = message.message
                // Copies each translation name and its keyed entries into API objects; a null
                // translation map stays null.
                chat_message_translations = message.chatMessageTranslations?.map { (name, entries) ->
                    ChatTranslationApiObject(
                        name = name,
                        entries = entries.map { (key, entry) ->
                            key to ChatTranslationApiObject.TranslationApiEntry(
                                id = entry.id,
                                value = entry.value,
                                translationWithAi = entry.translationWithAi,
                            )
                        }.toMap(),
                    )
                }
                created_at = message.createdAt
                // Unlike user_type, the message type is sent with its enum name unchanged.
                message_type = message.messageType?.name
                user_company_name = message.userCompanyName
            },
        ).enqueue(MessageSendCallback(repo, messageId, message))
    }
    /**
     * Looks the order up in the repository's in-memory orders, so the result is null until that
     * order has been loaded.
     */
    override fun getOrder(): Order? = orderRepository.observableOrders.orders.findById(orderId)

    /**
     * Stores the current UTC time as the order's last opened messages date.
     */
    override fun resetLastOpenedDate() {
        // Returns without launching anything when the order is not cached.
        val order = getOrder() ?: return
        coroutineHelper.scope.launch {
            // Converts the current instant to UTC and drops the zone, so the stored LocalDateTime
            // is UTC wall-clock time.
            val now = ZonedDateTime.now().withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
            orderMessageRepository.updateOrderMessageLastOpened(order, now)
        }
    }

    /**
     * Returns the mutable stream itself, so callers can post to it as well as observe it.
     */
    override fun getMessagesState(): MutableLiveData<DataResource<List<OrderMessage>>> = messagesLiveData
    /**
     * This is the same instance the statistics repository updates, exposed read-only.
     */
    override fun getStatisticsLiveData(): LiveData<DataResource<StatisticsData>> = statisticsLiveData

    /**
     * Rebuilds the messages state from the cached message ids of this order.
     */
    fun refreshMessagesFromCache() {
        // With no entry for this order, the current messages state is left untouched.
        val cacheEntry = orderMessageRepository.orderMessageIdsCache[orderId] ?: return

        // A LoadingResult is handled before its data, so cached ids are ignored for errors.
        if (cacheEntry is LoadingResult) {
            messagesLiveData.postLoading()
        } else if (cacheEntry.data != null) {
            // Any entry that is not loading and carries ids is merged here, including a
            // NetworkFailureResult with data. The failure branch below is reached only when data
            // is null.
            @Suppress("UNCHECKED_CAST")
            val newIds = cacheEntry.data ?: emptySet()
            mergeMessagesExcluding(newIds)
        } else if (cacheEntry is NetworkFailureResult<*>) {
            // Publishes the failure with its error and no messages.
            messagesLiveData.postResult(NetworkFailureResult(cacheEntry.error, null))
        } else if (cacheEntry is ResourceSuccess) {
            // This branch is reached only for a success with null data. It merges with an empty id
            // set, which leaves only this order's unsent or failed messages.
            @Suppress("UNCHECKED_CAST")
            val newIds = cacheEntry.data ?: emptySet()
            mergeMessagesExcluding(newIds)
        }
    }

    /**
     * Publishes the cached messages whose ids are in [excludedIds], followed by this
     * order's unsent or failed messages whose ids are not.
     */
    fun mergeMessagesExcluding(excludedIds: Set<String>) {
        // Keeps cache entries whose key is in the id set, whatever order they belong to, and skips
        // entries with no data.
        val newMessages = orderMessageRepository.messageCache.value
            ?.filterKeys(excludedIds::contains)
            ?.values
            ?.mapNotNull { it.data }
            .orEmpty()

        val failedMessages = orderMessageRepository.messageCache.value
            ?.values
            ?.filter { result ->
                val message = result.data ?: return@filter false
                // Counts only entries that are still loading or whose send failed, so successfully
                // sent messages outside the id set are left out.
                message.orderId == orderId &&
                    (result is LoadingResult || result is NetworkFailureResult) &&
                    message.id !in excludedIds
            }
            ?.mapNotNull { it.data }
            .orEmpty()

        // Example: ids are {a, b}, and the cache holds a and b as successes, c as this order's
        // failed send and d from another order. The published list is [a, b, c].
        setSuccess(messagesLiveData, newMessages + failedMessages)
    }

    override fun fetchOrderMessages() {
        // No fetch is started when the order is not in the in-memory orders.
        val order = getOrder() ?: return

        coroutineHelper.scope.launch {
            orderMessageRepository.fetchMessagesForOrder(order, false)
        }
    }
}
