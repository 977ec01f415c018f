/*
 * A TextView that paints white text over a dark gray rounded rectangle with a triangular pointer
 * on its right edge. The constructor sets the pointer size to 7dp and derives the corner radius
 * and padding from it. onMeasure keeps the normal measured size, then sizes the rectangle and
 * rebuilds the triangle path; onDraw paints both before the text, so the shape only matches the
 * view after a measure pass.
 */
package com.instabug.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

public class SpeechBubbleTextView extends TextView {
    public Path arrowPath;
    public PointF arrowLeft;
    public PointF arrowRight;
    public PointF arrowTip;
    public float arrowSize;
    public Paint fillPaint;
    public RectF bubbleRect;
    public float cornerRadius;

    public SpeechBubbleTextView(Context context) {
        super(context);

        setTextColor(Color.WHITE);
        bubbleRect = new RectF();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.DKGRAY);
        fillPaint.setStyle(Paint.Style.FILL);

        arrowSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f,
                getContext().getResources().getDisplayMetrics());
        // Corners are rounded by half the pointer size, for example 7px on a screen where 7dp is
        // 14px.
        cornerRadius = arrowSize / 2f;

        // The right padding adds one extra pointer size to keep text clear of the triangle; at
        // 14px per pointer the padding is 21, 14, 35 and 14 pixels.
        setPadding((int) (arrowSize * 1.5), (int) arrowSize,
                (int) (arrowSize * 1.5 + arrowSize), (int) arrowSize);

        arrowTip = new PointF();
        arrowLeft = new PointF();
        arrowRight = new PointF();
        arrowPath = new Path();

    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, fillPaint);
        canvas.drawPath(arrowPath, fillPaint);

        // super.onDraw runs last so the text is drawn on top of the bubble and pointer.
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int desiredHeight = getMeasuredHeight();
        int desiredWidth = getMeasuredWidth();
        setMeasuredDimension(desiredWidth, desiredHeight);

        // Left and top stay at 0 from the new RectF, and the right edge stops one pointer size
        // short so the triangle fills the gap up to the view edge.
        bubbleRect.right = desiredWidth - arrowSize;
        bubbleRect.bottom = desiredHeight;

        // The tip sits on the view's right edge, halfway down the rectangle.
        arrowTip.x = desiredWidth;
        arrowTip.y = bubbleRect.centerY();

        final float diagonalLength = (float) (arrowSize / Math.cos(45));
        GeometryUtils.pointAtAngle(diagonalLength, 225, arrowTip, arrowLeft);
        GeometryUtils.pointAtAngle(diagonalLength, 135, arrowTip, arrowRight);

        // The path is reset first, so each measure pass holds a single triangle.
        arrowPath.reset();
        arrowPath.moveTo(arrowLeft.x, arrowLeft.y);
        arrowPath.lineTo(arrowTip.x, arrowTip.y);
        arrowPath.lineTo(arrowRight.x, arrowRight.y);
        arrowPath.close();

    }
}
