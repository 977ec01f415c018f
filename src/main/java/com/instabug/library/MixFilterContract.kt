/*
 * Declares the filter state as nullable read-only StateFlows, which callers read through .value,
 * plus the setters and fetches that change it. The catalog fetch exists both as a fire-and-forget
 * call and as a Flow the caller collects itself.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The mix filter's model (MixFilterModel): the catalog pre-search for a job site and the filters chosen. */
interface MixFilterContract {
    var jobSiteId: String
    val catalogState: StateFlow<DataResource<MixCatalogPreSearch>?>
    val selectedFilters: StateFlow<Map<MixFilterKey, String>?>
    val preSearchFilter: StateFlow<PreSearchFilter?>
    fun fetchMixCatalogAsync(jobSiteId: String, selectedFilters: Map<MixFilterKey, String>?)
    fun fetchMixCatalog(jobSiteId: String, selectedFilters: Map<MixFilterKey, String>?): Flow<DataResource<MixCatalogPreSearch>>
    fun publishPreSearch(mixCatalogPreSearch: MixCatalogPreSearch)
    fun setPreSearchFilter(filter: PreSearchFilter?)
    fun setSelectedFilters(filters: Map<MixFilterKey, String>?)
}
