package com.instabug.library

import androidx.lifecycle.MutableLiveData

/**
 * The order being made in the order form (one per form, shared by its steps): its job site, delivery address,
 * purchase order and day as the logistics step hands them on, the form's title, and the delivery address map's
 * type and zoom.
 */
class m50 {
    private val jobSite = MutableLiveData<SiteModel?>()
    private val address = MutableLiveData<AddressModel?>()
    private val purchaseOrder = MutableLiveData<String?>()
    private val date = MutableLiveData<String?>()
    val title = MutableLiveData<String?>()
    private val mapType = MutableLiveData(4)
    private val zoomLevel = MutableLiveData(17f)

    fun g5(): MutableLiveData<SiteModel?> = jobSite
    fun t4(): MutableLiveData<AddressModel?> = address
    fun q(): MutableLiveData<String?> = purchaseOrder
    /** The delivery day (ISO date). */
    fun G(): MutableLiveData<String?> = date
    fun g3(title: String) {
        this.title.value = title
    }
    fun c2(): MutableLiveData<Int> = mapType

    /** The order line's mix (the item step's mix chooser; none: the region's unknown mix) and its additives. */
    val mix = MutableLiveData<OrderItemDetails?>()
    val additives = MutableLiveData<List<OrderItemDetails>>(emptyList())
    fun h(): MutableLiveData<Float> = zoomLevel

    /** The values entered on the custom order fields step, by field label (null: none entered). */
    val customFields = MutableLiveData<Map<String, CustomField>?>()
    fun setProductMap(fields: Map<String, CustomField>?) {
        customFields.value = fields
    }
}
