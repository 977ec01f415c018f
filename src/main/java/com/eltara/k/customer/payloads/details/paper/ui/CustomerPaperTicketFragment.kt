/*
 * Gives the shared paper-ticket base fragment this layout. The header, ticket and footer views it
 * asks for are looked up by id in the inflated view, and the presenter it asks for is the es2 held
 * in ticketPresenter.
 */
package com.eltara.k.customer.payloads.details.paper.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eltara.k.common.payload.ticket.paper.PaperTicketFragment
import com.eltara.k.customer.standalone.R
import com.instabug.library.es2

/** One page of the customer tickets screen: the paper ticket of one payload (its input under PAPER_TICKET_INPUT). */
class CustomerPaperTicketFragment : PaperTicketFragment() {
    lateinit var ticketPresenter: es2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_paper_ticket, container, false)

    /**
     * requireView throws when no view exists, before onCreateView returns or after the view is
     * destroyed. The !! fails if the layout lacks the id.
     */
    override fun getFooterView(): View = requireView().findViewById<View>(R.id.ticketFooter)!!

    override fun getHeaderView(): View = requireView().findViewById<View>(R.id.ticketHeader)!!

    override fun getTicketView(): View = requireView().findViewById<View>(R.id.ticketView)!!

    override fun getPresenter(): es2 = ticketPresenter

    companion object
}
