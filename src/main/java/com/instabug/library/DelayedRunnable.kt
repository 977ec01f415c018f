/*
 * Runs the fragment's next step only while the fragment is still added; otherwise the run does
 * nothing.
 */
package com.instabug.library

import com.eltara.k.customer.orders.create.site.JobSiteChooserFragment

/** Goes on from the job site step once the chosen site has loaded. */
class DelayedRunnable(private val fragment: JobSiteChooserFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.showNextStep()
    }
}
