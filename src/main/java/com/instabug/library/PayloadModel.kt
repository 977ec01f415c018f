/*
 * Exposes a payload's ids and compares models by their records.
 */
package com.instabug.library

/** The in-memory store holds payloads as [PayloadModel]s. */
typealias ObservablePayload = PayloadModel

/** A payload (delivery ticket) as the app keeps it: its own copy of the api record. */
class PayloadModel(payload: PayloadApiObject) {
    private val payload = payload.copy()

    /**
     * Throws when the record has no id; id gives the same value as nullable.
     */
    val payloadId: String get() = payload.id!!

    val id: String? = payload.id
    @JvmField val vehicleId: String? = payload.vehicleId

    /** A fresh copy, which callers may change without touching this model. */
    fun toPayloadApi(): PayloadApiObject = payload.copy()

    /**
     * Two models are equal when their records are equal, and hashCode follows the record to match.
     */
    override fun equals(other: Any?) = other is PayloadModel && other.payload == payload
    override fun hashCode() = payload.hashCode()
    override fun toString() = "PayloadModel($payload)"
}
