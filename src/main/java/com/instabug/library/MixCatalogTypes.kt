/*
 * Gson carries these types between JSON and Kotlin. A chosen filter goes out as a key with one
 * value. The pre-search answers with each key's remaining values, which the overview copies into a
 * key-with-values pair for the selection screen.
 */
package com.instabug.library

import androidx.annotation.StringRes
import com.eltara.k.customer.standalone.R
import com.google.gson.annotations.SerializedName

/**
 * A filter attribute of the general mix catalog (MixFilterModel's selected filters, the pre-search's catalog keys:
 * CatalogKey is this under another name); a mix of the catalog holds one value of each. The values are chosen here
 * (nothing in the code names them): the API's keys, each with its label on the filter overview.
 */
enum class MixFilterKey(@StringRes @JvmField val label: Int) {
    @SerializedName("strength") STRENGTH(R.string.mixFilter_strength),
    @SerializedName("consistency") CONSISTENCY(R.string.mixFilter_consistency),
    @SerializedName("aggregate_size") AGGREGATE_SIZE(R.string.mixFilter_aggregateSize),
    @SerializedName("exposure_class") EXPOSURE_CLASS(R.string.mixFilter_exposureClass),
}

/** A catalog attribute's values offered by the pre-search (the mixes matching the filters hold them). */
class CatalogValue(@JvmField @SerializedName("values") val values: List<String>?)

/** The attribute whose values the filter selection screen offers (the overview sets it when a category is tapped). */
class PreSearchFilter(@JvmField val key: MixFilterKey, @JvmField val values: List<String>)

/** One chosen filter value of the pre-search request (MixCatalogPreSearchRequest's product_filters). */
class ProductFilter(@SerializedName("key") val key: MixFilterKey, @SerializedName("value") val value: String)
