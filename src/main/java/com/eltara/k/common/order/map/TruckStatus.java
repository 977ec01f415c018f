/*
 * Truck connectivity, which selects TruckIcon's drawables unless the payload is delivered;
 * attribute value 1 maps to ONLINE and any other value to OFFLINE.
 */
package com.eltara.k.common.order.map;

public enum TruckStatus {
    ONLINE,
    OFFLINE
}
