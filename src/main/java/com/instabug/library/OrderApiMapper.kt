/*
 * Turns an order from the API into a domain Order by resolving its jobsite and the details of its
 * items and additions through repository flows, then overlaying entries from a local order cache.
 * mapApiObjectToOrder loads the site first and passes its data to handleOrderAndSiteLoaded. That
 * method does one item-details lookup for each order item and each addition that has an item_id,
 * in list order. The first lookup that does not succeed ends the whole mapping with a
 * NetworkFailureResult. onComplete runs on each flow emission consumed, so callers are notified
 * across every lookup.
 */
package com.instabug.library

import com.eltara.k.common.app.nullIfBlank
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull
import org.threeten.bp.Duration
import java.math.BigDecimal
import com.instabug.library.DataResource
import com.instabug.library.ResourceSuccess

class OrderApiMapper(
    private val siteRepository: SiteRepository,
    private val productRepository: ProductRepository,
    private val orderUpdateCache: OrderRepository2,
) {
    /**
     * Returns ResourceSuccess with the mapped Order, or a NetworkFailureResult with the error of
     * the first failed lookup, or a bare Throwable when that result has no error.
     */
    suspend fun mapApiObjectToOrder(
        orderApiObject: OrderApiObject,
        onComplete: suspend () -> Unit = {},
    ): DataResource<Order> {
        // The first emission of the site flow that is not a loading signal is used, and onComplete
        // runs on each emission. If the flow ends without one, the call suspends until cancelled and
        // never returns a result. A null jobsite_id skips the lookup and leaves siteResult null.
        val siteResult = orderApiObject.jobsite_id?.let { jobsiteId ->
            siteRepository.getSite(jobsiteId, false)
                .firstOrNull {
                    onComplete()
                    it !is LoadingResult
                }
                ?: awaitCancellation()
        }

        // A null siteResult, meaning there is no jobsite_id, passes through, so the order maps
        // without site context; only a site result that is present but not a success stops here.
        if (siteResult != null && siteResult !is ResourceSuccess) {
            return NetworkFailureResult(
                siteResult.errorOrNull() ?: Throwable(),
                null,
            )
        }

        return handleOrderAndSiteLoaded(orderApiObject, siteResult?.dataOrNull(), onComplete)
    }

    /**
     * The site data may be null and is handed to every item-details lookup. The returns inside the
     * loops leave this whole method because forEach and let are inline, so a failed lookup
     * abandons any items not yet mapped.
     */
    private suspend fun handleOrderAndSiteLoaded(
        orderApiObject: OrderApiObject,
        siteResult: SiteModel?,
        onComplete: suspend () -> Unit,
    ): DataResource<Order> {
        val mappedOrderItems = mutableListOf<EditOrderItemArgs>()

        // An order item without an item_id is still mapped, with null details and a null unit in
        // its quantity.
        orderApiObject.order_items.forEach { orderItemApi ->
            val orderItemDetails = orderItemApi.item_id?.let { itemId ->
                val itemDetailsResult = productRepository.getItemDetails(
                    itemId,
                    orderItemApi.item,
                    siteResult,
                )
                    .firstOrNull {
                        // Unlike the site lookup, loading signals are not skipped here. The first
                        // emission is taken as it is, so onComplete runs once per lookup, and any
                        // first emission that is not a ResourceSuccess returns a failure below.
                        onComplete()
                        true
                    }
                    ?: awaitCancellation()

                if (itemDetailsResult !is ResourceSuccess) {
                    return NetworkFailureResult(
                        itemDetailsResult.errorOrNull() ?: Throwable(),
                        null,
                    )
                }

                itemDetailsResult.value
            }

            val additions = mutableListOf<ItemField>()

            // An addition without an item_id is skipped and never added to the item.
            orderItemApi.order_item_additions.forEach { additionApi ->
                val additionItemId = additionApi.item_id ?: return@forEach

                val additionDetailsResult = productRepository.getItemDetails(
                    additionItemId,
                    additionApi.item,
                    siteResult,
                )
                    .firstOrNull {
                        onComplete()
                        true
                    }
                    ?: awaitCancellation()

                if (additionDetailsResult !is ResourceSuccess) {
                    return NetworkFailureResult(
                        additionDetailsResult.errorOrNull() ?: Throwable(),
                        null,
                    )
                }

                val additionDetails = additionDetailsResult.value

                // The addition's unit comes from its details, so it is null when the details are
                // null.
                additions.add(
                    ItemField(
                        additionApi.id,
                        additionApi.quantity,
                        additionDetails?.v,
                        additionApi.item_id,
                        additionDetails,
                    )
                )
            }

            // Quantities become BigDecimal, and optional ones stay null when absent.
            mappedOrderItems.add(
                EditOrderItemArgs(
                    id = orderItemApi.id,
                    description = orderItemApi.description,
                    startDateTimeLocal = orderItemApi.local_start_datetime,
                    quantity = ItemUnit(
                        BigDecimal(orderItemApi.quantity),
                        orderItemDetails?.v,
                        orderItemApi.is_exact_quantity,
                    ),
                    systemId = orderItemApi.external_id,
                    itemDetails = orderItemDetails,
                    additions = additions,
                    rateType = orderItemApi.rate_type,
                    qtyPerHour = orderItemApi.qty_per_hour?.let(::BigDecimal),
                    actualQtyPerHour = orderItemApi.actual_qty_per_hour?.let(::BigDecimal),
                    spacingInMinutes = orderItemApi.spacing_in_minutes,
                    actualSpacingInMinutes = orderItemApi.actual_spacing_in_minutes,
                    pourMethod = orderItemApi.pour_method,
                    extendedPourMethod = orderItemApi.extended_pour_element,
                    slump = orderItemApi.slump,
                    currentTicketedQty = orderItemApi.current_ticketed_quantity?.let(::BigDecimal),
                    currentBatchedQty = orderItemApi.current_batched_quantity?.let(::BigDecimal),
                    batchedQty = orderItemApi.batched_quantity?.let(::BigDecimal),
                    pouredQty = orderItemApi.poured_quantity?.let(::BigDecimal),
                    progressPercent = orderItemApi.progress_percent,
                    holdQty = orderItemApi.hold_qty?.let(::BigDecimal),
                    assignedPlant = orderItemApi.plant_id,
                )
            )
        }

        // Inside with, bare names such as id and status refer to the fields of orderApiObject.
        val loadedOrder = with(orderApiObject) {
            // associateBy keys custom fields by name, so a later field with a repeated name
            // replaces an earlier one. A null custom_fields or risk_assessment_questions becomes
            // an empty map or an empty list.
            Order(
                id = id,
                jobsiteId = jobsite_id.nullIfBlank(),
                reference = order_reference,
                startDatetimeUtc = start_datetime,
                startDatetimeLocal = local_start_datetime,
                timezoneName = local_time_zone,
                timeWindow = Duration.ofMinutes(time_window),
                status = OrderState.fromValue(status),
                items = mappedOrderItems,
                accountingReference = accounting_reference,
                additionalInformation = additional_information,
                deliveryInstructions = delivery_instructions,
                systemId = system_id,
                address = address?.let { LocationInfo(it) },
                geoPoint = location?.let {
                    // Only the exact text "0.0" counts as unset. An unset or unparseable latitude
                    // or longitude makes geoPoint null. For example, lat "0.0" with lon "12.5"
                    // gives no point, while lat "51.5" with lon "-0.1" gives GeoPoint(51.5, -0.1).
                    val lat = when (it.lat) {
                        "0.0" -> null
                        else -> it.lat
                    }?.toFloatOrNull() ?: return@let null

                    val lon = when (it.lon) {
                        "0.0" -> null
                        else -> it.lon
                    }?.toFloatOrNull() ?: return@let null

                    GeoPoint(lat, lon)
                },
                progressPercent = progress_percent,
                printBatchWeights = print_batch_weights,
                orderedByUserId = ordered_by_user_id.nullIfBlank(),
                orderedByUserName = order_by_name,
                customFields = custom_fields
                    ?.associateBy(
                        keySelector = { it.name },
                        valueTransform = { CustomField(it.name, it.value) }
                    )
                    ?: emptyMap(),
                isPaperless = is_paperless,
                riskAssessmentQuestions = risk_assessment_questions?.map { ItemWrapper(it) } ?: emptyList(),
            )
        }

        // The cache is queried with the loaded id. When nothing is cached, editedIds is null, and
        // orEmpty then leaves the loaded entries as they are.
        val editedOrder = orderUpdateCache.getOrder(loadedOrder.id)

        val editedIds = editedOrder?.items?.associateBy { it.id }

        val existingIds = loadedOrder.riskAssessmentQuestions
            .associateBy { it.id }

        // Locally cached answers replace the loaded ones with the same id.
        val ids = existingIds.toMutableMap().apply {
            // putAll keeps insertion order: a replaced key keeps its place and new keys go last.
            // So loaded a, b with cached b', c gives a, b', c.
            putAll(editedIds.orEmpty())
        }

        // Success is reached only after every lookup has succeeded.
        return ResourceSuccess(
            loadedOrder.copy(
                riskAssessmentQuestions = ids.values.toList(),
            )
        )
    }
}
