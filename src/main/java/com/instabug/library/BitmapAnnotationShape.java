/*
 * Draws an annotation backed by a bitmap instead of a path: the constructor stores a bitmap
 * prepared by BitmapUtils, the border is four straight lines between the given corners, handles
 * sit on the corners of the bounds, and bounds pass through unchanged.
 */
package com.instabug.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.library.util.BitmapUtils;

import java.util.Objects;

public class BitmapAnnotationShape extends AnnotationShape {
    public final Context context;

    public BitmapAnnotationShape(Bitmap bitmap, Context context) {
        super(Color.RED);
        this.context = context;
        // With a null bitmap, shapeBitmap and hasBitmap keep whatever values the superclass
        // constructor gave them.
        if (bitmap != null) {
            this.shapeBitmap = BitmapUtils.prepare(bitmap, 18, context);
            this.hasBitmap = true;
        }
    }

    @Override
    public Path getPath(ShapeBounds bounds) {
        // This shape has no outline path, so callers get null here.
        return null;
    }

    @Override
    public void drawBorder(Canvas canvas, PointF corner1, PointF corner2, PointF corner3, PointF corner4) {
        // Lines join corners 1-2, 1-4, 2-3 and 3-4, so the four corners must arrive in order
        // around the quadrilateral.
        DrawingUtils.drawLine(canvas, corner1, corner2, this.paint);
        DrawingUtils.drawLine(canvas, corner1, corner4, this.paint);
        DrawingUtils.drawLine(canvas, corner2, corner3, this.paint);
        DrawingUtils.drawLine(canvas, corner3, corner4, this.paint);
    }

    @Override
    public void drawHandles(Canvas canvas, ShapeBounds bounds, ControlPoint[] handles) {
        Objects.requireNonNull(bounds);
        // Corners go top-left, top-right, bottom-right, bottom-left. The handles array may hold at
        // most four entries, because a fifth index throws ArrayIndexOutOfBoundsException.
        PointF[] corners = {new PointF(bounds.left, bounds.top), new PointF(bounds.right, bounds.top), bounds.getBottomRight(), new PointF(bounds.left, bounds.bottom)};
        for (int i = 0; i < handles.length; i++) {
            handles[i].position = corners[i];
            handles[i].color = Instabug.getPrimaryColor();
            handles[i].draw(canvas);
        }
    }

    @Override
    public void adjustBounds(ShapeBounds source, ShapeBounds target, boolean flag) {
        // The flag is ignored, and target is set from source with no adjustment.
        target.copyFrom(source);
    }

    @Override
    public void drawBitmap(Canvas canvas, Bitmap bitmap, float left, float top) {
        // A null paint draws the bitmap with default settings.
        canvas.drawBitmap(bitmap, left, top, null);
    }
}
