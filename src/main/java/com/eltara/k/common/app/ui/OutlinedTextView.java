/*
 * A text view that can paint a coloured outline around its text. setStrokeWidthDp and
 * setStrokeColor store the outline settings and request a redraw. onDraw uses them, temporarily
 * swapping the paint style and text colour for the outline pass and then restoring them. The
 * drawingStroke flag, shared with invalidate, stops those temporary colour changes from requesting
 * further redraws.
 */
package com.eltara.k.common.app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class OutlinedTextView extends AppCompatTextView {
    /**
     * True only from the start to the end of the two-pass draw in onDraw.
     */
    public boolean drawingStroke;
    /**
     * The text colour in effect before the outline colour is swapped in; it is restored for the
     * fill pass.
     */
    public int savedTextColor;
    public ColorStateList strokeColor;
    /**
     * Despite the name, this holds pixels, because the setter multiplies by display density; the
     * default 0 disables the outline.
     */
    public float strokeWidthDp;

    public OutlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        new LinkedHashMap<>();
        // -1 as an ARGB int is opaque white, the default outline colour.
        ColorStateList valueOf = ColorStateList.valueOf(-1);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(Color.WHITE)");
        this.strokeColor = valueOf;
    }

    public final ColorStateList getStrokeColor() {
        return this.strokeColor;
    }

    public final float getStrokeWidthDp() {
        return this.strokeWidthDp;
    }

    // Color changes made while drawing the outline must not schedule another draw
    @Override
    public void invalidate() {
        final boolean drawingStroke = this.drawingStroke;
        if (!drawingStroke) {
            super.invalidate();
        }
    }

    // Draws the text twice: first as an outline in the stroke color, then filled in its own color
    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // A zero or negative width skips the outline and does a single normal draw.
        if (this.strokeWidthDp > 0f) {
            this.drawingStroke = true;
            this.savedTextColor = getCurrentTextColor();
            final Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            final Paint paint2 = getPaint();
            // A Paint stroke is centred on the glyph edges, so half of it falls inside and is
            // covered by the later fill pass.
            paint2.setStrokeWidth(this.strokeWidthDp);
            // setTextColor normally invalidates the view; that request is dropped while
            // drawingStroke is set.
            setTextColor(this.strokeColor);
            super.onDraw(canvas);
            setTextColor(this.savedTextColor);
            final Paint paint3 = getPaint();
            // FILL is restored before the second pass, so the text is drawn solid on top of the
            // outline.
            paint3.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
            // Cleared after both passes, so later invalidate calls redraw again.
            this.drawingStroke = false;
        }
        else {
            super.onDraw(canvas);
        }
    }

    public final void setStrokeColor(ColorStateList value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.strokeColor = value;
        invalidate();
    }

    public final void setStrokeWidthDp(float num) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Converts dp to pixels, for example 2 dp at density 2.75 gives 5.5 px.
        this.strokeWidthDp = num * context.getResources().getDisplayMetrics().density;
        invalidate();
    }
}
