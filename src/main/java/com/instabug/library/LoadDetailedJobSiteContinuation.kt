/*
 * Loads one job site by id from siteRepository, with false as the second argument, posting loading
 * states to the given LiveData and passing the first non-loading result to setResult.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import com.instabug.library.DataResource

internal suspend fun JobSiteChooserModel.loadDetailedJobSite(
    siteId: String,
    resultChannel: MutableLiveData<DataResource<SiteModel>>
) {
    // LoadingResult emissions show loading, and the first other result is delivered and ends
    // collection.
    val result = siteRepository.getSite(siteId, false)
        .onEach { value ->
            if (value is LoadingResult<*>) {
                resultChannel.postLoading()
            }
        }
        .firstOrNull { value -> value !is LoadingResult }
    if (result != null) {
        setResult(resultChannel, result)
        return
    }

    // Reached only when the flow completes with nothing but loading values; the coroutine then
    // never returns normally and ends only through cancellation.
    awaitCancellation()
}
