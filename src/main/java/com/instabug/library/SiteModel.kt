/*
 * The app's view of a job site. It is built either from the full site API object or from a bare
 * JSON payload that yields only an id and a name. The defaults let the bare form leave every other
 * field empty, false or null.
 */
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
    /** The order form asks a purchase order for this site (its accounting reference is required). */
    @JvmField val purchaseOrderRequired: Boolean = false,
    /** The site's address and place: the order form's delivery address from the site. */
    @JvmField val location: LocationInfo? = null,
    @JvmField val latitude: Double? = null,
    @JvmField val longitude: Double? = null,
    /** The site's products (its associated_products: mixes and additives), from the site's details. */
    @JvmField val products: List<ItemApiObject> = emptyList(),
    /** The site's custom order fields (its custom_order_fields) by label: what the order form's fields step asks. */
    @JvmField val customOrderFields: Map<String, SiteCustomOrderField> = emptyMap(),
    /** The order form's mix chooser offers the general mix catalog (its mix filter) for this site. */
    @JvmField val generalMixCatalog: Boolean = false,
) {
    /** The site's own address is the order's delivery address unless another is chosen. */
    val useLocation: Boolean
        get() = location != null

    /** The customer company the site serves, [groupId]. */
    val customerId: String?
        get() = groupId

    /**
     * The second from reads a raw JsonObject; asJsonObject throws IllegalStateException when the
     * payload is not an object. An id or name that is absent or JSON null counts as missing, so
     * {"id":"7"} gives a site with id "7" and no name.
     */
    companion object {
        /**
         * Coordinates arrive as strings and unparsable ones become null: "46.5" gives 46.5 and "x"
         * gives null. Missing product or field lists become empty, and when custom fields share a
         * label, the last one is kept.
         */
        @JvmStatic
        fun from(site: SiteApiObject) =
            SiteModel(site.id, site.name, site.expirationDate, site.companyId, site.company, site.validityStartDate,
                site.requireAccountingReference, site.address?.let { LocationInfo(it) },
                site.latitude?.toDoubleOrNull(), site.longitude?.toDoubleOrNull(), site.associatedProducts.orEmpty(),
                site.customOrderFields.orEmpty().associate { it.label to SiteCustomOrderField(it.label, it.placeholder, it.isMandatory) },
                site.enableGeneralMixCatalog)

        /** The plant a payload carries (null when it has no id). */
        @JvmStatic
        fun from(site: SiteApi): SiteModel? = site.json.asJsonObject.let { json ->
            json.get("id")?.takeUnless { it.isJsonNull }?.asString
                ?.let { SiteModel(it, json.get("name")?.takeUnless { n -> n.isJsonNull }?.asString) }
        }
    }
}
