package com.eltara.k.customer.orders.create.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.standalone.R
import com.instabug.library.NewOrderSummaryPresenter

/**
 * The order form's summary screen (the graphs' createOrderSummaryFragment; nowhere in the tree, written from its
 * callers): the order's job site, address, day and purchase order, its item's quantity, and the place button.
 */
class CreateOrderSummaryFragment : BaseFragment() {
    lateinit var presenter: NewOrderSummaryPresenter

    override fun getToolBarTitle(): Int = R.string.kMCapp_createNewOrderSummary_appBar_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_order_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.show()
        view.findViewById<View>(R.id.placeOrderButton)!!.setOnClickListener {
            presenter.placeOrder(view.findViewById<EditText>(R.id.summaryQuantity)!!.text.toString())
        }
        // The item: its mix and additives open their choosers.
        view.findViewById<View>(R.id.summaryMix)!!.setOnClickListener {
            findNavController().navigate(R.id.action_createOrderSummaryFragment_to_mixChooserGraph)
        }
        view.findViewById<View>(R.id.summaryAdditives)!!.setOnClickListener {
            findNavController().navigate(R.id.action_createOrderSummaryFragment_to_additiveChooserFragment)
        }
        view.findViewById<View>(R.id.editJobsiteFields)!!.setOnClickListener { presenter.editCustomFields() }
    }

    fun showOrder(site: String, address: String, day: String, purchaseOrder: String) {
        val root = requireView()
        root.findViewById<TextView>(R.id.summaryJobSite)!!.text = site
        root.findViewById<TextView>(R.id.summaryAddress)!!.text = address
        root.findViewById<TextView>(R.id.summaryDate)!!.text = day
        root.findViewById<TextView>(R.id.summaryPurchaseOrder)!!.text = purchaseOrder
    }

    fun showPlaceButton(text: Int) {
        requireView().findViewById<TextView>(R.id.placeOrderButton)!!.setText(text)
    }

    fun showQuantity(quantity: String) {
        requireView().findViewById<EditText>(R.id.summaryQuantity)!!.setText(quantity)
    }

    /** The custom order fields' row (null: the site has none). */
    fun showCustomFields(fields: String?) {
        requireView().findViewById<TextView>(R.id.editJobsiteFields)!!.apply {
            text = fields
            visibility = if (fields == null) View.GONE else View.VISIBLE
        }
    }

    /** The item's mix (name, and its note or error) and additives rows. */
    fun showItem(mix: String, additives: String) {
        requireView().findViewById<TextView>(R.id.summaryMix)!!.text = mix
        requireView().findViewById<TextView>(R.id.summaryAdditives)!!.text = additives
    }
}
