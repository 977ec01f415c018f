/*
 * Draws a rectangle outline that can be tilted by a fixed angle, and keeps its four corner points
 * consistent while it is drawn, dragged, resized or hit-tested. When isAngled is true, drawSegment
 * or createPath rotates a region's edge corners about its center once, stores them in the corner
 * points and sets the rotated flag so later calls reuse them. rebuildPath traces those corners
 * into the shared path field, which isHit and computeBounds then read, so both reflect the last
 * path rebuild. The adjust methods move one corner and realign its two neighbours along the tilted
 * sides, optionally repeating from the opposite corner.
 */
package com.instabug.library;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public class AngledBoundsShape extends DrawingTool {
    /**
     * One Path object is reused: rebuildPath resets and refills it, and createPath returns this
     * same instance, so a caller holding the result sees it change on the next rebuild.
     */
    public Path path;
    /**
     * Compared against 0, 90 and 180 by isAngled and offset by 90, 180 and 270 in the adjust
     * methods.
     */
    public int angle;

    public AngledBoundsShape(int color, float width, int angle) {
        super(color, width);
        this.path = new Path();
        this.angle = angle;
    }

    /**
     * Reads the unrotated edges of drawRegion but writes the rotated corners and the flag into
     * rotateRegion; the guard tests drawRegion.rotated, so when the two regions differ the
     * rotation is recomputed on every call.
     */
    @Override
    public void drawSegment(Canvas canvas, ShapeBounds drawRegion, ShapeBounds rotateRegion) {
        // Corners are taken from drawRegion and stored into rotateRegion
        if (isAngled() && !drawRegion.rotated) {
            // Setting the flag marks rotateRegion's corners as authoritative, so createPath will
            // not overwrite corners that the adjust methods later move.
            rotateRegion.rotated = true;
            final float centerX = drawRegion.centerX();
            final float centerY = drawRegion.centerY();
            final PointF PointF;
            final float angle = this.angle;
            final float x = drawRegion.left;
            final float y = drawRegion.top;
            PointF = new PointF(x, y);
            // The returned value is unused and the same PointF is copied into the region
            // afterwards, so rotatePoint is relied on to update the point in place.
            AppInitializer.rotatePoint(centerX, centerY, angle, PointF);
            final float angle2 = this.angle;
            final float x2 = drawRegion.right;
            final float y2 = drawRegion.top;
            final PointF PointF2 = new PointF(x2, y2);
            AppInitializer.rotatePoint(centerX, centerY, angle2, PointF2);
            final float angle3 = this.angle;
            final float x3 = drawRegion.right;
            final float y3 = drawRegion.bottom;
            final PointF PointF3 = new PointF(x3, y3);
            AppInitializer.rotatePoint(centerX, centerY, angle3, PointF3);
            final float angle4 = this.angle;
            final float x4 = drawRegion.left;
            final float y4 = drawRegion.bottom;
            final PointF PointF4 = new PointF(x4, y4);
            AppInitializer.rotatePoint(centerX, centerY, angle4, PointF4);
            // Corners are stored clockwise from top-left, the order rebuildPath follows to draw a
            // closed outline.
            rotateRegion.topLeft.set(PointF);
            rotateRegion.topRight.set(PointF2);
            rotateRegion.bottomRight.set(PointF3);
            rotateRegion.bottomLeft.set(PointF4);
        }
        // Drawing goes through createPath on drawRegion, which can also rotate drawRegion itself
        // if it is still unflagged.
        drawPath(canvas, drawRegion);
    }

    /**
     * Translates both the four corners and the four edges by the same offset, so rotated and
     * axis-aligned data stay in step; for example topLeft (10,20) with offset (5,-3) becomes
     * (15,17). The rotated flag is not copied.
     */
    @Override
    public void setRange(ShapeBounds dragRegion, ShapeBounds copyFromRegion, int offsetX, int offsetY) {
        dragRegion.topLeft.set(copyFromRegion.topLeft.x + offsetX, copyFromRegion.topLeft.y + offsetY);
        dragRegion.topRight.set(copyFromRegion.topRight.x + offsetX, copyFromRegion.topRight.y + offsetY);
        dragRegion.bottomRight.set(copyFromRegion.bottomRight.x + offsetX, copyFromRegion.bottomRight.y + offsetY);
        dragRegion.bottomLeft.set(copyFromRegion.bottomLeft.x + offsetX, copyFromRegion.bottomLeft.y + offsetY);

        dragRegion.left = copyFromRegion.left + offsetX;
        dragRegion.top = copyFromRegion.top + offsetY;
        dragRegion.right = copyFromRegion.right + offsetX;
        dragRegion.bottom = copyFromRegion.bottom + offsetY;
    }

    /**
     * Rotates the region's edges once, then rebuilds and returns the shared path. Once the flag is
     * set, the corners are used as they are, so manual corner edits survive later calls.
     */
    @Override
    public Path createPath(ShapeBounds rotateRegion) {
        if (isAngled() && !rotateRegion.rotated) {
            rotateRegion.rotated = true;
            final float centerX = rotateRegion.centerX();
            final float centerY = rotateRegion.centerY();
            final PointF PointF;
            final float angle = this.angle;
            final float x = rotateRegion.left;
            final float y = rotateRegion.top;
            PointF = new PointF(x, y);
            AppInitializer.rotatePoint(centerX, centerY, angle, PointF);
            final float angle2 = this.angle;
            final float x2 = rotateRegion.right;
            final float y2 = rotateRegion.top;
            final PointF PointF2 = new PointF(x2, y2);
            AppInitializer.rotatePoint(centerX, centerY, angle2, PointF2);
            final float angle3 = this.angle;
            final float x3 = rotateRegion.right;
            final float y3 = rotateRegion.bottom;
            final PointF PointF3 = new PointF(x3, y3);
            AppInitializer.rotatePoint(centerX, centerY, angle3, PointF3);
            final float angle4 = this.angle;
            final float x4 = rotateRegion.left;
            final float y4 = rotateRegion.bottom;
            final PointF PointF4 = new PointF(x4, y4);
            AppInitializer.rotatePoint(centerX, centerY, angle4, PointF4);
            rotateRegion.topLeft.set(PointF);
            rotateRegion.topRight.set(PointF2);
            rotateRegion.bottomRight.set(PointF3);
            rotateRegion.bottomLeft.set(PointF4);
        }
        // rebuildPath picks the rectangle or the corner polygon by isAngled, not by the flag.
        rebuildPath(rotateRegion);
        return path;
    }

    /**
     * Axis-aligned shapes hit inside a 50-unit band around the edges: for region (100,100,300,300)
     * the outer box is (50,50,350,350) and the inner box is (150,150,250,250), so (120,200) hits
     * and (200,200) misses. If the region is under 100 units wide or tall, the inner box is empty
     * and contains returns false, so the whole outer box counts. Tilted shapes are tested against
     * the stored path instead.
     */
    @Override
    public boolean isHit(PointF mPoint, ShapeBounds drawRegion) {

        if (!isAngled()) {
            final RectF rectOuter = new RectF(drawRegion);
            rectOuter.inset(-50, -50);
            final RectF rectInner = new RectF(drawRegion);
            rectInner.inset(50, 50);
            return rectOuter.contains(mPoint.x, mPoint.y) && !rectInner.contains(mPoint.x, mPoint.y);
        } else {
            // A square of 50 units on each side of the touch point, not a circle, so diagonal
            // reach is larger.
            final RectF hitBorder = new RectF(mPoint.x - 50, mPoint.y - 50, mPoint.x + 50, mPoint.y + 50);
            Path mPath = path;

            ArrayList<PointF> pts = new ArrayList<>();
            // Measures the path field as last built, so isHit needs createPath or rebuildPath to
            // have run for the current corners; an empty path has length 0, yields no samples and
            // returns false.
            PathMeasure pm = new PathMeasure(mPath, false);
            float length = pm.getLength();
            float distance = 0f;
            float[] aCoordinates = new float[2];

            // Samples one point per unit of path length; a path of perimeter 800 gives 800 points.
            while ((distance < length)) {
                pm.getPosTan(distance, aCoordinates, null);
                pts.add(new PointF(aCoordinates[0], aCoordinates[1]));

                distance++;
            }
            for (PointF pointF : pts) {
                if (hitBorder.contains(pointF.x, pointF.y)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void drawControlPoints(Canvas canvas, PointF mPos0, PointF mPos1, PointF mPos2, PointF mPos3) {

    }

    /**
     * Uses the paint field inherited from DrawingTool, so the outline takes that paint's color and
     * stroke.
     */
    public void drawPath(Canvas canvas, ShapeBounds rotationRegion) {
        canvas.drawPath(createPath(rotationRegion), paint);
    }

    /**
     * Copies the drag region into passedRange only for axis-aligned shapes or while a control
     * point is held; otherwise passedRange keeps its previous value.
     */
    @Override
    public void setSelectedRange(ShapeBounds dragRegion, ShapeBounds passedRange, boolean haveControlPoint) {
        if (!isAngled() || haveControlPoint) {
            passedRange.copyFrom(dragRegion);
        }
    }

    /**
     * Sets topLeft, then passes topLeft with topRight and then with bottomLeft to movePoint,
     * choosing angle or angle+180 for the first pair and angle+90 or angle+270 for the second by
     * comparing coordinates. If topLeft coincides with the neighbour, neither branch runs and that
     * neighbour is left unchanged.
     */
    public final void adjustTopLeft(float x, float y, ShapeBounds rotationRegion, final boolean shouldPropagate) {
        rotationRegion.topLeft.set(x, y);
        float distance = (float) AppInitializer.getDistance(rotationRegion.bottomRight, rotationRegion.topRight, rotationRegion.topLeft);
        if (rotationRegion.topLeft.x < rotationRegion.topRight.x
                || rotationRegion.topLeft.y < rotationRegion.topRight.y) {
            AppInitializer.movePoint(distance, this.angle, rotationRegion.topLeft, rotationRegion.topRight);
        } else if (rotationRegion.topLeft.x > rotationRegion.topRight.x
                || rotationRegion.topLeft.y > rotationRegion.topRight.y) {
            AppInitializer.movePoint(distance, this.angle + 180, rotationRegion.topLeft, rotationRegion.topRight);
        }

        distance = (float) AppInitializer.getDistance(rotationRegion.bottomRight, rotationRegion.bottomLeft, rotationRegion.topLeft);
        if (rotationRegion.topLeft.y < rotationRegion.bottomLeft.y
                || rotationRegion.topLeft.x > rotationRegion.bottomLeft.x) {
            AppInitializer.movePoint(distance, this.angle + 90, rotationRegion.topLeft, rotationRegion.bottomLeft);
        } else if (rotationRegion.topLeft.y > rotationRegion.bottomLeft.y
                || rotationRegion.topLeft.x < rotationRegion.bottomLeft.x) {
            AppInitializer.movePoint(distance, this.angle + 270, rotationRegion.topLeft, rotationRegion.bottomLeft);
        }

        // Re-runs the adjustment from the opposite corner at its current position; passing false
        // stops the two methods from calling each other forever.
        if (shouldPropagate) {
            adjustBottomRight(rotationRegion.bottomRight.x, rotationRegion.bottomRight.y, rotationRegion, false);
        }
    }

    /**
     * Same scheme as adjustTopLeft for bottomLeft, with topLeft (angle+270 or +90) and bottomRight
     * (angle or +180) as neighbours; equal coordinates skip the move.
     */
    public final void adjustBottomLeft(float x, float y, ShapeBounds rotationRegion, final boolean shouldPropagate) {
        rotationRegion.bottomLeft.set(x, y);
        float distance = (float) AppInitializer.getDistance(rotationRegion.topRight, rotationRegion.topLeft, rotationRegion.bottomLeft);
        if (rotationRegion.bottomLeft.y > rotationRegion.topLeft.y
                || rotationRegion.bottomLeft.x < rotationRegion.topLeft.x) {
            AppInitializer.movePoint(
                    distance, this.angle + 270, rotationRegion.bottomLeft, rotationRegion.topLeft);
        } else if (rotationRegion.bottomLeft.y < rotationRegion.topLeft.y
                || rotationRegion.bottomLeft.x > rotationRegion.topLeft.x) {
            AppInitializer.movePoint(
                    distance, this.angle + 90, rotationRegion.bottomLeft, rotationRegion.topLeft);
        }
        distance = (float) AppInitializer.getDistance(rotationRegion.topRight, rotationRegion.bottomRight, rotationRegion.bottomLeft);
        if (rotationRegion.bottomLeft.x < rotationRegion.bottomRight.x
                || rotationRegion.bottomLeft.y < rotationRegion.bottomRight.y) {
            AppInitializer.movePoint(
                    distance, this.angle, rotationRegion.bottomLeft, rotationRegion.bottomRight);
        } else if (rotationRegion.bottomLeft.x > rotationRegion.bottomRight.x
                || rotationRegion.bottomLeft.y > rotationRegion.bottomRight.y) {
            AppInitializer.movePoint(
                    distance, this.angle + 180, rotationRegion.bottomLeft, rotationRegion.bottomRight);
        }
        // bottomLeft pairs with topRight for propagation, with false again ending the chain after
        // one step.
        if (shouldPropagate) {
            adjustTopRight(rotationRegion.topRight.x, rotationRegion.topRight.y, rotationRegion, false);
        }
    }

    /**
     * Moves bottomRight and realigns topRight (angle+270 or +90) and bottomLeft (angle+180 or
     * angle); coincident points trigger no move.
     */
    public final void adjustBottomRight(float x, float y, ShapeBounds rotationRegion, final boolean shouldPropagate) {
        rotationRegion.bottomRight.set(x, y);
        float distance = (float) AppInitializer.getDistance(rotationRegion.topLeft, rotationRegion.topRight, rotationRegion.bottomRight);
        if (rotationRegion.bottomRight.y > rotationRegion.topRight.y
                || rotationRegion.bottomRight.x < rotationRegion.topRight.x) {
            AppInitializer.movePoint(
                    distance, this.angle + 270, rotationRegion.bottomRight, rotationRegion.topRight);
        } else if (rotationRegion.bottomRight.y < rotationRegion.topRight.y
                || rotationRegion.bottomRight.x > rotationRegion.topRight.x) {
            AppInitializer.movePoint(
                    distance, this.angle + 90, rotationRegion.bottomRight, rotationRegion.topRight);
        }
        distance = (float) AppInitializer.getDistance(rotationRegion.topLeft, rotationRegion.bottomLeft, rotationRegion.bottomRight);
        if (rotationRegion.bottomRight.x > rotationRegion.bottomLeft.x
                || rotationRegion.bottomRight.y > rotationRegion.bottomLeft.y) {
            AppInitializer.movePoint(
                    distance, this.angle + 180, rotationRegion.bottomRight, rotationRegion.bottomLeft);
        } else if (rotationRegion.bottomRight.x < rotationRegion.bottomLeft.x
                || rotationRegion.bottomRight.y < rotationRegion.bottomLeft.y) {
            AppInitializer.movePoint(
                    distance, this.angle, rotationRegion.bottomRight, rotationRegion.bottomLeft);
        }
        // Completes the pairing topLeft with bottomRight, so a drag on either corner realigns all
        // four.
        if (shouldPropagate) {
            adjustTopLeft(rotationRegion.topLeft.x, rotationRegion.topLeft.y, rotationRegion, false);
        }
    }

    /**
     * anchors must hold at least four entries. Positions come from the edges for axis-aligned
     * shapes and from the stored corners for tilted ones, and every entry in the array is
     * recolored to the paint color and drawn.
     */
    @Override
    public void drawWithHandles(Canvas canvas, ShapeBounds drawRegion, ControlPoint[] anchors) {
        if (!isAngled()) {
            anchors[0].setPosition(drawRegion.left, drawRegion.top);
            anchors[1].setPosition(drawRegion.right, drawRegion.top);
            anchors[2].setPosition(drawRegion.right, drawRegion.bottom);
            anchors[3].setPosition(drawRegion.left, drawRegion.bottom);
        } else {
            anchors[0].setPosition(drawRegion.topLeft.x, drawRegion.topLeft.y);
            anchors[1].setPosition(drawRegion.topRight.x, drawRegion.topRight.y);
            anchors[2].setPosition(drawRegion.bottomRight.x, drawRegion.bottomRight.y);
            anchors[3].setPosition(drawRegion.bottomLeft.x, drawRegion.bottomLeft.y);
        }

        int handleColor = paint.getColor();
        for (int i = 0; i < anchors.length; i++) {
            anchors[i].color = handleColor;
            anchors[i].draw(canvas);
        }
    }

    /**
     * The clockwise rectangle uses the edge fields; the tilted outline uses the four corners and
     * is closed back to topLeft.
     */
    public void rebuildPath(ShapeBounds rotationRegion) {
        path.reset();
        if (!isAngled()) {
            path.addRect(rotationRegion, Path.Direction.CW);
        } else {
            path.moveTo(rotationRegion.topLeft.x, rotationRegion.topLeft.y);
            path.lineTo(rotationRegion.topRight.x, rotationRegion.topRight.y);
            path.lineTo(rotationRegion.bottomRight.x, rotationRegion.bottomRight.y);
            path.lineTo(rotationRegion.bottomLeft.x, rotationRegion.bottomLeft.y);
            path.close();
        }
    }

    /**
     * Only exactly 0, 90 and 180 count as not angled, so 270, 360 or negative values take the
     * tilted path.
     */
    public final boolean isAngled() {
        return angle != 0 && angle != 180 && angle != 90;
    }

    /**
     * Moves topRight and realigns topLeft (angle+180 or angle) and bottomRight (angle+90 or +270);
     * when both branch tests fail because the points coincide, nothing moves.
     */
    public final void adjustTopRight(float x, float y, ShapeBounds rotationRegion, final boolean shouldPropagate) {
        rotationRegion.topRight.set(x, y);
        float distance = (float) AppInitializer.getDistance(rotationRegion.bottomLeft, rotationRegion.topLeft, rotationRegion.topRight);
        if (rotationRegion.topRight.x > rotationRegion.topLeft.x
                || rotationRegion.topRight.y > rotationRegion.topLeft.y) {
            AppInitializer.movePoint(distance, this.angle + 180, rotationRegion.topRight, rotationRegion.topLeft);
        } else if (rotationRegion.topRight.x < rotationRegion.topLeft.x
                || rotationRegion.topRight.y < rotationRegion.topLeft.y) {
            AppInitializer.movePoint(distance, this.angle, rotationRegion.topRight, rotationRegion.topLeft);
        }

        distance = (float) AppInitializer.getDistance(rotationRegion.bottomLeft, rotationRegion.bottomRight, rotationRegion.topRight);
        if (rotationRegion.topRight.y < rotationRegion.bottomRight.y
                || rotationRegion.topRight.x > rotationRegion.bottomRight.x) {
            AppInitializer.movePoint(
                    distance, this.angle + 90, rotationRegion.topRight, rotationRegion.bottomRight);
        } else if (rotationRegion.topRight.y > rotationRegion.bottomRight.y
                || rotationRegion.topRight.x < rotationRegion.bottomRight.x) {
            AppInitializer.movePoint(
                    distance, this.angle + 270, rotationRegion.topRight, rotationRegion.bottomRight);
        }

        // topRight pairs with bottomLeft, mirroring the topLeft and bottomRight pairing.
        if (shouldPropagate) {
            adjustBottomLeft(rotationRegion.bottomLeft.x, rotationRegion.bottomLeft.y, rotationRegion, false);
        }
    }

    /**
     * Writes the axis-aligned box enclosing the current path into destinationRegion; for a tilted
     * shape the box encloses all four rotated corners, so it is larger than the unrotated
     * rectangle.
     */
    public final void computeBounds(ShapeBounds destinationRegion) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        destinationRegion.set(bounds);
    }
}
