package com.instabug.library

import org.threeten.bp.Duration

/** An order as the app shows it, mapped from [OrderApiObject] by [OrderApiMapper]. */
data class Order(
    @JvmField val id: String,
    @JvmField val jobsiteId: String?,
    @JvmField val reference: String?,
    @JvmField val startDatetimeUtc: String?,
    @JvmField val startDatetimeLocal: String?,
    @JvmField val timezoneName: String?,
    @JvmField val timeWindow: Duration,
    @JvmField val status: OrderState?,
    @JvmField val items: List<EditOrderItemArgs>,
    @JvmField val accountingReference: String?,
    @JvmField val additionalInformation: String?,
    @JvmField val deliveryInstructions: String?,
    @JvmField val systemId: String?,
    @JvmField val address: LocationInfo?,
    @JvmField val geoPoint: GeoPoint?,
    @JvmField val progressPercent: Int?,
    @JvmField val printBatchWeights: Boolean,
    @JvmField val orderedByUserId: String?,
    @JvmField val orderedByUserName: String?,
    @JvmField val customFields: Map<String, CustomField>,
    @JvmField val isPaperless: Boolean,
    @JvmField val riskAssessmentQuestions: List<ItemWrapper>,
) : java.io.Serializable

/** One line of an order (a mix, its quantity, additives, pour and progress), as shown and edited. */
data class EditOrderItemArgs(
    @JvmField val id: String?,
    @JvmField val description: String?,
    @JvmField val startDateTimeLocal: String?,
    @JvmField val quantity: ItemUnit,
    @JvmField val systemId: String?,
    @JvmField val itemDetails: OrderItemDetails?,
    @JvmField val additions: List<ItemField>,
    @JvmField val rateType: String?,
    @JvmField val qtyPerHour: java.math.BigDecimal?,
    @JvmField val actualQtyPerHour: java.math.BigDecimal?,
    @JvmField val spacingInMinutes: Int?,
    @JvmField val actualSpacingInMinutes: Int?,
    @JvmField val pourMethod: String?,
    @JvmField val extendedPourMethod: String?,
    @JvmField val slump: String?,
    @JvmField val currentTicketedQty: java.math.BigDecimal?,
    @JvmField val currentBatchedQty: java.math.BigDecimal?,
    @JvmField val batchedQty: java.math.BigDecimal?,
    @JvmField val pouredQty: java.math.BigDecimal?,
    @JvmField val progressPercent: Int?,
    @JvmField val holdQty: java.math.BigDecimal?,
    @JvmField val assignedPlant: String?,
) : java.io.Serializable
