/*
 * Holds one product of an order line and carries it through a Parcel, writing the unit as its enum
 * name and reading it back with valueOf.
 */
package com.instabug.library

import android.os.Parcel
import android.os.Parcelable

/** A product (mix or additive) an order line uses: its id, name and the unit [v] it is measured in. */
data class OrderItemDetails(@JvmField val id: String?, @JvmField val name: String?, @JvmField val v: UnitOfMeasure?) : Parcelable {
    /**
     * Matches the API's unit text to a UnitOfMeasure name, ignoring case; unknown or null text
     * leaves the unit null.
     */
    constructor(api: ItemApiObject) : this(
        api.id,
        api.name,
        UnitOfMeasure.values().firstOrNull { it.name.equals(api.unit_of_measure, ignoreCase = true) },
    )

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads back id, name and unit name in this same order, so changing one side
     * alone shifts every field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(v?.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderItemDetails> {
            override fun createFromParcel(parcel: Parcel) =
                OrderItemDetails(parcel.readString(), parcel.readString(), parcel.readString()?.let(UnitOfMeasure::valueOf))
            override fun newArray(size: Int) = arrayOfNulls<OrderItemDetails>(size)
        }
    }
}
