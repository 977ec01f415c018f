/*
 * Text span that puts a fixed typeface on the paint for both drawing and measuring. When the
 * paint's current typeface has bold or italic styles that the new one lacks, the companion fakes
 * them with fake-bold text and a negative skew. The constructor's string argument is ignored, and
 * the superclass gets a null family.
 */
package com.instabug.library;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StyledTypefaceSpan extends TypefaceSpan {
    public static final Companion companion = new Companion(null);
    public final Typeface typeface;

    public StyledTypefaceSpan(Typeface typeface, String str) {
        super((String) null);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        Companion.applyTypeface(companion, textPaint, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        Companion.applyTypeface(companion, textPaint, this.typeface);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        // Fakes the bold/italic styles the previous typeface had but the new one lacks
        public static final void applyTypeface(Companion companion, Paint paint, Typeface typeface) {
            Typeface typeface2 = paint.getTypeface();
            // Keeps the style bits that only the old typeface has: for example, an old BOLD_ITALIC
            // (3) over a new ITALIC (2) gives 3 & ~2 = 1, so only bold is faked; with no old
            // typeface the result is 0.
            int style = (typeface2 == null ? 0 : typeface2.getStyle()) & (typeface.getStyle() ^ -1);
            if ((style & 1) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((style & 2) != 0) {
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(typeface);
        }
    }
}
