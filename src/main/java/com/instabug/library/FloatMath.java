/*
 * Linear coordinate mapping; for example raw 30, raw offset 10, ratio 2 and visual offset 5 give
 * (30-10)*2+5 = 45.
 */
package com.instabug.library;

public final class FloatMath {
    public static float scaleAndOffset(float rawX, float mRawXOffset, float mWidthRatio, float mVisualXOffset) {
        return (rawX - mRawXOffset) * mWidthRatio + mVisualXOffset;
    }
}
