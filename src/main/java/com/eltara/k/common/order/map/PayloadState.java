/*
 * Delivery stage that picks TruckIcon's drawables and text paints, with attribute values 0, 1 and
 * 2 mapping to these in order.
 */
package com.eltara.k.common.order.map;

public enum PayloadState {
    TICKETED,
    DELIVERING,
    DELIVERED
}
