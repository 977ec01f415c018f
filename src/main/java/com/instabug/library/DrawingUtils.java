/*
 * A static helper with no instances; drawLine draws a straight segment between the two points'
 * coordinates with the given paint.
 */
package com.instabug.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/** Drawing steps the annotation shapes share. */
public final class DrawingUtils {
    private DrawingUtils() {
    }

    public static void drawLine(Canvas canvas, PointF from, PointF to, Paint paint) {
        canvas.drawLine(from.x, from.y, to.x, to.y, paint);
    }
}
