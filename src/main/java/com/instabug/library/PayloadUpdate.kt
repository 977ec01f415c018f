package com.instabug.library

import com.google.gson.annotations.SerializedName

/** What the app changes on a payload; null fields leave the payload's values as they are. */
data class PayloadUpdate(
    @SerializedName("customer_comments") val customerComments: List<PayloadComment>? = null,
    @SerializedName("driver_comments") val driverComments: List<PayloadComment>? = null,
    @SerializedName("payload_test_result") val payloadTestResult: PayloadTestResult? = null,
    @SerializedName("water_additions") val waterAdditions: List<WaterAddition>? = null,
    @SerializedName("payload_event") val payloadEvent: PayloadEvent? = null,
    @SerializedName("risk_assessment") val riskAssessment: RiskAssessment? = null,
    @SerializedName("e_signature") val eSignature: ESignature? = null,
    @SerializedName("has_e_signature") val hasESignature: Boolean? = null,
    @SerializedName("e_signature_missing_comment") val eSignatureMissingComment: PayloadComment? = null,
)
