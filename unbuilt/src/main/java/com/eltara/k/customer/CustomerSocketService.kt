package com.eltara.k.customer

import android.app.NotificationManager
import com.instabug.library.c41
import com.instabug.library.ey5
import com.instabug.library.f82
import com.instabug.library.fc0
import com.instabug.library.gc0
import com.instabug.library.hc0
import com.instabug.library.ht2
import com.instabug.library.ic0
import com.instabug.library.j51
import com.instabug.library.jj1
import com.instabug.library.jp2
import com.instabug.library.k51
import com.instabug.library.ki2
import com.instabug.library.kj
import com.instabug.library.kt2
import com.instabug.library.l8
import com.instabug.library.lu2
import com.instabug.library.m51
import com.instabug.library.nu1
import com.instabug.library.o7
import com.instabug.library.ol2
import com.instabug.library.ou1
import com.instabug.library.uc2
import com.instabug.library.ut0
import com.instabug.library.uu
import com.instabug.library.xg3
import com.instabug.library.xi2
import com.instabug.library.xm2
import com.instabug.library.xr3
import com.instabug.library.zu
import com.eltara.k.common.app.isNotNullOrEmpty
import com.eltara.k.common.socket.SocketService
import javax.inject.Inject

class CustomerSocketService : SocketService() {

    @Inject
    lateinit var customerRepository: xm2
    @Inject
    lateinit var announcementRepository: l8
    @Inject
    lateinit var orderCollectionHelper: xi2
    @Inject
    lateinit var notificationRepository: uc2
    @Inject
    lateinit var notificationManager: NotificationManager

    var isStarted = false

    var state: ol2? = null

    val selectedCustomerId: f82<String?> = xr3.a(null)

    init {
        ey5.k(this).i {
            o7.i(selectedCustomerId) { customerId ->
                val payloadIdsByOrder = o7.o(m51.a(orderRepository.k))
                val payloadsById = o7.o(m51.a(payloadRepository.f))

                // Keeps room subscriptions in line with the selected order's payloads and their vehicles
                zu.a(
                    c41<Map<String, String?>> { vehicleIdsByPayload ->
                        if (customerId?.let { subscribeOrder(it) } == null) {
                            subscribedOrders.filter {
                                !orderCollectionHelper.f(it) && !orderCollectionHelper.g(it)
                            }.forEach { unsubscribeOrder(it) }
                        }

                        val payloadIds = vehicleIdsByPayload.keys
                        for (payloadId in payloadIds) {
                            subscribePayload(payloadId)
                        }

                        // A payload is dropped only when it is outside the selected order and
                        // isUntracked also holds, so a payload that still has an active
                        // notification keeps its room.
                        subscribedPayloads.filter { payloadId ->
                            payloadId !in payloadIds && isUntracked(payloadId)
                        }.forEach { unsubscribePayload(it) }

                        val vehicleIds = vehicleIdsByPayload.values.filterNotNull()
                        for (vehicleId in vehicleIds) {
                            // subscribedVehicles acts as a set, so a vehicle shared by two
                            // payloads joins its room once, e.g. payloads {a→v1, b→v1} give one
                            // "vehicle_location_for_customer_v1" subscription.
                            if (vehicleId !in subscribedVehicles) {
                                subscribedVehicles = subscribedVehicles + vehicleId
                                subscribeRoom("vehicle_location_for_customer_$vehicleId")
                            }
                        }

                        // Runs after the join loop, so a vehicle that moves between payloads in
                        // one update is never dropped and rejoined.
                        subscribedVehicles.filter { vehicleId ->
                            vehicleId !in vehicleIds
                        }.forEach { unsubscribeVehicle(it) }
                    },
                    arrayOf(payloadIdsByOrder, payloadsById),
                    k51.r,
                    // Maps each payload of the selected order to its vehicle id
                    j51({ orders: Map<String, nu1<Set<String>>>, payloads: Map<String, nu1<ht2>> ->
                        customerId?.let { orders[it] }?.b()
                            ?.map { payloadId -> payloadId to payloads[payloadId]?.b()?.h }
                            ?.toMap()
                            ?: emptyMap()
                    }, null)
                )
            }
        }
    }

    val newChatMessageListener: ut0.a = fc0(this, 0)

    val newOrderListener: ut0.a = fc0(this, 1)

    val newAnnouncementListener: ut0.a = fc0(this, 2)

    override fun createBinder(): SocketBinder<*> = ServiceBinder()

    inner class ServiceBinder : SocketBinder<CustomerSocketService>()

