/*
 * Immutable value object holding four float quantities; equality, hashing and the text form are
 * all derived from those four fields in the same fixed order.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class OrderProgressInfo {
    public final float batchedQuantity;
    public final float orderedQuantity;
    public final float pouredQuantity;
    public final float ticketedQuantity;

    /**
     * Arguments arrive as ticketed, batched, poured, ordered, which differs from the field
     * declaration order, so passing values in declaration order would swap them without any error.
     */
    public OrderProgressInfo(float ticketedQuantity, float batchedQuantity, float pouredQuantity, float orderedQuantity) {
        this.ticketedQuantity = ticketedQuantity;
        this.batchedQuantity = batchedQuantity;
        this.pouredQuantity = pouredQuantity;
        this.orderedQuantity = orderedQuantity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderProgressInfo) {
                OrderProgressInfo orderProgressInfo = (OrderProgressInfo) obj;
                // Each float is boxed and compared through Intrinsics.areEqual, which ends in
                // Float.equals, so two NaN values count as equal while 0.0f and -0.0f do not; this
                // agrees with hashCode, which also works from floatToIntBits.
                return Intrinsics.areEqual(Float.valueOf(this.ticketedQuantity), Float.valueOf(orderProgressInfo.ticketedQuantity)) && Intrinsics.areEqual(Float.valueOf(this.batchedQuantity), Float.valueOf(orderProgressInfo.batchedQuantity)) && Intrinsics.areEqual(Float.valueOf(this.pouredQuantity), Float.valueOf(orderProgressInfo.pouredQuantity)) && Intrinsics.areEqual(Float.valueOf(this.orderedQuantity), Float.valueOf(orderProgressInfo.orderedQuantity));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Expands to ((t * 31 + b) * 31 + p) * 31 + o over the bit patterns, so swapping two
        // different quantities normally changes the hash.
        return Float.floatToIntBits(this.orderedQuantity) + ((Float.floatToIntBits(this.pouredQuantity) + ((Float.floatToIntBits(this.batchedQuantity) + (Float.floatToIntBits(this.ticketedQuantity) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OrderProgressRawInfo(ticketedQuantity=");
        builder.append(this.ticketedQuantity);
        builder.append(", batchedQuantity=");
        builder.append(this.batchedQuantity);
        builder.append(", pouredQuantity=");
        builder.append(this.pouredQuantity);
        builder.append(", orderedQuantity=");
        builder.append(this.orderedQuantity);
        builder.append(')');
        return builder.toString();
    }
}
