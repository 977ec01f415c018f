/*
 * Gson fills these public mutable fields by their serialized names. Any of them may be null,
 * including is_active, which ItemWrapper reads as false.
 */
package com.instabug.library;

import com.google.gson.annotations.SerializedName;

/** A translated question (e.g. a risk-assessment question) as the API and the order store keep it. */
public final class ItemData {
    @SerializedName("id") public String id;
    @SerializedName("translation_key") public String translation_key;
    @SerializedName("default_value") public String default_value;
    @SerializedName("is_active") public Boolean is_active;
}
