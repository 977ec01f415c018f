/*
 * Runs the customer-side socket service, which keeps room subscriptions matched to the selected
 * customer id and feeds incoming order and payload events into local repositories. Setting
 * selectedCustomerId restarts a collector that combines the order-to-payload map with the payload
 * store. That collector subscribes the order, its payloads and their vehicles' location rooms, and
 * leaves rooms no longer needed. onCreate registers six socket listeners that onDestroy removes,
 * plus LiveData observers bound to the service lifecycle. handleOrder and handlePayload update the
 * order collection, payload store and notification state, and the user room is rejoined on
 * connect, reconnect and startSubscriptions.
 */
package com.eltara.k.customer

import android.app.NotificationManager
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.instabug.library.AnnouncementRepository
import com.instabug.library.CompanyRepository
import com.instabug.library.DataResource
import com.instabug.library.DeliveryStatus
import com.instabug.library.NotificationRepository
import com.instabug.library.Order
import com.instabug.library.OrderCollectionHelper
import com.instabug.library.OrderNotification
import com.instabug.library.OrderMessageRepository
import com.instabug.library.OrderState
import com.instabug.library.PayloadApiObject
import com.instabug.library.PayloadModel
import com.instabug.library.SocketEventHandler
import com.instabug.library.gc0
import com.instabug.library.get
import com.instabug.library.ol2
import com.instabug.library.put
import com.eltara.k.common.socket.SocketService
import io.socket.emitter.Emitter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import org.threeten.bp.LocalDateTime
import javax.inject.Inject

class CustomerSocketService : SocketService() {

    @Inject
    lateinit var customerRepository: CompanyRepository
    @Inject
    lateinit var announcementRepository: AnnouncementRepository
    @Inject
    lateinit var orderCollectionHelper: OrderCollectionHelper
    @Inject
    lateinit var notificationRepository: NotificationRepository
    @Inject
    lateinit var notificationManager: NotificationManager
    @Inject
    lateinit var orderMessageRepository: OrderMessageRepository

    @JvmField
    var isStarted = false
    /** Set while an order's messages tab is shown (the order details). */
    var isChatOpen = false

    var state: ol2? = null

    @JvmField
    val selectedCustomerId: MutableStateFlow<String?> = MutableStateFlow(null)

    init {
        // collectLatest cancels the previous inner combine whenever a new id is emitted, so only
        // one selection's collector runs at a time.
        lifecycleScope.launchWhenCreated {
            selectedCustomerId.collectLatest { customerId ->
                val payloadIdsByOrder = orderRepository.payloadsByOrder.asFlow().distinctUntilChanged()
                val payloadsById = payloadRepository.payloadStore.payloads.asFlow().distinctUntilChanged()

                // Keeps room subscriptions in line with the selected order's payloads and their vehicles;
                // maps each payload of the selected order to its vehicle id
                combine(payloadIdsByOrder, payloadsById) { orders: Map<String, DataResource<Set<String>>>, payloads: Map<String, PayloadModel> ->
                    customerId?.let { orders[it] }?.value
                        ?.map { payloadId -> payloadId to payloads[payloadId]?.toPayloadApi()?.vehicleId }
                        ?.toMap()
                        ?: emptyMap()
                }.collect { vehicleIdsByPayload: Map<String, String?> ->
                    if (customerId?.let { subscribeOrder(it) } == null) {
                        // Reached only when the let yields null, which includes the case of no
                        // selected id; orders still in the current or archived lists stay
                        // subscribed.
                        subscribedOrders.filter {
                            !orderCollectionHelper.isCurrentOrder(it) && !orderCollectionHelper.isArchivedOrder(it)
                        }.forEach { unsubscribeOrder(it) }
                    }

                    val payloadIds = vehicleIdsByPayload.keys
                    for (payloadId in payloadIds) {
                        subscribePayload(payloadId)
                    }

                    // A payload is left only if it is outside the latest map and isUntracked also
                    // finds it neither in the repository's selected set nor in an active
                    // notification.
                    subscribedPayloads.filter { payloadId ->
                        payloadId !in payloadIds && isUntracked(payloadId)
                    }.forEach { unsubscribePayload(it) }

                    // Payloads whose model is missing or has no vehicle map to null and open no
                    // vehicle room.
                    val vehicleIds = vehicleIdsByPayload.values.filterNotNull()
                    for (vehicleId in vehicleIds) {
                        if (vehicleId !in subscribedVehicles) {
                            // The id is recorded before joining, so a repeat id in vehicleIds is
                            // skipped on later iterations of this loop.
                            subscribedVehicles = subscribedVehicles + vehicleId
                            subscribeRoom("vehicle_location_for_customer_$vehicleId")
                        }
                    }

                    // Vehicles dropped from the selection are left; for example, subscribed {v1,
                    // v2} with vehicleIds [v2] unsubscribes v1.
                    subscribedVehicles.filter { vehicleId ->
                        vehicleId !in vehicleIds
                    }.forEach { unsubscribeVehicle(it) }
                }
            }
        }
    }

