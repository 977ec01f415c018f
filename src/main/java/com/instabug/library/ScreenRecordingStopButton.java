/*
 * Icon button identified as the screen-recording stop control. init gives it a size setting and
 * the instabug_video_stop_button id. getIconDrawable builds a ShapeDrawable that draws a stroked
 * circle around a filled rounded square. The accessibility label comes from
 * getButtonContentDescription.
 */
package com.instabug.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;

public class ScreenRecordingStopButton extends BaseIconButton {

    public ScreenRecordingStopButton(Context context) {
        super(context, null);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        setSize(1);
        setId(R.id.instabug_video_stop_button);
    }

    @Override
    public int getButtonContentDescription() {
        return R.string.ibg_scren_recording_stop_btn_content_description;
    }

    @Override
    public Drawable getIconDrawable() {
        // Dimensions are read once when the drawable is built and captured by the shape, so a
        // later dimension change needs a new drawable.
        final float iconSize = getDimensionSize(R.dimen.instabug_fab_icon_size_mini);
        final float dimensionSize = getDimensionSize(R.dimen.instabug_fab_size_mini);
        final float radius = iconSize / 2;
        final float strokeWidth = getDimensionSize(R.dimen.instabug_fab_circle_icon_stroke);
        Shape circularIconShape = new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {

                // The colour is chosen on every draw from isEnabled, so toggling enabled state
                // changes the icon at the next redraw without rebuilding it.
                if (isEnabled()) {
                    paint.setColor(Color.RED);
                } else {
                    paint.setColor(Color.parseColor("#D1D1D6"));
                }

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);

                //Draw circle
                canvas.drawCircle(radius, radius, dimensionSize / 2, paint);

                paint.setStyle(Paint.Style.FILL);
                // The square spans 0 to iconSize and is inset by half the stroke on each side.
                // With iconSize 24 and stroke 2 it becomes (1, 1, 23, 23) with 4-pixel corner
                // radii.
                RectF rect = new RectF(0, 0, iconSize, iconSize);
                float insetStoke = strokeWidth / 2;
                rect.inset(insetStoke, insetStoke);
                canvas.drawRoundRect(rect, 4, 4, paint);
            }
        };

        ShapeDrawable shape = new ShapeDrawable(circularIconShape);
        Paint paint = shape.getPaint();
        // Anti-aliasing is set on the drawable's own paint, which ShapeDrawable passes to
        // Shape.draw.
        paint.setAntiAlias(true);
        return shape;
    }
}
