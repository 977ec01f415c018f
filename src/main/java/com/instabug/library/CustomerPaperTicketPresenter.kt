/*
 * Fills one paper ticket page. d() reads the page input from the fragment's arguments and observes
 * that payload in the shared TicketPagesModel. For each payload it resolves the vehicle in a
 * coroutine and hands the page its label-value rows and timeline items. It also makes the SSD
 * weights view open the SSD table for the same payload.
 */
package com.instabug.library

import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.eltara.k.common.payload.ssd.SSDFragment
import com.eltara.k.customer.payloads.details.paper.ui.CustomerPaperTicketFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.launch

/**
 * Presenter of a customer paper ticket page: the ticket's values as the payload store holds them, kept up to date, with the
 * truck number of its vehicle ([TruckNumberProvider]; no row while the vehicle has none); its delivery timeline; its SSD
 * weights open the SSD table.
 */
class CustomerPaperTicketPresenter(
    private val view: CustomerPaperTicketFragment,
    private val model: TicketPagesModel,
    private val vehicles: VehicleRepository,
) : es2 {
    override fun d() {
        // The argument is required: without PAPER_TICKET_INPUT the !! throws.
        val input = BundleCompat.getParcelable(view.requireArguments(), "PAPER_TICKET_INPUT", ks2::class.java)!!
        model.payload(input.payloadId).observe(view.L()) { payload ->
            val ticket = payload?.toPayloadApi() ?: return@observe
            view.L().lifecycleScope.launch {
                // The cached vehicle result is used first and a fetch happens only if it is not a
                // success. A non-success from both leaves no vehicle and therefore no truck row,
                // and a ticket without a vehicle id skips the lookup entirely.
                val vehicle = ticket.vehicleId?.let { id ->
                    ((vehicles.vehicleLiveData.findResult(id) as? ResourceSuccess) ?: (vehicles.fetchVehicle(id) as? ResourceSuccess))?.value
                }
                val truck = vehicle?.let { TruckNumberProvider(it, TicketUiMapper(view.requireContext())).invoke() as LabelValueItem? }
                view.B0(items(ticket, truck) + TicketTimelineItem.of(ticket.payloadEvent, view::getString))
            }
        }
        // requireView means d() must run after the page's view exists. The replace goes on the
        // back stack, so Back returns from the SSD table to this page.
        view.requireView().findViewById<View>(R.id.ssdWeights)!!.setOnClickListener {
            val ssd = SSDFragment().apply { arguments = bundleOf("PAYLOAD_ID" to input.payloadId) }
            view.requireActivity().supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, ssd).addToBackStack(null).commit()
        }
    }

    /**
     * Rows come in a fixed order: ticket reference, truck, volume loaded, total loaded, slump. A
     * null value drops its row; e.g. a reference, no truck, a quantity, a null total and a slump
     * give three rows.
     */
    private fun items(payload: PayloadApiObject, truck: LabelValueItem?): List<LabelValueItem> =
        listOfNotNull(row(R.string.common_payloadDetail_header_ticket, payload.ticketReference), truck) + listOf(
            R.string.common_payloadDetail_volumeLoaded to payload.quantity,
            R.string.common_payloadDetail_totalLoaded to payload.cumulativeQuantity,
            R.string.common_payloadDetail_slump to payload.slump,
        ).mapNotNull { (label, value) -> row(label, value) }

    private fun row(label: Int, value: String?) = value?.let { LabelValueItem(view.getString(label), it) }

    override fun onDestroyView() {}

    override fun updateTicketHeight(height: Int) {
        view.getTicketView().minimumHeight = height
    }
}
