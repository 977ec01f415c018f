/*
 * Holds the state of a screen that shows an order's item tickets next to a map: the selected
 * location, zoom values and a map-ready flag. The init block collects the use case for the given
 * ticket ids in viewModelScope and writes each result into orders. The tickets flow is derived
 * from orders and maps each value while it has subscribers. Setters write straight into the
 * mutable flows, and getters expose them as read-only StateFlows.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ItemTicketsViewModel(
    private val fetchObserveOrderItemTicketsDataUseCase: OrderNotification,
    reportRepository: ReportRepository,
    ticketIds: TicketIds,
) : ViewModel(reportRepository), ItemTicketsModel {
    /**
     * Starts as LoadingResult and becomes ResourceSuccess only through onLocationSelected; nothing
     * here sets a failure.
     */
    private val location: MutableStateFlow<DataResource<LatLng>> =
        MutableStateFlow(LoadingResult())
    private val orders: MutableStateFlow<DataResource<List<OrderTicket>>> = MutableStateFlow(LoadingResult())
    /**
     * WhileSubscribed() with no timeout stops collecting orders as soon as the last subscriber
     * leaves and restarts on the next one; before the first mapped value, readers see
     * LoadingResult().
     */
    private val tickets: StateFlow<DataResource<List<PayloadModel>>> = TicketListFlow(orders)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LoadingResult())
    private val zoom: MutableStateFlow<Float> = MutableStateFlow(17f)
    private val zoomLevel: MutableStateFlow<Int> = MutableStateFlow(1)
    private val ticketIds: TicketIds = ticketIds

    /**
     * A plain var rather than a flow, so changes made through setMapReady are not observable, only
     * readable through isMapReady.
     */
    private var mapReady: Boolean = true

    init {
        // Observe the order item tickets for the given ticket ids
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime; each emission replaces orders.value whole, and
            // StateFlow skips a value equal to the current one.
            fetchObserveOrderItemTicketsDataUseCase(ticketIds).collect { orders.value = it }
        }
    }

    override fun getTicketIds(): TicketIds {
        return ticketIds
    }

    override fun setMapReady(mapReady: Boolean) {
        this.mapReady = mapReady
    }

    override fun isMapReady(): Boolean {
        return mapReady
    }

    override fun getZoom(): StateFlow<Float> {
        return zoom
    }

    override fun setZoom(z: Float) {
        zoom.value = z
    }

    override fun getZoomLevel(): StateFlow<Int> {
        return zoomLevel
    }

    override fun setZoomLevel(zoom: Int) {
        zoomLevel.value = zoom
    }

    override fun getOrders(): StateFlow<DataResource<List<OrderTicket>>> {
        return orders
    }

    override fun getTickets(): StateFlow<DataResource<List<PayloadModel>>> {
        return tickets
    }

    override fun getLocation(): StateFlow<DataResource<LatLng>> {
        return location
    }

    override fun onLocationSelected(location: LatLng) {
        this.location.value = ResourceSuccess(location)
    }

    private class TicketListFlow(
        private val source: Flow<DataResource<List<OrderTicket>>>,
    ) : Flow<DataResource<List<PayloadModel>>> {
        /**
         * Cold flow: each collect starts a new collection of orders, wrapping the downstream
         * collector so every value is mapped before it is passed on.
         */
        override suspend fun collect(collector: FlowCollector<DataResource<List<PayloadModel>>>) {
            return source.collect(TicketListCollector(collector))
        }

        private class TicketListCollector(
            private val downstream: FlowCollector<DataResource<List<PayloadModel>>>,
        ) : FlowCollector<DataResource<List<OrderTicket>>> {
            /**
             * Each variant keeps its kind and error and only swaps its OrderTicket list for their
             * ticket fields; for example, a LoadingResult holding two orders becomes a
             * LoadingResult holding those two tickets, and null data stays null.
             */
            override suspend fun emit(value: DataResource<List<OrderTicket>>) {
                // The when must cover every DataResource subtype; a new subtype will not compile here
                // until it is mapped.
                return downstream.emit(when (value) {
                    is ResourceSuccess -> ResourceSuccess(value.data.map(OrderTicket::ticket))
                    is NetworkFailureResult -> NetworkFailureResult(value.error, value.data?.map(OrderTicket::ticket))
                    is LoadingResult -> LoadingResult(value.data?.map(OrderTicket::ticket), value.error)
                })
            }
        }
    }
}
