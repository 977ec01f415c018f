/*
 * Producer body for a ticket: it fetches orders without upserting and forwards loading states
 * along the way. A network failure is reported once. A success keeps watching the payload store,
 * filters it to this ticket's payload ids and streams combined payload results into the channel.
 */
package com.instabug.library

import androidx.lifecycle.asFlow
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class FetchAndObservePayloadsRun(
    private val context: PayloadUseCase,
    private val ticketKey: String
) : suspend (ProducerScope<DataResource<List<Payload>>>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: ProducerScope<DataResource<List<Payload>>>) {
        val results = context.orderRepository.fetchOrders(
            ticketKey = ticketKey,
            upsert = false
        )
        // firstOrNull skips loading results, sending a bare LoadingResult downstream for each one,
        // and stops at the first result of any other kind.
        val payloadResults = results.firstOrNull(AwaitPayloadResult(collector))
        // A result of any other type matches no branch, so the body returns without sending
        // anything.
        when {
            // No result arrived: keep the channel open until the collector cancels
            payloadResults == null -> awaitCancellation()

            payloadResults is NetworkFailureResult<*> -> collector.send(
                NetworkFailureResult(payloadResults.error, null)
            )

            payloadResults is ResourceSuccess<*> -> {
                // The success data must be a Set; anything else makes this cast throw.
                val keysList = payloadResults.data as Set<String>
                val observePayloads = TicketKeyFilterFlow(
                    source = context.payloadStore.payloads.asFlow(),
                    ticketKey = ticketKey
                ).observePayloads(keysList).distinctUntilChanged()
                // When a new distinct value arrives, collectLatest cancels the fetch still
                // running, so only the newest id list's payloads keep streaming.
                observePayloads.collectLatest(TicketPayloadsFetcher(context, collector))
            }
        }
    }
}
