/*
 * Keeps the selected site in a MutableLiveData and exposes it read-only. selectSite uses setValue,
 * so it must run on the main thread, and passing null clears the choice.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The job site chosen in the order form (one per form, shared by its steps). */
open class JobSite {
    private val selectedSite = MutableLiveData<SiteModel?>()

    fun getSelectedSite(): LiveData<SiteModel?> = selectedSite

    fun selectSite(site: SiteModel?) {
        selectedSite.value = site
    }
}
