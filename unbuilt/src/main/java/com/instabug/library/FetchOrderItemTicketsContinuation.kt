/*
 * Streams order item tickets, together with their related data, into a producer channel. The
 * observed order is turned into a state flow, and the ticket stream is collected with
 * collectLatest, so each new ticket result cancels the work started for the previous one. Loading
 * and network-failure states are forwarded at once. Once tickets load successfully, the vehicles
 * and sites they reference are observed and combined with the order. That combination is mapped by
 * mapOrderItemTickets and sent downstream until the next ticket result arrives.
 */
package com.instabug.library

import com.eltara.k.common.site.model.Site
import com.eltara.k.common.vehicle.model.Vehicle
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class FetchOrderItemTicketsContinuation(
    private val repository: FetchObserveOrderItemTicketsDataUseCase,
    private val orderId: String,
    private val plantId: String
) {
    suspend operator fun invoke(collector: ProducerScope<DataResource<List<OrderItemTicket>>>) {
        repository.orderRepository.observeOrder(orderId).stateFlow().let { orderFlow ->
            repository.ticketsRepository.observeTickets(orderId, plantId)
                .collectLatest(FetchTicketsCollector(collector, orderFlow, repository)::invoke)
        }
    }

    class FetchTicketsCollector(
        private val collector: ProducerScope<DataResource<List<OrderItemTicket>>>,
        private val orderFlow: Flow<DataResource<Order>>,
        private val repository: FetchObserveOrderItemTicketsDataUseCase
    ) {
        suspend operator fun invoke(result: DataResource<List<PayloadModel>>) {
            // Only loading and failure states are sent directly here. Success reaches the channel
            // only through the combined mapping below.
            when (result) {
                is LoadingResult -> collector.send(LoadingResult())
                is NetworkFailureResult -> collector.send(NetworkFailureResult(result.error, null))
                else -> Unit
            }
            val checkItemResult = when (result) {
                is ResourceSuccess -> ResourceSuccess(result.data.toList())
                is NetworkFailureResult -> NetworkFailureResult(result.error, result.data?.toList())
                is LoadingResult -> LoadingResult(result.data?.toList(), result.error)
            }

            // Related vehicles, sites and the order are only resolved once the tickets are loaded
            if (checkItemResult is ResourceSuccess) {
                val items = checkItemResult.data

                // Tickets without a vehicle id are skipped, and repeated ids are removed, so each
                // vehicle is observed once.
                val vehicleFlows = items
                    .mapNotNull { it.vehicleId }
                    .distinct()
                    .map { vehicleId -> repository.vehicleRepository.observeVehicle(vehicleId).stateFlow() }
                // With no inputs, a single empty success is emitted so that the outer combine,
                // which needs a first value from every input, can still emit.
                val vehicles: Flow<DataResource<List<Vehicle>>> =
                    if (vehicleFlows.isEmpty()) flow { emit(ResourceSuccess(emptyList())) }
                    else combine(vehicleFlows) { mergeResults(it) }

                val plantFlows = items
                    .mapNotNull { it.plantId }
                    .distinct()
                    .map { plantId -> repository.siteRepository.observeSite(plantId) }
                val sites: Flow<DataResource<List<Site>>> =
                    if (plantFlows.isEmpty()) flow { emit(ResourceSuccess(emptyList())) }
                    else combine(plantFlows) { mergeResults(it) }

                // This collection keeps running until collectLatest cancels it for a newer ticket
                // result. Each update to vehicles, sites or the order sends a freshly mapped list.
                combine(
                    vehicles,
                    sites,
                    orderFlow
                ) { vehicleResult, siteResult, orderResult ->
                    mapOrderItemTickets(items, vehicleResult, siteResult, orderResult)
                }
                    .collect { collector.send(it) }
            }
        }
    }
}
