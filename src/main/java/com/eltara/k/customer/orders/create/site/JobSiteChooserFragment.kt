/*
 * Shows the user's job sites for choosing and moves the order form on once one is chosen. It casts
 * its presenter to JobSiteChooserPresenter and observes that presenter's repository of optimized
 * job sites for the view's lifetime. It also asks for a fresh load on every resume.
 */
package com.eltara.k.customer.orders.create.site

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.standalone.R
import com.instabug.library.JobSiteChooserPresenter
import com.instabug.library.JobSiteChooserView
import com.instabug.library.JobSitePresenter
import com.instabug.library.SitesObserver
import com.instabug.library.ar1

/** The order form's first step: the user's job sites by company; a tapped site is chosen for the order. */
@ar1(R.layout.fragment_job_site_chooser)
class JobSiteChooserFragment : BaseFragment(), JobSiteChooserView {

    lateinit var presenter: JobSitePresenter

    /**
     * Does a fresh findViewById on each call with no caching, and returns null before the view
     * exists or after it is gone.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if any other JobSitePresenter was assigned.
        val sites = presenter as JobSiteChooserPresenter
        sites.repository.observeOptimizedJobSites().observe(viewLifecycleOwner, SitesObserver(sites, 1))
    }

    override fun resume() {
        (presenter as JobSiteChooserPresenter).repository.loadOptimizedJobSites()
    }

    /** After a site is chosen: the address step where the graph holds it, else back to the step that opened the list. */
    fun showNextStep() {
        val navController = NavHostFragment.findNavController(this)
        // A null current destination also falls through to popBackStack.
        if (navController.currentDestination?.getAction(R.id.action_jobSiteChooserFragment_to_addressChooserFragment) != null)
            navController.navigate(R.id.action_jobSiteChooserFragment_to_addressChooserFragment)
        else navController.popBackStack()
    }
}
