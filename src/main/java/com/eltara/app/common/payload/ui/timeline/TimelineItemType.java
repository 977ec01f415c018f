/*
 * Row kinds for Timeline; END rows have only EMPTY and REACHED variants.
 */
package com.eltara.app.common.payload.ui.timeline;

public enum TimelineItemType {
    START_EMPTY,
    START_REACHED,
    START_FULL,
    MIDDLE_EMPTY,
    MIDDLE_REACHED,
    MIDDLE_FULL,
    END_EMPTY,
    END_REACHED
}