    val newChatMessageListener: Emitter.Listener = SocketEventHandler(this, 0)

    val newOrderListener: Emitter.Listener = SocketEventHandler(this, 1)

    val newAnnouncementListener: Emitter.Listener = SocketEventHandler(this, 2)

    override fun createBinder(): SocketBinder<*> = ServiceBinder()

    inner class ServiceBinder : SocketBinder<CustomerSocketService>()

    fun joinUserRoom(userId: String?) {
        // A null userId is interpolated as the text null, giving user_null.
        subscribeRoom("user_$userId")
    }

    /**
     * Returns true only when no selected order lists the payload and no active notification refers
     * to it; for example, with selected payloads {p1} and a notification for p2, p3 is untracked
     * while p1 and p2 are not.
     */
    fun isUntracked(payloadId: String): Boolean {
        val selectedPayloadIds = selectedCustomerId.value?.let { orderRepository.payloadsByOrder[it]?.value } ?: emptySet()
        return !selectedPayloadIds.contains(payloadId) && getActiveNotifications().all {
            it.payloadId != payloadId
        }
    }

    /**
     * A null notification list counts as empty, and notifications without a payloadId are dropped
     * before the set is built.
     */
    fun getActiveNotifications(): Set<OrderNotification> =
        notificationRepository.allNotifications.value.orEmpty().filter { it.payloadId != null }.toSet()

    companion object {
        // handlePayload checks a parsed status against this list before cancelling a payload's
        // system notifications.
        @JvmField
        val notifiableStatuses = listOf(DeliveryStatus.ON_SITE, DeliveryStatus.POURING, DeliveryStatus.DELIVERED, DeliveryStatus.CANCELLED, DeliveryStatus.RECALLED)
    }

    override fun onCreate() {
        super.onCreate()

        registerListener("new-chat-message", newChatMessageListener)
        registerListener("new-order-v1", newOrderListener)
        registerListener("new-announcement", newAnnouncementListener)
        registerListener("updated-order-v1", orderListener)
        registerListener("updated-payload-v1", payloadListener)
        registerListener("vehicle-location-updated", locationListener)

        // Each observer uses the service as lifecycle owner, so it stops receiving values once the
        // service is destroyed.
        userRepository.getUserLiveData().observe(this, gc0(this, 0))

        orderCollectionHelper.currentOrdersList.observe(this, gc0(this, 1))

        orderCollectionHelper.archivedOrdersList.observe(this, gc0(this, 2))

        notificationRepository.allNotifications.observe(this, gc0(this, 3))
    }

    override fun onDestroy() {
        unregisterListener("new-chat-message", newChatMessageListener)
        unregisterListener("new-order-v1", newOrderListener)
        unregisterListener("new-announcement", newAnnouncementListener)
        unregisterListener("updated-order-v1", orderListener)
        unregisterListener("updated-payload-v1", payloadListener)
        unregisterListener("vehicle-location-updated", locationListener)
        // Pending retries of the order helper are cancelled before the base class tears the
        // service down.
        orderCollectionHelper.cancelRetry()
        super.onDestroy()
    }

