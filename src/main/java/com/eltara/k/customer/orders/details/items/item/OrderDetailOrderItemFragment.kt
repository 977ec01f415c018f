/*
 * Fills one pager page from the details LiveData held by the injected presenter's v. The page
 * picks the item at its ARG_POSITION argument and, on every emission, redraws one text row per
 * label/value pair. It sets itself as the presenter's q before observing. A tap on the rows opens
 * PayloadDetailsActivity with the order's ticket ids.
 */
package com.eltara.k.customer.orders.details.items.item

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity
import com.eltara.k.customer.standalone.R
import com.instabug.library.TicketIds
import com.instabug.library.ck2
import javax.inject.Inject

/** One order item's page of the details tab: the item's rows (label and value), from its presenter. */
class OrderDetailOrderItemFragment : BaseFragment() {

    @Inject
    lateinit var presenter: ck2

    fun getPresenter(): Any = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_detail_order_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.q = this
        val rows = view.findViewById<LinearLayout>(R.id.orderItemRows)!!
        // The item's delivery tickets (one page per payload of the order).
        rows.setOnClickListener {
            // TicketIds gets the order id from presenter.v and a null second value.
            startActivity(Intent(requireContext(), PayloadDetailsActivity::class.java)
                .putExtra("TICKET_IDS", TicketIds(presenter.v.orderId, null)))
        }
        presenter.v.detailsLiveData.observe(viewLifecycleOwner) { resource ->
            val item = resource?.data?.detailItems?.getOrNull(requireArguments().getInt(ARG_POSITION)) ?: return@observe
            // Clearing first makes each emission replace the rows rather than append to them.
            rows.removeAllViews()
            // Each row is destructured into label and value. For example, rows (a, 1) and (b, 2)
            // show "a: 1" and "b: 2".
            item.rows.forEach { (label, value) ->
                rows.addView(TextView(requireContext()).apply { text = "$label: $value" })
            }
        }
    }

    companion object {
        /** The request code of the screens this page opens for a result. */
        const val REQUEST_CODE = 52
        /**
         * This is the argument key of the page's index into detailItems, read on every emission.
         */
        const val ARG_POSITION = "ARG_POSITION"
    }
}
