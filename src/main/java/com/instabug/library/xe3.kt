/*
 * Callers start a search with searchAddresses and observe getSuggestions for its result; the
 * LiveData's value may be null.
 */
package com.instabug.library

import androidx.lifecycle.LiveData

/** A search of items [T] for a job site: the items found for the latest query (loading, found, or failed). */
interface xe3<T> {
    fun searchAddresses(query: String, site: SiteModel?)

    fun getSuggestions(): LiveData<DataResource<List<T>>?>
}
