/*
 * Implementations draw onto the canvas from the given points; the fourth point is the centre, not
 * the bottom-right corner.
 */
package com.instabug.library;

import android.graphics.Canvas;
import android.graphics.PointF;

/** Draws a shape from its corner points (top-left, top-right, centre, bottom-left). */
public interface ShapeRenderer {
    void draw(Canvas canvas, PointF topLeft, PointF topRight, PointF center, PointF bottomLeft);
}
