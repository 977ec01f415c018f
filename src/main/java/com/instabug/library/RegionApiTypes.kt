/*
 * Gson fills these classes by their SerializedName keys. Every property is nullable with a
 * default, so an absent key stays null and each class can be built with no arguments. The API
 * objects hold mutable vars. PouringMode and ElementsToPour are immutable data classes that
 * compare by value.
 */
package com.instabug.library

import com.google.gson.annotations.SerializedName

// The lists a region (RegionApiObject) carries, as the API sends them, and the pour choices
// OrderFlags builds from them.

/** A DVIR (vehicle inspection) category with its defects, as the API sends it. */
class DvirCategoryApiObject(
    @SerializedName("id") var id: String? = null,
    @SerializedName("translation_key") var translationKey: String? = null,
    @SerializedName("default_value") var defaultValue: String? = null,
    @SerializedName("is_active") @get:JvmName("getIsActive") @set:JvmName("setIsActive") var isActive: Boolean? = null,
    @SerializedName("defects") var defects: List<DvirDefectApiObject>? = null,
)

/**
 * Has the same fields as the category, with a severity in place of the defects. The getIsActive
 * and setIsActive JVM names replace Kotlin's default isActive and setActive accessors for Java
 * callers.
 */
class DvirDefectApiObject(
    @SerializedName("id") var id: String? = null,
    @SerializedName("translation_key") var translationKey: String? = null,
    @SerializedName("default_value") var defaultValue: String? = null,
    @SerializedName("is_active") @get:JvmName("getIsActive") @set:JvmName("setIsActive") var isActive: Boolean? = null,
    @SerializedName("severity") var severity: Severity? = null,
)

/**
 * Has the same key, name and value shape as ElementsToPourApiObject but is kept as a separate
 * type.
 */
class PouringModeApiObject(
    @SerializedName("key") var key: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("value") var value: String? = null,
)

class ElementsToPourApiObject(
    @SerializedName("key") var key: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("value") var value: String? = null,
)

/** A pour method a region offers. */
data class PouringMode(@JvmField val id: String?, @JvmField val name: String?, @JvmField val value: String?)

/** An element to pour a region offers; labelled by its name (ElementsToPourModel's JobsiteChipMapper.getLocalizedLabel). */
data class ElementsToPour(@JvmField val id: String?, @JvmField val name: String?, @JvmField val value: String?) : LabelProvider {
    override fun getName(): String? = name
    override fun getDescription(): String? = value
    /**
     * The name also serves as the translation key for the label.
     */
    override fun getLabelKey(): String? = name
    /**
     * Falls back from name to value to an empty string; for example, a null name with value "Slab"
     * gives "Slab".
     */
    override fun getDefaultLabel(): String = name ?: value.orEmpty()
}
