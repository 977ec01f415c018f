/*
 * An immutable value for an item addition: an id, a quantity string, an optional unit of measure,
 * an item id and optional order item details. It can be written to and rebuilt from an Android
 * Parcel, with an int flag before each optional nested value, so the write order in writeToParcel
 * and the read order in CREATOR must stay identical. equals, hashCode and toString all cover the
 * same five fields.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ItemField implements Parcelable {

    public static final Parcelable.Creator<ItemField> CREATOR = new Parcelable.Creator<ItemField>() {
        @Override
        public ItemField createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id, quantity, a unit flag then the enum name, item id, then a details flag;
            // valueOf throws on a name that no UnitOfMeasure constant has, so renaming a constant
            // breaks reading parcels written before the rename.
            return new ItemField(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? null : UnitOfMeasure.valueOf(parcel.readString()),
                parcel.readString(),
                (OrderItemDetails) (parcel.readInt() != 0 ? OrderItemDetails.CREATOR.createFromParcel(parcel) : null)
            );
        }

        @Override
        public ItemField[] newArray(int i) {
            return new ItemField[i];
        }
    };

    public final String itemAdditionId;
    public final String quantity;
    public final UnitOfMeasure uom;
    public final String itemId;
    public final OrderItemDetails item;

    /**
     * Only quantity is checked for null; the other four fields may be null.
     */
    public ItemField(String id, String quantity, UnitOfMeasure uom, String itemId, OrderItemDetails item) {
        Intrinsics.checkNotNullParameter(quantity, "quantity");
        this.itemAdditionId = id;
        this.quantity = quantity;
        this.uom = uom;
        this.itemId = itemId;
        this.item = item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemField)) {
            return false;
        }
        ItemField itemField = (ItemField) obj;
        if (!Intrinsics.areEqual(this.itemAdditionId, itemField.itemAdditionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantity, itemField.quantity)) {
            return false;
        }
        // Enum constants are compared by identity.
        if (this.uom != itemField.uom) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, itemField.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item, itemField.item)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.itemAdditionId;
        int i = 0;
        // Each nullable field adds 0 when null, and the running value is multiplied by 31 before
        // the next field is added, with quantity folded in through HashUtils.combine.
        int hashCode = (HashUtils.combine(this.quantity, (str == null ? 0 : str.hashCode()) * 31, 31) + (this.uom == null ? 0 : this.uom.hashCode())) * 31;
        String itemIdValue = this.itemId;
        int hashCode2 = (hashCode + (itemIdValue == null ? 0 : itemIdValue.hashCode())) * 31;
        OrderItemDetails orderItemDetails = this.item;
        if (orderItemDetails != null) {
            i = orderItemDetails.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OrderItemAddition(id=");
        builder.append(this.itemAdditionId);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", uom=");
        builder.append(this.uom);
        builder.append(", itemId=");
        builder.append(this.itemId);
        builder.append(", item=");
        builder.append(this.item);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.itemAdditionId);
        parcel.writeString(this.quantity);
        // Flag 0 means no unit follows and 1 means the enum name follows, matching the reader's
        // readInt check.
        if (this.uom == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(this.uom.name());
        }
        parcel.writeString(this.itemId);
        OrderItemDetails orderItemDetails = this.item;
        // Nothing is written after the 0 flag, since the reader builds no details when it reads 0.
        if (orderItemDetails == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // The details are written inline with the same flags, so their format must stay in step
        // with OrderItemDetails.CREATOR.
        orderItemDetails.writeToParcel(parcel, i);
    }
}
