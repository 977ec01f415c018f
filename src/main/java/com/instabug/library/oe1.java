/*
 * Edge treatment that cuts a half-circle notch into a paper ticket's side. getEdgePath draws a
 * straight line to the notch, a half-circle arc across it, and a line on to the edge's end.
 */
package com.instabug.library;

import com.eltara.k.common.payload.ticket.paper.HalfCircleSide;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/** A paper ticket's side edge with a half circle cut into it, [offset] from the top, of [radius]. */
public final class oe1 extends EdgeTreatment {
    private final HalfCircleSide side;
    private final float offset;
    private final float radius;

    public oe1(HalfCircleSide side, float offset, float radius) {
        this.side = side;
        this.offset = offset;
        this.radius = radius;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        // The left edge is drawn from bottom to top, the right edge from top to bottom.
        float middle = side == HalfCircleSide.LEFT ? length - offset : offset;
        // interpolation scales the radius, so at 0 the arc shrinks to a point and the edge is
        // straight.
        float r = radius * interpolation;
        shapePath.lineTo(middle - r, 0f);
        // Example: with length 200, offset 40 and radius 10 on the left side, middle is 160 and
        // the arc spans 150 to 170 along the edge, reaching 10 off the edge line at its peak.
        shapePath.addArc(middle - r, -r, middle + r, r, 180f, -180f);
        shapePath.lineTo(length, 0f);
    }
}
