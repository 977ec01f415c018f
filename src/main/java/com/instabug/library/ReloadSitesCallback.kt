/*
 * Implements a Kotlin function type, so it can be passed wherever a no-argument retry lambda is
 * expected. Each call starts a fresh load through the presenter's repository.
 */
package com.instabug.library

/** Retry while offline: loads the job sites again. */
class ReloadSitesCallback(private val presenter: JobSiteChooserPresenter) : () -> Unit {
    override fun invoke() {
        presenter.repository.loadOptimizedJobSites()
    }
}
