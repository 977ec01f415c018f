package com.instabug.library

import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.eltara.k.common.payload.ssd.SSDFragment
import com.eltara.k.customer.payloads.details.paper.ui.CustomerPaperTicketFragment
import com.eltara.k.customer.standalone.R

/** Presenter of a customer paper ticket page: the ticket's values as the payload store holds them, kept up to date; its delivery timeline; its SSD weights open the SSD table. */
class CustomerPaperTicketPresenter(
    private val view: CustomerPaperTicketFragment,
    private val model: TicketPagesModel,
) : es2 {
    override fun d() {
        val input = BundleCompat.getParcelable(view.requireArguments(), "PAPER_TICKET_INPUT", ks2::class.java)!!
        model.payload(input.payloadId).observe(view.L()) { payload ->
            payload?.toPayloadApi()?.let { view.B0(items(it) + TicketTimelineItem.of(it.payloadEvent, view::getString)) }
        }
        view.requireView().findViewById<View>(R.id.ssdWeights)!!.setOnClickListener {
            val ssd = SSDFragment().apply { arguments = bundleOf("PAYLOAD_ID" to input.payloadId) }
            view.requireActivity().supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, ssd).addToBackStack(null).commit()
        }
    }

    private fun items(payload: PayloadApiObject): List<TicketValueItem> = listOf(
        R.string.common_payloadDetail_header_ticket to payload.ticketReference,
        R.string.common_payloadDetail_truckNumber to payload.vehicleId,
        R.string.common_payloadDetail_volumeLoaded to payload.quantity,
        R.string.common_payloadDetail_totalLoaded to payload.cumulativeQuantity,
        R.string.common_payloadDetail_slump to payload.slump,
    ).filter { it.second != null }.map { (label, value) -> TicketValueItem(view.getString(label), value!!) }

    override fun onDestroyView() {}

    override fun updateTicketHeight(height: Int) {
        view.getTicketView().minimumHeight = height
    }
}
