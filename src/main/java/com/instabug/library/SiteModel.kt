package com.instabug.library

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/** A job site of the customer's company; [endDate] is when it stops taking orders (null: open-ended). */
data class SiteModel(
    @JvmField val id: String,
    @JvmField val name: String?,
    @JvmField val endDate: ZonedDateTime? = null,
    /** The company the site belongs to (the job site lists group by it): its id and its chip. */
    @JvmField val groupId: String? = null,
    @JvmField val group: JobsiteChipData? = null,
    /** The first day the site takes orders (null: from the start). */
    @JvmField val contractStart: LocalDate? = null,
    /** Where the site is on the map (null where its coordinates are missing). */
    @JvmField val location: GeoPoint? = null,
) {
    /** The customer company the site serves, [groupId]. */
    val customerId: String?
        get() = groupId

    companion object {
        @JvmStatic
        fun from(site: SiteApiObject) =
            SiteModel(site.id, site.name, site.expirationDate, site.companyId, site.company, site.validityStartDate,
                site.latitude?.toFloatOrNull()?.let { lat -> site.longitude?.toFloatOrNull()?.let { GeoPoint(lat, it) } })

        /** The plant a payload carries (null when it has no id). */
        @JvmStatic
        fun from(site: SiteApi): SiteModel? = site.json.asJsonObject.let { json ->
            json.get("id")?.takeUnless { it.isJsonNull }?.asString
                ?.let { SiteModel(it, json.get("name")?.takeUnless { n -> n.isJsonNull }?.asString) }
        }
    }
}
