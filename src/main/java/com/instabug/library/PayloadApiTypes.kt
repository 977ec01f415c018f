package com.instabug.library

import com.google.gson.annotations.JsonAdapter

// The parts of a payload (delivery ticket) record, each kept as the server sent it.

/** A comment on a payload; comments are matched by [key] when an update merges them. */
@JsonAdapter(RawJson.Adapter::class)
class PayloadComment(text: String) : RawJson(text) {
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
class BatchResult(text: String) : RawJson(text)

@JsonAdapter(RawJson.Adapter::class)
class WaterContent(text: String) : RawJson(text)

@JsonAdapter(RawJson.Adapter::class)
class WaterAddition(text: String) : RawJson(text)

@JsonAdapter(RawJson.Adapter::class)
class RiskAssessment(text: String) : RawJson(text)

@JsonAdapter(RawJson.Adapter::class)
class PayloadTestResult(text: String) : RawJson(text)

@JsonAdapter(RawJson.Adapter::class)
class EtaQuality(text: String) : RawJson(text)

@JsonAdapter(RawJson.Adapter::class)
class ESignature(text: String) : RawJson(text)

/** The plant a payload is loaded at, as the payload record carries it. */
@JsonAdapter(RawJson.Adapter::class)
class SiteApi(text: String) : RawJson(text)
