/*
 * Holds the typed, app-side values of a delivery ticket, each built from its raw API form. Only
 * the comment type converts itself here, through its secondary constructor. forOrderItem keeps the
 * payloads whose orderItemId equals the given id, in their original order: items A, B, A filtered
 * by A give both A payloads, and no match gives an empty list.
 */
package com.instabug.library

import java.math.BigDecimal

// The parts of a Payload (a delivery ticket as the app reads it), each built from its API form.

/** A quantity: [q] the amount, [r] its unit (null: the order's unit). */
data class av2(@JvmField val q: BigDecimal, @JvmField val r: UnitOfMeasure?)

/** Water added to the load; [b] its number on the ticket. */
data class ph4(
    val purposeId: String,
    @JvmField val b: Int,
    val waterAdded: BigDecimal?,
    val waterAddedUnit: UnitOfMeasure?,
    val waterPerVolume: BigDecimal?,
    val createdAt: DateTimeValue?,
    val createdBy: String?,
)

/** The customer's signature of the ticket. */
data class ju2(
    val signedAt: DateTimeValue?,
    val image: String?,
    val latitude: Float?,
    val longitude: Float?,
    val comment: String?,
    val isValid: Boolean,
)

/** A comment on the ticket: [a] its key, [b] its text, [c] when it was written, [d] its writer (set by the app). */
data class nt2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: DateTimeValue?, @JvmField val d: User?) {
    /**
     * Reads text and created_at straight from the wrapped JSON, treating a JSON null like a
     * missing member. The writer is always null from this constructor.
     */
    constructor(apiObject: PayloadComment) : this(
        apiObject.key,
        apiObject.json.asJsonObject.get("text")?.takeUnless { it.isJsonNull }?.asString,
        apiObject.json.asJsonObject.get("created_at")?.takeUnless { it.isJsonNull }?.let { DateTimeValue(it.toString()) },
        null,
    )
}

/** The load's test result (e.g. slump or air content). */
data class nu2(val testType: String?, val value: BigDecimal?, val unit: String?, val passed: Boolean)

/** One material of the batch: designed, required and batched quantities. */
data class lt2(
    val externalId: String,
    val material: String?,
    val designQty: String?,
    val designQtyUom: String?,
    val requiredQty: String?,
    val requiredQtyUom: String?,
    val batchedQty: String?,
    val batchedQtyUom: String?,
    val variation: String?,
    val moisture: String?,
)

/** The load's water content, as the API sent it. */
data class bv2(val waterContent: WaterContent)

/** The risk assessment: [q] its answers, [r] when it was last answered. */
data class aa3(@JvmField val q: List<ba3>?, @JvmField val r: DateTimeValue?)

/** One answer: [q] the question's id, [r] the answer. */
data class ba3(@JvmField val q: String?, @JvmField val r: String?)

/** An additive of the load, as the API sent it. */
data class it2(val additive: Additive)

/** The payloads of one order item. */
fun List<Payload>.forOrderItem(orderItemId: String): List<Payload> = filter { it.orderItemId == orderItemId }
