/*
 * Holds the filter screen's state as three StateFlows, each exposed read-only through an
 * overriding getter over a mutable backing flow. fetchMixCatalogAsync runs in viewModelScope and
 * pulls the repository's catalog flow. While results are loading it publishes a LoadingResult,
 * then stores the first non-loading result in catalogStateData. The setters and publishPreSearch
 * write straight into the same flows, so whichever write comes last is what observers see.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class MixFilterModel(
    val mixCatalogRepository: MixCatalogRepository,
): ViewModel(), MixFilterContract {
    val preSearchFilterData: MutableStateFlow<PreSearchFilter?>
    val selectedFiltersData: MutableStateFlow<Map<MixFilterKey, String>?>
    val catalogStateData: MutableStateFlow<DataResource<MixCatalogPreSearch>?>
    override var jobSiteId: String

    override val catalogState: StateFlow<DataResource<MixCatalogPreSearch>?>
        get() = this@MixFilterModel.catalogStateData

    override val selectedFilters: StateFlow<Map<MixFilterKey, String>?>
        get() = this@MixFilterModel.selectedFiltersData

    override val preSearchFilter: StateFlow<PreSearchFilter?>
        get() = this@MixFilterModel.preSearchFilterData

    /**
     * All three flows start at null, which stands for nothing published yet rather than an empty
     * result.
     */
    init {
        this@MixFilterModel.preSearchFilterData = MutableStateFlow<PreSearchFilter?>(null)
        this@MixFilterModel.selectedFiltersData = MutableStateFlow<Map<MixFilterKey, String>?>(null)
        this@MixFilterModel.catalogStateData = MutableStateFlow<DataResource<MixCatalogPreSearch>?>(null)
        this@MixFilterModel.jobSiteId = ""
    }

    override fun fetchMixCatalogAsync(jobSiteId: String, selectedFilters: Map<MixFilterKey, String>?) {
        this@MixFilterModel.viewModelScope.launch {
            // Used as the firstOrNull predicate below, so each loading value is published and then
            // skipped. If the flow ends before any non-loading value, awaitCancellation leaves
            // catalogStateData at its last loading state until the scope is cancelled.
            val awaitResult = AwaitCatalogResultContinuation(this@MixFilterModel)
            // Waits for the first result that is no longer loading
            val result = this@MixFilterModel.mixCatalogRepository.fetchMixCatalog(jobSiteId, selectedFilters)
                .firstOrNull { awaitResult(it) } ?: awaitCancellation()
            this@MixFilterModel.catalogStateData.value = result
        }
    }

    /**
     * Returns the repository flow as it is and does not update catalogStateData.
     */
    override fun fetchMixCatalog(jobSiteId: String, selectedFilters: Map<MixFilterKey, String>?): Flow<DataResource<MixCatalogPreSearch>> {
        return this@MixFilterModel.mixCatalogRepository.fetchMixCatalog(jobSiteId, selectedFilters)
    }

    override fun publishPreSearch(mixCatalogPreSearch: MixCatalogPreSearch) {
        // Overwrites any loading state, but a fetchMixCatalogAsync call still running can
        // overwrite this value in turn.
        this@MixFilterModel.catalogStateData.value = ResourceSuccess(mixCatalogPreSearch)
    }

    override fun setPreSearchFilter(filter: PreSearchFilter?) {
        this@MixFilterModel.preSearchFilterData.value = filter
    }

    override fun setSelectedFilters(filters: Map<MixFilterKey, String>?) {
        this@MixFilterModel.selectedFiltersData.value = filters
    }
}
