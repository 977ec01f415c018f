/*
 * Duplicates an order into a new one with fresh ids, then opens `CreateOrderActivity` with the
 * copy and its logistics details. It is a suspend function value that reads its helpers and the
 * current user from the presenter. Items may be narrowed to the presenter's current item, and
 * per-item fields are rebuilt with region-specific fallbacks.
 */
package com.instabug.library

import android.content.Intent
import com.eltara.k.customer.orders.create.CreateOrderActivity
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class DuplicateOrderJob(
    private val presenter: OrderDetailOrderItemPresenter,
    private val order: Order,
    private val jobSite: Jobsite
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Resolves an address for the duplicate from the order's id, location and geo point.
        val address = presenter.viewModel.getAddressFromOrderOrJobSite(
            id = order.orderId,
            address = order.location,
            point = order.geoPoint
        )
        val details = OrderLogistics(
            jobSite = jobSite,
            address = address,
            scheduleId = order.scheduleId,
            dateTime = order.dateTime?.date
        )
        val currentUser = presenter.viewModel.getCurrentUser()
        val volumeUtils = presenter.volumeUtils
        val productUtils = presenter.productUtils
        val deliveryRateUtils = presenter.deliveryRateUtils
        // When `isCurrentItemOnly` holds for the user's region, only the item matching
        // `currentItemId` is kept. If no item matches, the new order has no items.
        val itemsToDeliver = order.items.run {
            if (isCurrentItemOnly(presenter.viewModel.getCurrentUser()?.region)) {
                filter { it.id == presenter.currentItemId }
            } else {
                this
            }
        }
        // A fresh random id keeps the copy from sharing its id with the original order.
        val newUuid = UUID.randomUUID().toString()

        val newOrder = order.copy(
            orderId = newUuid,
            items = itemsToDeliver.map { orderItem ->
                val isDefaultProduct = productUtils.isDefaultProduct(orderItem.details?.id)
                val isVolume = volumeUtils.isVolumeBased(orderItem, jobSite)
                // The spacing rate is truncated to an Int, and it stays null when no rate exists.
                val spacing = deliveryRateUtils.getRate(DeliveryRateType.SPACING_IN_MINUTES, orderItem)
                    ?.toInt()
                val hour = deliveryRateUtils.getRate(DeliveryRateType.QTY_PER_HOUR, orderItem)
                val mode = orderItem.quantityMode
                // Each item gets a new random id and a cleared `remoteId`. Only `ADDITIVE` fields
                // are kept, and each of them also gets a new id.
                orderItem.copy(
                    id = UUID.randomUUID().toString(),
                    quantity = orderItem.quantity.copy(
                        value = orderItem.quantity.value,
                        unit = orderItem.quantity.unit,
                        isRounded = orderItem.quantity.isRounded
                    ),
                    details = if (isDefaultProduct) {
                        // Default products have their details replaced by the shared default
                        // details.
                        productUtils.defaultDetails
                    } else {
                        orderItem.details
                    },
                    fields = orderItem.fields
                        .filter { it.details?.type == ItemKind.ADDITIVE }
                        .map { itemField ->
                            itemField.copy(
                                id = UUID.randomUUID().toString()
                            )
                        },
                    quantityMode = mode,
                    deliveryRate = hour,
                    timeInterval = spacing,
                    pouringModeId = orderItem.pouringModeId.takeIf {
                        // The pour method is kept only for non-volume items with a value. If the
                        // region's list lacks that id, it falls back to `defaultPourMethodKey`,
                        // and it is null when there is no user or region.
                        it != null && !isVolume
                    }
                        ?.run {
                            currentUser?.region?.pourMethods?.find {
                                it.id == orderItem.pouringModeId
                            }?.id
                                ?: currentUser?.region?.defaultPourMethodKey
                        },
                    elementsToPourId = orderItem.elementsToPourId.takeIf {
                        // Pour elements follow the same rule: the value is kept if the region
                        // lists it, otherwise `defaultPourElementKey` is used, and volume-based
                        // items get null.
                        it != null && !isVolume
                    }
                        ?.run {
                            currentUser?.region?.pourElements?.find {
                                it.id == orderItem.elementsToPourId
                            }?.id
                                ?: currentUser?.region?.defaultPourElementKey
                        },
                    notes = orderItem.notes.takeIf {
                        // Notes are dropped for volume-based items.
                        it != null && !isVolume
                    },
                    remoteId = null
                )
            }
        )
        // The cast throws if the presenter's view is not an `OrderDetailOrderItemFragment`.
        val fragment = presenter.view as OrderDetailOrderItemFragment
        // If the fragment has no activity, nothing is launched.
        fragment.activity?.run {
            Intent(fragment.context, CreateOrderActivity::class.java).apply {
                // `putExtra` only accepts these objects if `Order` and `OrderLogistics` are
                // `Parcelable` or `Serializable`.
                putExtra("EXTRA_KEY_DUPLICATE_ORDER", newOrder)
                putExtra("EXTRA_KEY_ORDER_LOGISTICS", details)
            }.run(::startActivity)
            // The transition is applied right after `startActivity`, so it animates this launch.
            overridePendingTransition(R.anim.slide_in_bottom_complete, R.anim.fade_out)
        }
    }
}
