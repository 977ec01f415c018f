/*
 * The base for annotation shapes. It fixes the stroke paint, and subclasses supply the path for
 * given bounds, the border, the handles, bounds adjustment and bitmap drawing.
 */
package com.instabug.library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

/** A shape laid over the screenshot being annotated, stroked in its colour, possibly showing a bitmap. */
public abstract class AnnotationShape {
    public final Paint paint;
    public Bitmap shapeBitmap;
    public boolean hasBitmap;

    public AnnotationShape(int color) {
        // An anti-aliased 4-pixel stroke with no fill, so shapes are outlined over the screenshot
        // rather than covering it.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    public abstract Path getPath(ShapeBounds bounds);

    public abstract void drawBorder(Canvas canvas, PointF corner1, PointF corner2, PointF corner3, PointF corner4);

    public abstract void drawHandles(Canvas canvas, ShapeBounds bounds, ControlPoint[] handles);

    public abstract void adjustBounds(ShapeBounds source, ShapeBounds target, boolean flag);

    public abstract void drawBitmap(Canvas canvas, Bitmap bitmap, float left, float top);
}
