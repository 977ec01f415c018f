/*
 * Builds and keeps current the order-details screen state for one order id by merging several
 * repository LiveData streams into detailsLiveData through a MediatorLiveData. Most source changes
 * go through reloadFromState, handleVehicleStatuses or publishLoadingState, which use itemsState
 * and cache lookups to choose between publishing loading, error or success state built by the
 * mapper. Once every payload's vehicle is cached, refreshOrderDetails republishes at each minute
 * boundary on a scope tied to a Job that onCleared cancels. A nested factory passes the same
 * dependencies to the constructor.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel
import android.app.NotificationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import org.threeten.bp.LocalDate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import com.instabug.library.LoadingResult

class OrderDetailsViewModel(
    val orderId: String,
    private val notificationRepository: NotificationRepository,
    private val notificationManager: NotificationManager,
    val orderRepository: OrderRepository,
    private val payloadRepository: PayloadRepository,
    private val siteRepository: SiteRepository,
    private val plantRepository: PlantRepository,
    private val vehicleRepository: VehicleRepository,
    private val userRepository: UserRepository,
    private val orderDetailsUiMapper: OrderDetailsMapper,
    private val coroutineHelper: CoroutineHelper,
    private val gson: GsonParser,
    private val historyDatabase: HistoryDatabase,
    private val localTimeWrapper: LocalTimeWrapper,
    private val liveDataFactory: LiveDataFactory,
    private val instabugWrapper: InstabugWrapper,
) : ViewModel() {
    var retryCount: Int = 0
    /**
     * Last known payload state; publishLoadingState and publishError only act when it is not
     * already Loading or NetworkFailure, so repeated triggers do not republish, and both keep the
     * previous data.
     */
    var itemsState: DataResource<List<PayloadModel>>? = null
    val detailsLiveData: MediatorLiveData<DataResource<OrderDetailsState>> =
        liveDataFactory.resultStream()
    val orderLiveData = notificationRepository.inAppNotificationDao.observeOrderBadgeCount(orderId)
    /**
     * Starts as loading and is set to success only in init, when the cached order has a geoPoint.
     */
    val locationState = MutableStateFlow<DataResource<LatLng>>(LoadingResult())
    val zoomLevel = MutableStateFlow(17f)
    val selectedTab = MutableStateFlow(1)
    /**
     * When true, the next handleVehicleStatuses fetches the vehicle of every payload that has one,
     * even if it is cached; refreshOrder sets it.
     */
    private var shouldRefresh = true

    /**
     * Its value is read directly as the notification list and may be null before it is observed,
     * hence the orEmpty calls.
     */
    private val payloadsLiveData: LiveData<List<OrderNotification>> =
        notificationRepository.inAppNotificationDao.observeActiveByOrderId(orderId).asLiveData()
    private val job = Job()
    /**
     * Adding job to the context makes it the parent of the refresh loops, so job.cancelChildren
     * stops them and onCleared's job.cancel ends them.
     */
    private val scope = lazy { CoroutineScope(viewModelScope.coroutineContext + job) }

    /**
     * Id of the first detail item when init found a cached order; if it is null,
     * removeUnreadPayloadIndicators does nothing.
     */
    private var primaryItemId: String? = null

    init {
        // A new payload result for this order is dispatched by its current type.
        detailsLiveData.addSource(orderRepository.payloadsByOrder) {
            reloadFromState()
        }

        detailsLiveData.addSource(payloadRepository.payloadStore.payloads) {
            handleVehicleStatuses()
        }

        detailsLiveData.addSource(vehicleRepository.vehicleLiveData) {
            handleVehicleStatuses()
        }

        // Order list changes only move the state to loading, keeping any loaded payload data.
        detailsLiveData.addSource(orderRepository.observableOrders.orders) {
            publishLoadingState()
        }

        detailsLiveData.addSource(payloadsLiveData) {
            // Despite its name, this local holds the cached Order, not the id.
            val orderId = getOrder() ?: return@addSource

            setSuccess(
                detailsLiveData,
                orderDetailsUiMapper.createOrderDetails(
                    this,
                    plants = getOrderPlants(),
                    order = orderId,
                    payloads = itemsState?.data,
                    notifications = payloadsLiveData.value.orEmpty(),
                )
            )
        }

        detailsLiveData.addSource(plantRepository.mapLiveData) {
            publishLoadingState()
        }

        // Publishes an initial state without payloads when the order is already cached; payload
        // data arrives later through the sources above.
        val order = getOrder()

        if (order != null) {
            val payloads = payloadsLiveData.value.orEmpty()
            val details = orderDetailsUiMapper.createOrderDetails(
                this,
                getOrderPlants(),
                order,
                payloads = null,
                notifications = payloads
            )

            primaryItemId = details.detailItems.firstOrNull()?.item?.id

            setSuccess(detailsLiveData, details)

            val plantIds = order.items.mapNotNull {
                it.assignedPlant
            }

            // The plant results are discarded here; they reach the screen through the mapLiveData
            // source, which republishes state.
            plantIds.forEach { plantId ->
                viewModelScope.launch {
                    // Suspends until the view model is cleared when no plant result arrives
                    plantRepository.fetchPlant(plantId)
                        .firstOrNull { it !is LoadingResult }
                        ?: awaitCancellation()
                }
            }

            order.geoPoint?.let { geoPoint ->
                locationState.value = ResourceSuccess(LatLng(geoPoint.lat.toDouble(), geoPoint.lon.toDouble()))
            }

            // LocalDate.toString gives the ISO year-month-day form, so a local start string
            // starting with that prefix is treated as today.
            if (order.status == OrderState.COMPLETED && order.startDatetimeLocal?.startsWith(LocalDate.now().toString()) == true) {
                instabugWrapper.log("Order completed", null)
            }
        }
    }

    fun publishLoadingState() {
        // Without a cached order nothing is published.
        val order = getOrder() ?: return

        if (itemsState !is LoadingResult) {
            itemsState = LoadingResult(itemsState?.data, null)

            setSuccess(
                detailsLiveData,
                orderDetailsUiMapper.createOrderDetails(
                    this,
                    getOrderPlants(),
                    order,
                    itemsState?.data,
                    payloadsLiveData.value.orEmpty()
                )
            )
        }
    }

    fun getCurrentUser() = userRepository.getUserLiveData().value

    fun getOrder() = orderRepository.observableOrders.findById(orderId)

    override fun onCleared() {
        job.cancel()

        super.onCleared()
    }

    /**
     * Fills latitude and longitude from the geo point when present, then looks up history entries
     * by name and the JSON form of info on the helper's dispatcher.
     */
    suspend fun getAddressFromOrderOrJobSite(
        name: String,
        info: LocationInfo,
        location: GeoPoint?): AddressModel {
        val address = AddressModel(
            description = null,
            id = null,
            name = name,
            date = Date(),
            type = info,
            latitude = location?.lat?.toDouble(),
            longitude = location?.lon?.toDouble()
        )

        return withContext(coroutineHelper.dispatcher()) {
            val matchingAddresses = historyDatabase.localAddressDao()
                .findMatching(name, null, gson.toJson(info))

            if (matchingAddresses.isNotEmpty()) {
                // Only the first match is used; its id marks the address as known, and since
                // description starts null the match's description is always copied.
                address.id = matchingAddresses[0].id

                if (address.description.isNullOrEmpty()) {
                    address.description = matchingAddresses[0].description
                }
            }

            return@withContext address
        }
    }

    /**
     * Items without an assigned plant, or whose plant is not cached yet, are skipped; no cached
     * order gives an empty list.
     */
    fun getOrderPlants() = getOrder()?.items?.mapNotNull {
        it.assignedPlant?.let { id ->
            plantRepository.mapLiveData.findById(id)
        }
    } ?: emptyList()

    fun getOrderSite() = getOrder()?.jobsiteId?.let {
        siteRepository.siteLiveDataCache.findById(it)
    }

    fun reloadFromState() {
        orderRepository.payloadsByOrder.findResult(orderId)?.run {
            // Branch order matters: a loading result with stale data still shows loading, and a
            // failure that carries data is handled as data rather than as an error.
            when {
                this is LoadingResult -> {
                    publishLoadingState()
                }
                data != null -> {
                    handleVehicleStatuses()
                }
                this is NetworkFailureResult -> {
                    publishError(error)
                }
                this is ResourceSuccess -> {
                    handleVehicleStatuses()
                }
            }
        }
    }

    /**
     * Example: payloads A with cached vehicle v1 and B with no vehicle; with shouldRefresh false,
     * A and B fall into the second group, v1 is found, and a success with both starts the minute
     * loop.
     */
    fun handleVehicleStatuses() {
        val payloads = orderRepository.payloadsByOrder.findResult(orderId)?.data
            ?: return
        val allPayloads = payloads.mapNotNull { id ->
            payloadRepository.payloadStore.findObservablePayload(id)
        }

        // Stops until every payload id is in the payload store; the store's own source reruns this
        // method, and shouldRefresh stays unchanged on this path.
        if (payloads.any { id -> allPayloads.none { it.id == id } }) {
            return
        }
        // First group holds payloads with a vehicle that must be fetched, because of a forced
        // refresh or no cached result; the second holds the rest.
        val needsToBeLoaded = allPayloads.partition {
            it.vehicleId != null && (shouldRefresh || vehicleRepository.vehicleLiveData.findResult(
                it.vehicleId
            ) == null)
        }

        // Fetches are only started here; nothing is published, and the vehicle cache source reruns
        // this method when results arrive.
        if (needsToBeLoaded.first.isNotEmpty()) {
            needsToBeLoaded.first.mapNotNull {
                it.vehicleId
            }.forEach {
                vehicleRepository.coroutineHelper.ioScope().launch {
                    vehicleRepository.fetchVehicle(it)
                }
            }
        } else if (needsToBeLoaded.second.none { it.vehicleId != null && vehicleRepository.vehicleLiveData.findById(it.vehicleId) == null }) {
            getOrder()?.let {
                itemsState = ResourceSuccess(needsToBeLoaded.second)
                // Cancels any earlier minute loop so that only the new one keeps republishing.
                job.cancelChildren()
                refreshOrderDetails(it, needsToBeLoaded.second)
            }
        } else if (needsToBeLoaded.second.any {
                it.vehicleId != null && vehicleRepository.vehicleLiveData.isLoading(
                    it.vehicleId
                )
            }) {
            publishLoadingState()
        } else if (needsToBeLoaded.second.any {
                it.vehicleId != null && vehicleRepository.vehicleLiveData.isFailed(
                    it.vehicleId
                )
            }) {
            // Keeps only failed vehicle results that belong to these payloads, and the first error
            // found is published.
            val errors = vehicleRepository.vehicleLiveData.value?.filter { (vehicleId, result) ->
                needsToBeLoaded.second.any { it.vehicleId == vehicleId && result is NetworkFailureResult }
            }?.values

            publishError(errors?.firstOrNull()?.error)
        }

        // Reached on every path past the completeness check, so a forced refresh applies to one
        // pass only.
        shouldRefresh = false
    }

    fun refreshOrder() {
        // Set before the fetch so that the resulting payload update refetches all vehicles.
        shouldRefresh = true
        coroutineHelper.ioScope().launch {
            orderRepository.fetchOrderPayloads(orderId)
        }
    }

    /**
     * Each run publishes, waits until the next minute boundary, then launches itself again in the
     * same scope, so the loop lasts until cancelChildren or onCleared.
     */
    fun refreshOrderDetails(order: Order, payloads: List<PayloadModel>) {
        scope.value.launch {
            val currentTime = localTimeWrapper.now()

            setSuccess(
                detailsLiveData,
                orderDetailsUiMapper.createOrderDetails(
                    this@OrderDetailsViewModel,
                    plants = getOrderPlants(),
                    order = order,
                    payloads = payloads,
                    notifications = payloadsLiveData.value.orEmpty(),
                )
            )

            // Refresh again at the start of the next minute
            val nextUpdateDelay = (60 - currentTime.second).times(1000).toLong()

            // Example: at second 45 the delay is (60 - 45) * 1000 = 15000 ms.
            delay(nextUpdateDelay)

            refreshOrderDetails(order, payloads)
        }
    }

    /**
     * Cancels system notifications whose payloadId matches primaryItemId, then deletes the
     * matching in-app rows, on the main scope.
     */
    fun removeUnreadPayloadIndicators() {
        val payloadId = primaryItemId ?: return

        coroutineHelper.mainScope().launch {
            notificationRepository.allNotifications.value?.asSequence()
                ?.filter { notification ->
                    notification.payloadId == payloadId
                }
                ?.map {
                    it.id
                }
                ?.forEach {
                    notificationManager.cancel(it)
                }

            notificationRepository.inAppNotificationDao.deleteByOrderItemId(payloadId)
        }
    }

    /**
     * Publishes with no payloads and passes the error to the mapper; a null throwable is stored as
     * a plain Throwable but passed to the mapper as null.
     */
    fun publishError(throwable: Throwable?) {
        val order = getOrder() ?: return

        if (itemsState !is NetworkFailureResult) {
            itemsState = NetworkFailureResult(throwable ?: Throwable(), itemsState?.data)

            setSuccess(
                detailsLiveData,
                orderDetailsUiMapper.createOrderDetails(
                    this,
                    getOrderPlants(),
                    order,
                    payloads = null,
                    notifications = payloadsLiveData.value.orEmpty(),
                    error = throwable,
                )
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    class OrderDetailsViewModelFactory(
        private val orderId: String,
        private val notificationRepository: NotificationRepository,
        private val notificationManager: NotificationManager,
        private val orderRepository: OrderRepository,
        private val payloadRepository: PayloadRepository,
        private val siteRepository: SiteRepository,
        private val plantRepository: PlantRepository,
        private val vehicleRepository: VehicleRepository,
        private val userRepository: UserRepository,
        private val orderDetailsUiMapper: OrderDetailsMapper,
        private val coroutineHelper: CoroutineHelper,
        private val gson: GsonParser,
        private val historyDatabase: HistoryDatabase,
        private val localTimeWrapper: LocalTimeWrapper,
        private val liveDataFactory: LiveDataFactory,
        private val instabugWrapper: InstabugWrapper,
    ): ViewModelProvider.Factory {
        /**
         * Builds an OrderDetailsViewModel whatever modelClass is requested and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OrderDetailsViewModel(
                orderId,
                notificationRepository,
                notificationManager,
                orderRepository,
                payloadRepository,
                siteRepository,
                plantRepository,
                vehicleRepository,
                userRepository,
                orderDetailsUiMapper,
                coroutineHelper,
                gson,
                historyDatabase,
                localTimeWrapper,
                liveDataFactory,
                instabugWrapper,
            ) as T
    }
}
