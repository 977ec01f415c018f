/*
 * Combines the order's payload ids and the payload store into one sorted list, and offers a
 * LiveData for a single payload.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The tickets of one order as the tickets screen pages through them: the order's payload ids (OrderRepository.payloadsByOrder,
 * filled with the orders) and each payload as the payload store holds it, in ticket order.
 */
class TicketPagesModel(
    private val ticketIds: TicketIds,
    private val orderRepository: OrderRepository,
    private val payloadRepository: PayloadRepository,
) : ItemTicketsModel {

    override fun getTicketIds(): TicketIds = ticketIds

    val payloads: LiveData<List<PayloadModel>> = MediatorLiveData<List<PayloadModel>>().apply {
        // Ids that have no payload in the store yet are skipped, and the rest are ordered by
        // ticketReference. The value is set only when the list differs, so observers are not woken
        // for an equal list.
        val update = {
            val ids = orderRepository.payloadsByOrder.findResult(ticketIds.orderId)?.data.orEmpty()
            val list = ids.mapNotNull { payloadRepository.payloadStore.findObservablePayload(it) }
                .sortedBy { it.toPayloadApi().ticketReference }
            if (list != value) value = list
        }
        // Either source changing recomputes the whole list from both.
        addSource(orderRepository.payloadsByOrder) { update() }
        addSource(payloadRepository.payloadStore.payloads) { update() }
    }

    fun payload(payloadId: String): LiveData<PayloadModel?> = MediatorLiveData<PayloadModel?>().apply {
        // Each call builds a new LiveData; it emits null while the store has no entry for the id.
        addSource(payloadRepository.payloadStore.payloads) { value = it[payloadId] }
    }
}
