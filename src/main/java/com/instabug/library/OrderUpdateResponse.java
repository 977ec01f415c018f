/*
 * Read-only holder pairing an order with an update status, with data-class style equality, hash
 * code and text form built from those two fields.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class OrderUpdateResponse {

    private OrderApiObject order;

    private OrderUpdateStatus message;

    public final OrderUpdateStatus getMessage() {
        return message;
    }

    public final OrderApiObject getOrder() {
        return order;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderUpdateResponse)) {
            return false;
        }
        OrderUpdateResponse orderUpdateResponse = (OrderUpdateResponse) obj;
        // Intrinsics.areEqual treats two null orders as equal and otherwise defers to equals.
        if (!Intrinsics.areEqual(this.order, orderUpdateResponse.order)) {
            return false;
        }
        // The status is compared by reference rather than with equals.
        if (this.message == orderUpdateResponse.message) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        // Result is 31 * order hash + status hash, where a null status adds 0; for example, order
        // hash 2 and status hash 5 give 2 * 31 + 5 = 67.
        int hashCode = this.order.hashCode() * 31;
        OrderUpdateStatus orderUpdateStatus = this.message;
        if (orderUpdateStatus == null) {
            i = 0;
        } else {
            i = orderUpdateStatus.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The printed label reads OrderUpdateResponseApiObject, not this class's name.
        StringBuilder sb = new StringBuilder("OrderUpdateResponseApiObject(order=");
        sb.append((Object) this.order);
        sb.append(", message=");
        sb.append((Object) this.message);
        sb.append(')');
        return sb.toString();
    }
}
