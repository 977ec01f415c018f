/*
 * Five delivery stages, declared in order from START_LOAD through WASHING.
 */
package com.eltara.app.common.payload.ui.timeline;

public enum DeliveryStage {
    START_LOAD,
    EN_ROUTE,
    ON_SITE,
    BEGIN_POURING,
    WASHING
}
