package com.instabug.library

import com.google.gson.annotations.SerializedName

// The lists a region (RegionApiObject) carries, as the API sends them, and the pour choices
// OrderFlags builds from them.

/** A DVIR (vehicle inspection) category with its defects, as the API sends it. */
class DvirCategoryApiObject(
    @SerializedName("id") val id: String? = null,
    @SerializedName("translation_key") val translationKey: String? = null,
    @SerializedName("default_value") val defaultValue: String? = null,
    @SerializedName("is_active") @get:JvmName("getIsActive") val isActive: Boolean? = null,
    @SerializedName("defects") val defects: List<DvirDefectApiObject>? = null,
)

class DvirDefectApiObject(
    @SerializedName("id") val id: String? = null,
    @SerializedName("translation_key") val translationKey: String? = null,
    @SerializedName("default_value") val defaultValue: String? = null,
    @SerializedName("is_active") @get:JvmName("getIsActive") val isActive: Boolean? = null,
    @SerializedName("severity") val severity: Severity? = null,
)

class PouringModeApiObject(
    @SerializedName("key") val key: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null,
)

class ElementsToPourApiObject(
    @SerializedName("key") val key: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null,
)

/** A pour method a region offers. */
data class PouringMode(val key: String?, val name: String?, val value: String?)

/** An element to pour a region offers. */
data class ElementsToPour(val key: String?, val name: String?, val value: String?)
