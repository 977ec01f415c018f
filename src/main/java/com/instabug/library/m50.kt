package com.instabug.library

import androidx.lifecycle.MutableLiveData
import org.threeten.bp.LocalTime

/**
 * The order being made in the order form (one per form, shared by its steps): its job site, delivery address,
 * purchase order and day as the logistics step hands them on, the form's title, and the delivery address map's
 * type and zoom.
 */
class m50 : androidx.lifecycle.ViewModel() {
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

    /** The delivery time of day chosen on the summary's time picker (none chosen: the order's own, or 07:00). */
    val time = MutableLiveData<LocalTime?>(null)
    /** The values entered on the custom order fields step, by field label (null: none entered). */
    val customFields = MutableLiveData<Map<String, CustomField>?>()
    fun setProductMap(fields: Map<String, CustomField>?) {
        customFields.value = fields
    }

    // The item step (CreateOrderItemFragment on i70): the line's quantity, time (the order's, above), complement, slump and its lock, delivery
    // rate and its kind, pour method and elements; the mix (e0) and additives (Y2) above. The line the form edits (G0:
    // the edited or duplicated order's, R2 takes it off) and the signed-in user (b) whose region sets the choices (B, m3).
    private val quantity = MutableLiveData<java.math.BigDecimal?>()
    private val complement = MutableLiveData(false)
    private val slump = MutableLiveData<String?>()
    private val slumpLocked = MutableLiveData(false)
    private val rateType = MutableLiveData(QuantityMode.QTY_PER_HOUR)
    private val rate = MutableLiveData<java.math.BigDecimal?>()
    private val pourMethod = MutableLiveData<PouringMode?>()
    private val elements = MutableLiveData<ElementsToPour?>()
    @JvmField var line: EditOrderItemArgs? = null
    @JvmField var user: User? = null
    fun s2(): MutableLiveData<java.math.BigDecimal?> = quantity
    fun t(): MutableLiveData<LocalTime?> = time
    fun N0(): MutableLiveData<Boolean> = complement
    fun Z(): MutableLiveData<String?> = slump
    fun a1(): MutableLiveData<Boolean> = slumpLocked
    fun k5(): MutableLiveData<QuantityMode> = rateType
    fun K1(type: QuantityMode) {
        rateType.value = type
    }
    fun v1(): MutableLiveData<java.math.BigDecimal?> = rate
    fun j4(): MutableLiveData<PouringMode?> = pourMethod
    fun S4(): MutableLiveData<ElementsToPour?> = elements
    /** The line's elements as ElementsToPourModel reads and sets them (its item model's form, MixFilterView, waits). */
    fun observeCategory(): androidx.lifecycle.LiveData<ElementsToPour?> = elements
    fun setSelectedCategory(category: ElementsToPour?) {
        elements.value = category
    }
    fun e0(): MutableLiveData<OrderItemDetails?> = mix
    fun Y2(): MutableLiveData<List<OrderItemDetails>> = additives
    fun b(): User? = user
    fun G0(): EditOrderItemArgs? = line
    fun B(): List<PouringMode> = user?.region?.pourMethods.orEmpty()
    fun m3(): PouringMode? = pourMethod.value
    /** The step's title: a line of the order being edited, one being added (locked), or the new order's. */
    fun c3(editing: Boolean, locked: Boolean): Int = when {
        locked -> com.eltara.k.customer.standalone.R.string.kMCapp_addOrderItem_appBar_title
        editing -> com.eltara.k.customer.standalone.R.string.kMCapp_editOrderItem_appBar_title
        else -> com.eltara.k.customer.standalone.R.string.kMCapp_createNewOrderSecondScreen_appBar_title
    }
    /** Takes the line off the order: the form's item starts empty again. */
    fun R2(item: EditOrderItemArgs) {
        if (line == item) line = null
        mix.value = null
        additives.value = emptyList()
        quantity.value = null
    }
}
