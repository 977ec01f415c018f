/*
 * Turns a finished autocomplete task into the live data. On success, each prediction is mapped to
 * its place id, main text and secondary text; on failure, the task's exception is posted.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/** The places found for a query (AutocompleteRunnable's request), as found addresses, into [liveData]; a failure as the error. */
class PredictionsCompleteListener(
    private val search: PlacesAddressSearch,
    private val sessionToken: String?,
    private val liveData: MutableLiveData<DataResource<List<z4>>?>,
) : OnCompleteListener<FindAutocompletePredictionsResponse> {
    override fun onComplete(task: Task<FindAutocompletePredictionsResponse>) {
        // Only the latest request's answer counts.
        if (search.autocompleteResponse !== task) return
        // The value is set directly, which LiveData allows only on the main thread, where Task
        // listeners added without an executor are called.
        liveData.value = if (task.isSuccessful) {
            // Passing null styles gives the plain text without style spans.
            ResourceSuccess(task.result.autocompletePredictions.map {
                z4(it.placeId, it.getPrimaryText(null).toString(), it.getSecondaryText(null).toString())
            })
        } else {
            NetworkFailureResult(task.exception, null)
        }
    }
}
