/*
 * Abstract base for shapes drawn on a Canvas. Each tool owns a round-capped, anti-aliased stroke
 * paint in the given color and width, plus a separate overlay paint and a selected flag.
 * Subclasses decide how to build the path, hit-test touches, draw segments, control points and
 * handles, and apply ranges within ShapeBounds.
 */
package com.instabug.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.io.Serializable;

public abstract class DrawingTool implements Serializable {
    public boolean selected = false;
    public Paint paint;
    /**
     * Only its color is set, so it keeps Paint's default fill style rather than the stroke style
     * of paint.
     */
    public final Paint overlayPaint;

    public DrawingTool(int color, float strokeWidth) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setColor(0x80000000); // 50% transparent black for overlay
    }

    public abstract void setRange(ShapeBounds range, ShapeBounds bounds, int min, int max);

    public abstract void setSelectedRange(ShapeBounds range, ShapeBounds bounds, boolean isSelected);
    public abstract boolean isHit(PointF touchPoint, ShapeBounds bounds);

    public abstract void drawSegment(Canvas canvas, ShapeBounds bounds, ShapeBounds visibleBounds);
    public abstract void drawControlPoints(Canvas canvas, PointF p1, PointF p2, PointF p3, PointF p4);

    public abstract Path createPath(ShapeBounds bounds);
    public abstract void drawWithHandles(Canvas canvas, ShapeBounds bounds, ControlPoint[] handles);
}
