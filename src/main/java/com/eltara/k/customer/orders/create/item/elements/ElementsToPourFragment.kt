/*
 * Lists elements to pour as text rows and lets the user search and pick one. Both model and site
 * must be assigned before the view is created. Each result from the observed elements rebuilds the
 * whole list, and every text change asks the model to search again for this site.
 */
package com.eltara.k.customer.orders.create.item.elements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.standalone.R
import com.instabug.library.ElementsToPourContract
import com.instabug.library.Jobsite

/**
 * The item step's elements to pour (the graphs' createNewOrderElementsToPourFragment/editOrderItemElementsToPourFragment;
 * nowhere in the tree, written): a search field and the elements ElementsToPourModel lists for it, in its order (recent
 * ones first, the region's active one last). A tapped element becomes the order line's and the screen goes back.
 */
class ElementsToPourFragment : BaseFragment() {
    lateinit var model: ElementsToPourContract
    lateinit var site: Jobsite

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_elements_to_pour, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.elementsList)!!
        model.elements.observe(viewLifecycleOwner) { result ->
            list.removeAllViews()
            // A null result or a null value clears the list rather than keeping the old rows.
            for (element in result?.value.orEmpty()) {
                val row = layoutInflater.inflate(R.layout.view_holder_element_to_pour, list, false) as TextView
                row.text = element.label
                row.isSelected = element.isSelected
                row.setOnClickListener {
                    // Toggles the element for the site and then leaves the screen at once, so only
                    // one tap takes effect per visit.
                    model.toggleSelection(element, site)
                    findNavController().popBackStack()
                }
                list.addView(row)
            }
        }
        view.findViewById<EditText>(R.id.elementsSearch)!!.doAfterTextChanged { model.search(it?.toString(), site) }
        // Starts with a null query so the list fills before anything is typed.
        model.search(null, site)
    }
}
