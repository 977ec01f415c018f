/*
 * Re-sorts the announcement list inside a data resource newest first, keeping the resource's kind
 * and error. Success, network failure and loading results are rebuilt with the sorted list, and
 * any other resource type throws.
 */
package com.instabug.library

import androidx.arch.core.util.Function

class SortAnnouncementsMapper :
    Function<DataResource<List<CustomerAnnouncement>>, DataResource<List<CustomerAnnouncement>>> {

    /**
     * A success must carry a list, because of the non-null assertion; failure and loading results
     * keep a null value as null.
     */
    override fun apply(data: DataResource<List<CustomerAnnouncement>>): DataResource<List<CustomerAnnouncement>> = when (data) {
        is ResourceSuccess ->
            ResourceSuccess(
                data.value!!.sortedWith(
                    AnnouncementDateComparator()
                ))
        is NetworkFailureResult ->
            NetworkFailureResult(
                data.error,
                data.getValue()?.let {
                    it.sortedWith(
                        AnnouncementDateComparator()
                    )
                })
        is LoadingResult ->
            LoadingResult(
                data.getValue()?.let {
                    it.sortedWith(
                        AnnouncementDateComparator()
                    )
                },
                data.error)
        else ->
            throw NoWhenBranchMatchedException()
    }

}
