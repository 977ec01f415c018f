/*
 * Draws the edge from left to right; interpolation scales both width and height, so at 0 the edge
 * is a straight line.
 */
package com.instabug.library;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/** An edge with a pointer in its middle, [a] wide and [b] high, outward (or inward when [c]): a map marker's tip. */
public final class fa0 extends EdgeTreatment {
    public final float a;
    public final float b;
    public final boolean c;

    public fa0(float a, float b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        float half = a / 2f * interpolation;
        // Negative height points outward and positive points inward. Example: a 20, b 10, length
        // 100, center 50, interpolation 1 and c false give the points (40,0), (50,-10), (60,0) and
        // (100,0).
        float height = (c ? b : -b) * interpolation;
        shapePath.lineTo(center - half, 0f);
        shapePath.lineTo(center, height);
        shapePath.lineTo(center + half, 0f);
        shapePath.lineTo(length, 0f);
    }
}
