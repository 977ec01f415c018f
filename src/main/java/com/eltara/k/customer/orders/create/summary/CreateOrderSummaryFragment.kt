/*
 * Shows the order summary and sends each tap either to the presenter or to a navigation action.
 * The presenter fills the screen through the show methods here (site, address, day, purchase
 * order, quantity, item rows, custom fields, time and button text). In return it receives the
 * typed quantity, the place-order tap and the edit requests. The presenter must be set before
 * onViewCreated, which calls show before attaching any listener.
 */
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
        // Runs before the quantity watcher is attached, so any quantity text that show sets
        // synchronously does not echo back through typedQuantity.
        presenter.show()
        // The quantity is the form's (the item step's): typed here, it is the form's too.
        view.findViewById<EditText>(R.id.summaryQuantity)!!.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Fires for every change, typed or set from code, and passes the whole current text.
            override fun afterTextChanged(s: android.text.Editable?) = presenter.typedQuantity(s.toString())
        })
        view.findViewById<View>(R.id.placeOrderButton)!!.setOnClickListener {
            // Reads the field at tap time, so the quantity placed is whatever is shown at that
            // moment.
            presenter.placeOrder(view.findViewById<EditText>(R.id.summaryQuantity)!!.text.toString())
        }
        // The item: its row opens the item step on the line (as SummaryAction.EditItem), its mix and additives their choosers.
        view.findViewById<View>(R.id.summaryItem)!!.setOnClickListener {
            // The bundle turns on edit mode and carries the presenter's current line under
            // ORDER_ITEM.
            findNavController().navigate(R.id.action_createOrderSummaryFragment_to_editOrderItem,
                androidx.core.os.bundleOf("editOrderItem" to true, "ORDER_ITEM" to presenter.line()))
        }
        // The item: its mix and additives open their choosers.
        view.findViewById<View>(R.id.summaryMix)!!.setOnClickListener {
            findNavController().navigate(R.id.action_createOrderSummaryFragment_to_mixChooserGraph)
        }
        view.findViewById<View>(R.id.summaryAdditives)!!.setOnClickListener {
            findNavController().navigate(R.id.action_createOrderSummaryFragment_to_additiveChooserFragment)
        }
        view.findViewById<View>(R.id.summaryTime)!!.setOnClickListener { presenter.editTime() }
        view.findViewById<View>(R.id.editJobsiteFields)!!.setOnClickListener { presenter.editCustomFields() }
        view.findViewById<View>(R.id.summaryAddress)!!.setOnClickListener { presenter.editAddress() }
        view.findViewById<View>(R.id.summaryDate)!!.setOnClickListener { presenter.editCalendar() }
        // The job site and purchase order rows both open the same logistics editor.
        view.findViewById<View>(R.id.summaryJobSite)!!.setOnClickListener { presenter.editLogistics() }
        view.findViewById<View>(R.id.summaryPurchaseOrder)!!.setOnClickListener { presenter.editLogistics() }
    }

    fun showOrder(site: String, address: String, day: String, purchaseOrder: String) {
        // requireView throws if called before the view exists or after it is destroyed, as in
        // every show method here.
        val root = requireView()
        root.findViewById<TextView>(R.id.summaryJobSite)!!.text = site
        root.findViewById<TextView>(R.id.summaryAddress)!!.text = address
        root.findViewById<TextView>(R.id.summaryDate)!!.text = day
        root.findViewById<TextView>(R.id.summaryPurchaseOrder)!!.text = purchaseOrder
    }

    fun showPlaceButton(text: Int) {
        // Takes a string resource id, not text.
        requireView().findViewById<TextView>(R.id.placeOrderButton)!!.setText(text)
    }

    fun showQuantity(quantity: String) {
        // Setting the text fires the quantity watcher, so the value is also passed to
        // typedQuantity.
        requireView().findViewById<EditText>(R.id.summaryQuantity)!!.setText(quantity)
    }

    /** The custom order fields' row (null: the site has none). */
    fun showCustomFields(fields: String?) {
        requireView().findViewById<TextView>(R.id.editJobsiteFields)!!.apply {
            text = fields
            // GONE rather than INVISIBLE, so a hidden row also gives up its space.
            visibility = if (fields == null) View.GONE else View.VISIBLE
        }
    }

    /** The item's mix (name, and its note or error) and additives rows. */
    fun showItem(mix: String, additives: String) {
        // Both rows are set together, so callers pass both strings even when only one has changed.
        requireView().findViewById<TextView>(R.id.summaryMix)!!.text = mix
        requireView().findViewById<TextView>(R.id.summaryAdditives)!!.text = additives
    }

    /** An order being edited keeps this value (its logistics, its address). */
    fun showEditNotAllowed() = com.google.android.material.snackbar.Snackbar.make(requireView(), R.string.summary_editNotAllowed,
        com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()

    /** The delivery time row (opens the time picker). */
    fun showTime(time: String) {
        requireView().findViewById<TextView>(R.id.summaryTime)!!.text = time
    }
}
