/*
 * The LiveData returns let the presenter observe load results. getCompany and getCurrentUser
 * answer synchronously and may return null.
 */
package com.instabug.library

import androidx.lifecycle.LiveData

/** The job site step's model ([JobSiteChooserModel]) as its presenter calls it. */
interface JobSiteChooserContract {
    fun loadOptimizedJobSites()

    fun loadSite(siteId: String): LiveData<DataResource<SiteModel>>

    fun getCompany(id: String): JobsiteChipData?

    fun getCurrentUser(): User?

    fun observeOptimizedJobSites(): LiveData<DataResource<List<SiteModel>>>
}