    fun joinUserRoom(userId: String?) {
        subscribeRoom("user_$userId")
    }

    /**
     * True only when the payload is outside the selected customer's order and no active
     * notification has it as l; with no customer selected, the first part always holds.
     */
    fun isUntracked(payloadId: String): Boolean {
        val selectedPayloadIds = selectedCustomerId.value?.let { ou1.x(orderRepository.k, it) } ?: emptySet()
        return !selectedPayloadIds.contains(payloadId) && getActiveNotifications().all {
            it.l != payloadId
        }
    }

    /**
     * Notifications whose l is null are filtered out, so they never keep a payload tracked.
     */
    fun getActiveNotifications(): Set<jj1> =
        notificationRepository.f.d().orEmpty().filter { it.l != null }.toSet()

    companion object {
        val notifiableStatuses = listOf(lu2.ON_SITE, lu2.POURING, lu2.DELIVERED, lu2.CANCELLED, lu2.RECALLED)
    }

    override fun onCreate() {
        super.onCreate()

        // All six events are registered on create and each one is removed in onDestroy; the two
        // lists must stay in step.
        registerListenerUntilStart("new-chat-message", newChatMessageListener)
        registerListenerUntilStart("new-order-v1", newOrderListener)
        registerListenerUntilStart("new-announcement", newAnnouncementListener)
        registerListenerUntilStart("updated-order-v1", updatedOrderEvent)
        registerListenerUntilStart("updated-payload-v1", updatedPayloadEvent)
        registerListenerUntilStart("vehicle-location-updated", updatedVehicleEvent)

        userRepository.b().f(this, gc0(this, 0))

        orderCollectionHelper.i.f(this, gc0(this, 1))

        orderCollectionHelper.j.f(this, gc0(this, 2))

        notificationRepository.f.f(this, gc0(this, 3))
    }

    override fun onDestroy() {
        unregisterListener("new-chat-message", newChatMessageListener)
        unregisterListener("new-order-v1", newOrderListener)
        unregisterListener("new-announcement", newAnnouncementListener)
        unregisterListener("updated-order-v1", updatedOrderEvent)
        unregisterListener("updated-payload-v1", updatedPayloadEvent)
        unregisterListener("vehicle-location-updated", updatedVehicleEvent)
        // Called before super.onDestroy so the helper is released while the service is still
        // alive.
        orderCollectionHelper.h()
        super.onDestroy()
    }

    override suspend fun onOrderUpdated(order: ki2) {
        // A cancelled order's id is added to orderCollectionHelper.f.a; for any other status,
        // orderCollectionHelper.f.a is called with kj.l(order.q).
        if (order.x == jp2.CANCELLED) {
            val orders = orderCollectionHelper.f
            orders.a = orders.a + order.q
        } else {
            orderCollectionHelper.f.a(kj.l(order.q))
        }
        orderCollectionHelper.b(order)

        notificationRepository.b.u(order.q, order.x, order.u, order.H)
    }

    override suspend fun onPayloadUpdated(payload: kt2) {
        payloadRepository.a(ht2(payload))

        orderRepository.apply {
            // Both ids are asserted non-null, so a payload event without an order or payload id
            // throws here.
            val orderId = payload.q()!!
            val payloadId = payload.p()!!

            // Adds the payload to its order's set only if missing, e.g. order o1 with {p1} and
            // payload p2 becomes {p1, p2}; a repeat event leaves it unchanged.
            if (ou1.x(k, orderId)?.contains(payloadId) != true) {
                ou1.C(k, orderId, (ou1.x(k, orderId) ?: emptySet()) + payloadId)
            }
        }

        // An empty status, or one that no lu2 name matches after upper-casing, becomes null and
        // dismisses nothing.
        val status = payload.z().takeIf { it.isNotNullOrEmpty() }?.let {
            try {
                lu2.valueOf(it.toUpperCase())
            } catch (e: Exception) {
                null
            }
        }
        // Dismisses this payload's notifications once it reaches one of these statuses
        if (status != null && notifiableStatuses.contains(status)) {
            for (notificationId in xg3.v(xg3.s(uu.n0(getActiveNotifications()), hc0(payload)), ic0.r)) {
                notificationManager.cancel(notificationId)
            }
        }
    }

    override fun onSocketConnected() {
        // The user room is joined again on connect and on reconnect, because a new connection
        // starts without it; nothing is joined while no user is stored.
        userRepository.b().d()?.let { joinUserRoom(it.a) }
    }

    override fun onSocketReconnected() {
        userRepository.b().d()?.let { joinUserRoom(it.a) }
    }
}
