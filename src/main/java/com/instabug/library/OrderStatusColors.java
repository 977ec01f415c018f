/*
 * Maps an order's status to the progress color used to draw it. Requested orders are yellow,
 * stalled ones red, active ones blue, cancelled or processed requests gray and completed ones
 * green.
 */
package com.instabug.library;

import com.eltara.customer.app.ui.layouts.ProgressColor;
import kotlin.jvm.internal.Intrinsics;

public final class OrderStatusColors {

    public static final ProgressColor toColor(Order orderSummary) {
        // Throws at once for a null order, before the switch reads its status.
        Intrinsics.checkNotNullParameter(orderSummary, "<this>");
        ProgressColor color;
        switch (orderSummary.status) {
            case REQUESTED:
                color = ProgressColor.YELLOW;
                break;
            case UNCONFIRMED:
            case ON_HOLD:
            case PAUSED:
                color = ProgressColor.RED;
                break;
            case CONFIRMED:
            case DELIVERING:
                color = ProgressColor.BLUE;
                break;
            case CANCELLED:
            case REQUEST_PROCESSED:
                color = ProgressColor.GRAY;
                break;
            case COMPLETED:
                color = ProgressColor.GREEN;
                break;
            // Any status not listed above falls back to the same yellow as REQUESTED.
            default:
                color = ProgressColor.YELLOW;
                break;
        }
        return color;
    }
}
