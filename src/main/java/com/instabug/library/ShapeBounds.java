/*
 * Extends the float rectangle with four corner points and a rotated flag. The corner fields are
 * final, so they are updated in place and never replaced.
 */
package com.instabug.library;

import android.graphics.PointF;
import android.graphics.RectF;

/** The bounds of a drawn shape: its rectangle and, once the shape is turned, its four corners. */
public class ShapeBounds extends RectF {
    public final PointF topLeft = new PointF();
    public final PointF topRight = new PointF();
    public final PointF bottomRight = new PointF();
    public final PointF bottomLeft = new PointF();
    public boolean rotated;

    public ShapeBounds() {
    }

    public ShapeBounds(ShapeBounds other) {
        copyFrom(other);
    }

    /**
     * Copies coordinates into this object's own points instead of taking the other object's PointF
     * instances, so later edits to either side do not affect the other.
     */
    public void copyFrom(ShapeBounds other) {
        set(other);
        topLeft.set(other.topLeft);
        topRight.set(other.topRight);
        bottomRight.set(other.bottomRight);
        bottomLeft.set(other.bottomLeft);
        rotated = other.rotated;
    }

    public PointF center() {
        return new PointF(centerX(), centerY());
    }

    /**
     * Built from the rectangle's right and bottom edges, not from the bottomRight field, so it
     * ignores rotation; each call returns a new point.
     */
    public PointF getBottomRight() {
        return new PointF(right, bottom);
    }
}
