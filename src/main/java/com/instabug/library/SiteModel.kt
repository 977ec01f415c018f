package com.instabug.library

import org.threeten.bp.ZonedDateTime

/** A job site of the customer's company; [endDate] is when it stops taking orders (null: open-ended). */
data class SiteModel(
    @JvmField val id: String,
    @JvmField val name: String?,
    @JvmField val endDate: ZonedDateTime? = null,
) {
    companion object {
        @JvmStatic
        fun from(site: SiteApiObject) = SiteModel(site.id, site.name, site.expirationDate)

        /** The plant a payload carries (null when it has no id). */
        @JvmStatic
        fun from(site: SiteApi): SiteModel? = site.json.asJsonObject.let { json ->
            json.get("id")?.takeUnless { it.isJsonNull }?.asString
                ?.let { SiteModel(it, json.get("name")?.takeUnless { n -> n.isJsonNull }?.asString) }
        }
    }
}
