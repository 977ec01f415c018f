/*
 * Which side, left or right, a half-circle edge sits on.
 */
package com.eltara.k.common.payload.ticket.paper;

public enum HalfCircleSide {
    LEFT,
    RIGHT
}
