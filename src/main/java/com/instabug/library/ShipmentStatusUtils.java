/*
 * Reports whether a DeliveryStatus is final: DELIVERED, CANCELLED and RECALLED give true, while
 * null and every other value give false.
 */
package com.instabug.library;

public final class ShipmentStatusUtils {
    public static final boolean isFinalStatus(DeliveryStatus status) {
        if (status == null) return false;
        switch (status) {
            case DELIVERED:
            case CANCELLED:
            case RECALLED:
                return true;
            default:
                return false;
        }
    }
}