    override suspend fun handleOrder(order: Order) {
        // A cancelled order's id is added to the collapse helper's tags; for any other status,
        // mergeTags is called with setOf(order.id).
        if (order.status == OrderState.CANCELLED) {
            val orders = orderCollectionHelper.collapseOrderHelper
            // Reassigns the tag set with the id appended; an id already present leaves the set
            // unchanged.
            orders.tags = orders.tags + order.id
        } else {
            orderCollectionHelper.collapseOrderHelper.mergeTags(setOf(order.id))
        }
        // The order is added after its tags are set, whichever branch ran.
        orderCollectionHelper.addOrder(order)

        // A non-null startDatetimeLocal must be in ISO local date-time form, or
        // LocalDateTime.parse throws; a null start passes null.
        notificationRepository.inAppNotificationDao.updateOrderState(order.id, order.status, order.startDatetimeLocal?.let { LocalDateTime.parse(it) }, order.orderedByUserId)
    }

    override suspend fun handlePayload(payload: PayloadApiObject) {
        // The payload store is updated first, so the combine in init sees the model when the order
        // map changes below.
        payloadRepository.updatePayloads(arrayOf(PayloadModel(payload)))

        orderRepository.apply {
            // Both ids are required; a payload lacking either throws NullPointerException here,
            // after the store update.
            val orderId = payload.orderId!!
            val payloadId = payload.id!!

            // Skips the write when the payload is already listed, avoiding a redundant emission;
            // otherwise, for example, {p1} plus p2 becomes {p1, p2}, and a missing entry starts
            // from an empty set.
            if (payloadsByOrder[orderId]?.value?.contains(payloadId) != true) {
                payloadsByOrder.put(orderId, (payloadsByOrder[orderId]?.value ?: emptySet()) + payloadId)
            }
        }

        // An empty status, or one that no DeliveryStatus name matches after upper-casing, becomes null and
        // dismisses nothing.
        val status = payload.status?.takeIf { it.isNotEmpty() }?.let {
            try {
                // Upper-casing lets a lowercase status match, so on_site parses to ON_SITE.
                DeliveryStatus.valueOf(it.uppercase())
            } catch (e: Exception) {
                null
            }
        }
        // Dismisses this payload's notifications once it reaches one of these statuses
        if (status != null && notifiableStatuses.contains(status)) {
            // Notifications without a systemNotificationId are skipped by mapNotNull, so only
            // posted ones are cancelled.
            for (notificationId in getActiveNotifications().asSequence().filter { it.payloadId == payload.id }.mapNotNull { it.systemNotificationId }) {
                notificationManager.cancel(notificationId)
            }
        }
    }

    /** Rejoins the user room and the selected order's room. */
    override fun startSubscriptions() {
        userRepository.getUserLiveData().value?.let { joinUserRoom(it.userId) }
        // Only the selected order's room is rejoined here, and nothing happens when no id is
        // selected.
        selectedCustomerId.value?.let { subscribeOrder(it) }
    }

    /** Leaves every order, payload and vehicle room. */
    override fun stopSubscriptions() {
        // Payload and vehicle rooms are left along with orders.
        subscribedOrders.forEach { unsubscribeOrder(it) }
        subscribedPayloads.forEach { unsubscribePayload(it) }
        subscribedVehicles.forEach { unsubscribeVehicle(it) }
    }

    override fun onSocketConnected() {
        // Connect and reconnect both rejoin the user room only, and only once a user value is
        // loaded.
        userRepository.getUserLiveData().value?.let { joinUserRoom(it.userId) }
    }

    override fun onSocketReconnected() {
        userRepository.getUserLiveData().value?.let { joinUserRoom(it.userId) }
    }
}
