/*
 * Builds a ticket's full data through a chain of fetches: the ticket by order id, then the order
 * named on the ticket, then customer, field and vehicle together, then the ticket's products. Each
 * stage starts inside the block that handles the previous stage's result, so later fetches use ids
 * read from earlier results. Results go into the producer scope passed to invoke as
 * DataResource<TicketData> values, either a NetworkFailureResult or a ResourceSuccess holding
 * ticket, order, customer, field, vehicle and product list.
 */
package com.instabug.library

import com.eltara.k.common.order.model.Product
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

internal class FetchTicketRunner(
    private val repository: TicketDataSources,
    private val orderId: String,
) {
    /**
     * Runs the whole chain for the orderId given at construction, and every result, failures
     * included, reaches collector through send.
     */
    suspend operator fun invoke(
        collector: ProducerScope<DataResource<TicketData>>
    ) {
        val ticketFlow = repository.ticketApi.fetchFlow(orderId)
        repository.collectResults(collector, ticketFlow) { ticket ->
            val orderId = ticket.orderId
            // The local orderId shadows the constructor's and holds the ticket's own order id;
            // when it is null the error is logged and sent as a failure, and no order, customer,
            // field, vehicle or product fetch starts.
            if (orderId == null) {
                val err = NullPointerException("Order ID is null")
                Logger.error("BUSINESS", err)
                collector.send(NetworkFailureResult(err, null))
            } else {
                val orderFlow = orderFetchBlockFlow(
                    source = repository.orderSource,
                    orderId = orderId
                )
                repository.collectResults(collector, orderFlow) { order ->
                    val customerId = order.customerId
                    // Each of the three ids picks between a fetch flow and a success flow holding
                    // null, so a missing id means no request is made for that item.
                    val customerFlow = if (customerId == null) {
                        customerSuccessFlow(null)
                    } else {
                        customerFetchBlockFlow(
                            source = repository.customerSource,
                            customerId = customerId
                        )
                    }
                    val fieldId = ticket.fieldId
                    val fieldFlow = if (fieldId == null) {
                        fieldSuccessFlow(null)
                    } else {
                        fieldFetchBlockFlow(
                            source = repository.fieldSource,
                            fieldId = fieldId
                        )
                    }
                    val vehicleId = ticket.vehicleId
                    val vehicleFlow = if (vehicleId == null) {
                        vehicleSuccessFlow(null)
                    } else {
                        vehicleFetchBlockFlow(
                            source = repository.vehicleSource,
                            vehicleId = vehicleId
                        )
                    }
                    // combine emits a triple only after all three flows have emitted once, then
                    // again each time any of them emits; collectLatest cancels the product stage
                    // still running for an earlier triple.
                    combine(
                        customerFlow,
                        fieldFlow,
                        vehicleFlow
                    ) { customerResult,
                        fieldResult,
                        vehicleResult ->
                        CellTriple(
                            first = customerResult,
                            second = fieldResult,
                            third = vehicleResult
                        )
                    }.collectLatest(
                        FetchTicketCollector(
                            collector = collector
                        ) { customer: CustomerInfo?,
                            field: CustomerInfo?,
                            vehicle: VehicleInfo? ->
                            // Without product ids an empty product list is emitted right away.
                            val productFlow: Flow<DataResource<List<Product>>> =
                                ticket.productLines.mapNotNull { it.productId }
                                    .map { productId ->
                                        productFetchBlockFlow(
                                            source = repository.productSource,
                                            productId = productId,
                                            customer = customer
                                        )
                                    }
                                    .takeIf { flows -> flows.isNotEmpty() }
                                    ?.combine(transform = ProductCombineTransform::combineResults)
                                    ?: flow { emit(ResourceSuccess(emptyList())) }
                            // Product lines with ids [A, null, B] yield two fetch flows, merged by
                            // ProductCombineTransform.combineResults; each emission of the merged
                            // flow becomes one ticket result below.
                            productFlow.collect(
                                object : FlowCollector<DataResource<List<Product>>> {
                                    override suspend fun emit(
                                        value: DataResource<List<Product>>
                                    ) {
                                        // A failure passes on only its throwable and drops the
                                        // ticket data; any other value builds a success, with null
                                        // product data read as an empty list.
                                        val result: DataResource<TicketData> = when (value) {
                                            is NetworkFailureResult -> NetworkFailureResult(
                                                throwable = value.throwable
                                            )

                                            else -> ResourceSuccess(
                                                TicketData(
                                                    ticket = ticket,
                                                    orderItems = value.data ?: emptyList(),
                                                    order = order,
                                                    customer = customer,
                                                    field = field,
                                                    vehicle = vehicle,
                                                )
                                            )
                                        }
                                        // One result is sent per product emission, so a single
                                        // ticket can yield several TicketData results as products
                                        // or the combined triple change; send suspends while the
                                        // channel cannot take more.
                                        collector.send(result)
                                    }
                                }
                            )
                        }
                    )
                }
            }
        }
    }
}
