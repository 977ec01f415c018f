/*
 * Inflates fragment_edit_contact and leaves the rest to its presenter, which starts once the view
 * exists. The fragment gives the presenter a Binding of the continue button and the list, and sets
 * the toolbar title through the host activity.
 */
package com.eltara.k.customer.add.users.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.standalone.R
import com.instabug.library.BaseActivity
import com.instabug.library.EditContactContract
import com.instabug.library.EditContactView

/**
 * The add-users screen's manual entry (its ENTER_CONTACT tab, and the user information screen): a typed user's
 * names and mobile number, checked by the presenter on continue.
 */
class EditContactFragment : BaseFragment(), EditContactView {
    /**
     * Must be set before onViewCreated, where it is first used.
     */
    lateinit var presenter: EditContactContract

    /** The views the presenter uses (layout fragment_edit_contact). */
    class Binding(val continueButton: Button, val recyclerView: RecyclerView)

    val binding: Binding
        get() = requireView().let { Binding(it.findViewById<Button>(R.id.continueButton)!!, it.findViewById<RecyclerView>(R.id.recyclerView)!!) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_contact, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    /**
     * Does nothing when the host is not a BaseActivity.
     */
    fun setToolbarTitles(title: String) {
        (activity as? BaseActivity)?.setToolbarTitles(title, null)
    }
}
