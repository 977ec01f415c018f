/*
 * Abstract data access for saved addresses. Subclasses supply the queries and upsert.
 * findExistingAndInsert uses them to store an address as the most recently used entry, taking the
 * id of a stored match found by city, street and JSON-encoded location.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import com.eltara.k.common.app.isNotNullOrEmpty
import java.util.Date

abstract class LocalAddressDao {
    abstract suspend fun upsert(model: AddressModel)
    abstract suspend fun findMatching(
        city: String,
        street: String,
        locationKey: String
    ): List<AddressModel>

    abstract suspend fun findByKey(
        city: String,
        street: String
    ): List<AddressModel>

    abstract fun observeRecent(query: RecentAddressQuery): LiveData<List<AddressModel>>

    abstract suspend fun clearHistory()

    suspend fun findExistingAndInsert(address: AddressModel?, gson: GsonParser) {
        if (address == null) return
        // The location is compared in its Gson JSON form, so it must serialize the same way it did
        // when stored.
        val existing = findMatching(address.city, address.street, gson.toJson(address.location))
        if (existing.isNotNullOrEmpty()) {
            // The first match's id is reused so upsert targets that row, and a blank street takes
            // the stored street.
            address.id = existing[0].id
            if (address.street.isBlank()) {
                address.street = existing[0].street
            }
        }
        address.lastUsedDate = Date()
        upsert(address)
    }
}
