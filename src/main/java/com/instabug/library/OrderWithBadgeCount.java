/*
 * Immutable pairing of a non-null order id with an int badge count, compared and hashed on both
 * fields.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class OrderWithBadgeCount {
    public final String orderId;
    public final int badgeCount;

    public OrderWithBadgeCount(String orderId, int badgeCount) {
        // A null orderId is rejected here with an exception, which lets equals and hashCode use it
        // without null checks.
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
        this.badgeCount = badgeCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderWithBadgeCount) {
                OrderWithBadgeCount orderWithBadgeCount = (OrderWithBadgeCount) obj;
                return Intrinsics.areEqual(this.orderId, orderWithBadgeCount.orderId) && this.badgeCount == orderWithBadgeCount.badgeCount;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, orderId "a" (hash 97) with badgeCount 2 gives 97 * 31 + 2 = 3009.
        return (this.orderId.hashCode() * 31) + this.badgeCount;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OrderWithBadgeCount(orderId=");
        builder.append(this.orderId);
        builder.append(", badgeCount=");
        builder.append(this.badgeCount);
        builder.append(')');
        return builder.toString();
    }
}
