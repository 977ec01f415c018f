/*
 * Requests a pump grout order for the selected site. On success it opens the order-item editor
 * with a new item built from that order: a random UUID, the order's id and supplies, the args
 * delivery date, and an amount of one in the args unit. On failure it shows an offline or network
 * error dialog.
 */
package com.instabug.library

import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment
import com.eltara.k.customer.standalone.R
import java.math.BigDecimal
import java.util.UUID

suspend fun CreateOrderSummaryPresenter.addPumpGrout(
    args: ul2,
) {
    val site = orderModel.selectedSite().d() as in3?

    val order = orderService.createPumpGroutOrder(site) {
        view.showLoadingDialog()
    }

    if (order != null) {
        view.hideLoadingDialog()
        (view as CreateOrderSummaryFragment).findNavController().navigate(
            R.id.action_createOrderSummaryFragment_to_editOrderItem, qt4.a(
                "editOrderItem" to true,
                "ORDER_ITEM" to ul2(
                    UUID.randomUUID().toString(),
                    order.id,
                    args.deliveryDate,
                    im2(BigDecimal.ONE, args.itemAmount.unit, true),
                    order.supplies,
                    order,
                    emptyList(),
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                )
            )
        )
    } else {
        view.hideLoadingDialog()
        // Connectivity is checked only after a failed request, to choose which dialog explains the
        // failure.
        if (networkStateHelper.isOffline()) {
            view.showOfflineDialog()
        } else {
            (view as CreateOrderSummaryFragment).showInputNetworkErrorDialog(null)
        }
    }
}
