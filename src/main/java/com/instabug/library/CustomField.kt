/*
 * A parcelable pair of label and value, so a field can travel in a Bundle.
 */
package com.instabug.library

import android.os.Parcel
import android.os.Parcelable

/** One custom order field: its label and the value entered for it (null while empty). */
data class CustomField(@JvmField val label: String, @JvmField val value: String?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the label, then the value. createFromParcel reads them back in that order; a null
     * label comes back as an empty string, while the value may stay null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomField> {
            override fun createFromParcel(parcel: Parcel) = CustomField(parcel.readString().orEmpty(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<CustomField>(size)
        }
    }
}
