/*
 * Keeps a mutable ARGB_8888 copy of the given bitmap and draws it stretched over the whole view.
 * On each finger lift, it maps the drag's start and end from view pixels to bitmap pixels and
 * strokes a rectangle into that copy. getAnnotatedBitmap therefore returns the edited pixels.
 */
package com.instabug.bug;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.instabug.library.AngledBoundsShape;
import com.instabug.library.ShapeBounds;

/** The screenshot being annotated: a drag draws a red rectangle from where it starts to where it ends. */
public class AnnotationView extends View {
    static final float STROKE_WIDTH = 6f;
    Bitmap bitmap;
    float startX, startY;

    public AnnotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setBitmap(Bitmap bitmap) {
        // The copy is made mutable so a Canvas can draw into it later.
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        invalidate();
    }

    Bitmap getAnnotatedBitmap() {
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && bitmap != null) {
            // This is the ratio of bitmap pixels to view pixels. For example, a 1080-wide bitmap
            // in a 540-wide view gives 2, so a touch at x 100 lands at 200. A view of zero size
            // falls back to 1.
            float scaleX = getWidth() > 0 ? (float) bitmap.getWidth() / getWidth() : 1f;
            float scaleY = getHeight() > 0 ? (float) bitmap.getHeight() / getHeight() : 1f;
            ShapeBounds bounds = new ShapeBounds();
            // min and max order the corners, so a drag up or to the left still gives left below
            // right and top below bottom.
            bounds.set(Math.min(startX, event.getX()) * scaleX, Math.min(startY, event.getY()) * scaleY,
                    Math.max(startX, event.getX()) * scaleX, Math.max(startY, event.getY()) * scaleY);
            new AngledBoundsShape(Color.RED, STROKE_WIDTH, 0).drawSegment(new Canvas(bitmap), bounds, bounds);
            invalidate();
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture,
        // ACTION_UP included, coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            // Drawing into the view's full rect scales the bitmap by the inverse of the ratios
            // used in onTouchEvent, so rectangles appear where they were dragged.
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
