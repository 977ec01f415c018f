/*
 * Gson reads and writes each of these types through RawJson.Adapter instead of field by field. The
 * typed accessors pick single members out of the kept JSON, either once at construction
 * (BatchResult's fields) or on every call (the method accessors). Missing booleans read as false
 * and a missing number as 0.
 */
package com.instabug.library

import com.google.gson.annotations.JsonAdapter

// The parts of a payload (delivery ticket) record, each kept as the server sent it.

/** A comment on a payload; comments are matched by [key] when an update merges them. */
@JsonAdapter(RawJson.Adapter::class)
class PayloadComment(text: String) : RawJson(text) {
    /**
     * A missing key and a JSON null both give null.
     */
    val key: String? get() = json.asJsonObject.get("key")?.takeUnless { it.isJsonNull }?.asString
}

/** A point in time as the API writes it (ISO text). */
@JsonAdapter(RawJson.Adapter::class)
class DateTimeValue(text: String) : RawJson(text)

/** A point in a payload's delivery (PayloadEvent), as the API writes it. */
@JsonAdapter(RawJson.Adapter::class)
class Timestamp(text: String) : RawJson(text)

@JsonAdapter(RawJson.Adapter::class)
class Additive(text: String) : RawJson(text)

@JsonAdapter(RawJson.Adapter::class)
class BatchResult(text: String) : RawJson(text) {
    /**
     * These initializers run when the object is built, so each value is read once and never read
     * again.
     */
    @JvmField val external_id: String? = string("external_id")
    @JvmField val material: String? = string("material")
    @JvmField val design_qty: String? = string("design_qty")
    @JvmField val design_qty_uom: String? = string("design_qty_uom")
    @JvmField val required_qty: String? = string("required_qty")
    @JvmField val required_qty_uom: String? = string("required_qty_uom")
    @JvmField val batched_qty: String? = string("batched_qty")
    @JvmField val batched_qty_uom: String? = string("batched_qty_uom")
    @JvmField val variation: String? = string("variation")
    @JvmField val moisture: String? = string("moisture")
}

@JsonAdapter(RawJson.Adapter::class)
class WaterContent(text: String) : RawJson(text)

@JsonAdapter(RawJson.Adapter::class)
class WaterAddition(text: String) : RawJson(text) {
    /** Water added per unit of concrete. */
    fun a(): String? = string("water_per_volume")
    /**
     * Re-wraps the member's JSON text as a DateTimeValue, the same way RiskAssessment's b() and
     * ESignature's e() do.
     */
    fun b(): DateTimeValue? = member("created_at")?.let { DateTimeValue(it.toString()) }
    /** The reason the water was added. */
    fun c(): String? = string("purpose_id")
    fun d(): String? = string("created_by")
    /** The addition's number on the ticket (the additions are listed by it). */
    fun e(): Int = member("number")?.asInt ?: 0
    fun f(): String? = string("water_added")
    /**
     * Matches the unit by its exact, case-sensitive enum name, unlike OrderItemDetails, which
     * ignores case; unknown text gives null.
     */
    fun g(): UnitOfMeasure? = string("water_added_uom")?.let { name -> UnitOfMeasure.values().firstOrNull { it.name == name } }
}

@JsonAdapter(RawJson.Adapter::class)
class RiskAssessment(text: String) : RawJson(text) {
    /**
     * Each answer element is re-wrapped from its JSON text, and a missing answers member gives
     * null rather than an empty list.
     */
    fun a(): List<ca3>? = member("answers")?.asJsonArray?.map { ca3(it.toString()) }
    fun b(): DateTimeValue? = member("updated_at")?.let { DateTimeValue(it.toString()) }
}

/** One answer of a risk assessment: [b] the question's id, [a] the answer. */
@JsonAdapter(RawJson.Adapter::class)
class ca3(text: String) : RawJson(text) {
    fun a(): String? = string("value")
    fun b(): String? = string("question_id")
}

@JsonAdapter(RawJson.Adapter::class)
class PayloadTestResult(text: String) : RawJson(text) {
    fun a(): String? = string("value")
    /**
     * A missing passed member counts as failed.
     */
    fun b(): Boolean = member("passed")?.asBoolean ?: false
    fun c(): String? = string("uom")
    fun d(): String? = string("test_type")
}

@JsonAdapter(RawJson.Adapter::class)
class EtaQuality(text: String) : RawJson(text)

@JsonAdapter(RawJson.Adapter::class)
class ESignature(text: String) : RawJson(text) {
    fun a(): String? = string("comment")
    /** The signature image. */
    fun b(): String? = string("image")
    /**
     * The coordinates are read as text here, while ju2 holds them as Float.
     */
    fun c(): String? = string("latitude")
    fun d(): String? = string("longitude")
    fun e(): DateTimeValue? = member("signed_at")?.let { DateTimeValue(it.toString()) }
    /**
     * A missing is_valid member reads as not valid.
     */
    fun f(): Boolean = member("is_valid")?.asBoolean ?: false
}

/** The plant a payload is loaded at, as the payload record carries it. */
@JsonAdapter(RawJson.Adapter::class)
class SiteApi(text: String) : RawJson(text)
