/*
 * A mutable data class whose extra properties are aliases over the seven constructor fields.
 * Callers may read one value under different names, while equality and copy use only the
 * constructor fields.
 */
package com.instabug.library

import java.util.Date

/**
 * An address chosen for an order: a place search or map result, a job site's address, or a row of
 * HistoryDatabase's localAddress table (googleId, jobSiteId, lastUsed, address, latitude, longitude).
 * Callers read the same values under several names: [title] and [street] are [description], [city]
 * is [name] (a job site's id for a job site's address), [location] is [type], [lastUsedDate] is [date].
 */
data class AddressModel(
    @JvmField var id: String?,
    @JvmField var description: String?,
    @JvmField var name: String?,
    @JvmField var date: Date?,
    @JvmField var type: LocationInfo?,
    @JvmField var latitude: Double?,
    @JvmField var longitude: Double?,
) {
    var title: String?
        get() = description
        set(value) { description = value }

    /**
     * Writing street or title changes description, so both read the new value; street reads a null
     * description as empty text.
     */
    var street: String
        get() = description.orEmpty()
        set(value) { description = value }

    val city: String
        get() = name.orEmpty()

    val location: LocationInfo?
        get() = type

    var lastUsedDate: Date?
        get() = date
        set(value) { date = value }
}
