/*
 * Returns a rect's height times extra, plus offset: height 10, extra 2 and offset 3 give 23.
 */
package com.instabug.library;

import android.graphics.RectF;

public final class RectHeightCalculator {

    public static float heightWithOffset(RectF rectF, float extra, float offset) {
        return rectF.height() * extra + offset;
    }

}
