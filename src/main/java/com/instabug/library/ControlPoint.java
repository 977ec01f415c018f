/*
 * Holds a handle's position and colour and paints it with one Paint that is reused on every draw.
 */
package com.instabug.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

/** A handle at a corner of a drawn shape, by which the user drags it: a filled circle with a white ring. */
public class ControlPoint {
    static final float RADIUS = 18f;
    public PointF position = new PointF();
    public int color;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setPosition(float x, float y) {
        // Replaces the point rather than changing it, so anyone holding the old PointF keeps the
        // old coordinates.
        position = new PointF(x, y);
    }

    public void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(position.x, position.y, RADIUS, paint);
        paint.setColor(color);
        // A white circle of radius 18, then a radius-14 circle in colour on top, leaves a 4-pixel
        // white ring. While color is 0 (transparent), the handle looks plain white.
        canvas.drawCircle(position.x, position.y, RADIUS - 4f, paint);
    }
}
