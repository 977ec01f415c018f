/*
 * A text input that draws a suffix string just after the typed text when it is focused or holds
 * non-blank text. The suffix uses the text color when there is text and the hint color otherwise.
 * The suffix and its minimum x position come from styled attributes read in the constructor. The
 * paint's typeface and size are copied from the view in onFinishInflate. Text watchers are tracked
 * in a set, so a watcher added twice is registered once and clearTextWatchers can remove every
 * tracked one. setSuffix redraws only when the value changes.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;
import com.instabug.library.fj4;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.m23;
import com.eltara.k.common.app.ExtensionKt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public final class TextInputEditTextWithSuffix extends TextInputEditText {
    public static final int DEFAULT_FLAG = 0;
    public String suffix;
    public float suffixMinX;
    public TextPaint suffixPaint;
    /**
     * Watchers registered through addTextChangedListener, kept so clearTextWatchers can remove
     * them.
     */
    public Set<TextWatcher> watchers;

    /**
     * Returns the current text color for non-empty text and the hint color for null or empty text;
     * "^ true" negates the emptiness test.
     */
    private final int getTextColor() {
        CharSequence text = getText();
        String obj = text == null ? null : text.toString();
        return (obj == null || obj.length() == 0) ^ true ? getCurrentTextColor() : getCurrentHintTextColor();
    }

    public TextInputEditTextWithSuffix(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
        this.suffixPaint = new TextPaint();
        this.watchers = new HashSet<>();
        this.suffix = "";
        // Index 0 of the attribute array is read as the suffix and index 1 as the minimum x
        // position.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, m23.a, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026hSuffix, defStyleAttr, 0)");
        String string = obtainStyledAttributes.getString(0);
        // A missing suffix attribute becomes the empty string, so nothing visible is drawn.
        this.suffix = string == null ? "" : string;
        // Defaults to 0, so the suffix then sits directly after the text and padding.
        this.suffixMinX = obtainStyledAttributes.getDimension(1, 0);
        // The TypedArray is recycled only after both values are read; it must not be used
        // afterwards.
        obtainStyledAttributes.recycle();
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        Intrinsics.checkNotNullParameter(watcher, "watcher");
        // Only a watcher not already in the set reaches super, so adding the same watcher twice
        // never makes it fire twice. One added by the superclass constructor, before the set
        // exists, reaches super untracked.
        if (this.watchers == null || this.watchers.add(watcher)) {
            super.addTextChangedListener(watcher);
        }
    }

    public final void clearTextWatchers() {
        // Calls super directly, so the overridden removal does not modify the set while it is
        // being iterated.
        Iterator<TextWatcher> it = this.watchers.iterator();
        while (it.hasNext()) {
            super.removeTextChangedListener(it.next());
        }
        this.watchers.clear();
    }

    @Override
    public void onDraw(Canvas c) {
        Intrinsics.checkNotNullParameter(c, "c");
        super.onDraw(c);
        // The color is recomputed on every draw, so the suffix changes between hint and text color
        // as the text empties or fills.
        this.suffixPaint.setColor(getTextColor());
        float paddingLeft = getPaddingLeft();
        // The text width is measured with the suffix paint, so it matches the drawn text only once
        // onFinishInflate has copied the size and typeface.
        int textWidth = (int) this.suffixPaint.measureText(String.valueOf(getText()));
        // With paddingLeft 16 and suffixMinX 200, text 120 px wide puts the suffix at max(136,
        // 200) = 200, and text 250 px wide puts it at 266.
        if (hasFocus() || ExtensionKt.isNotNullOrBlank(getText())) {
            String suffixText = this.suffix;
            // The suffix follows the typed text, but never starts before suffixMinX
            c.drawText(suffixText == null ? "" : suffixText, Math.max(textWidth + paddingLeft, this.suffixMinX), getBaseline(), this.suffixPaint);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These paint settings are applied only when the view is inflated from XML.
        this.suffixPaint.setTypeface(getTypeface());
        this.suffixPaint.setTextSize(getTextSize());
        this.suffixPaint.setAntiAlias(true);
        this.suffixPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Back key while focused
        if (keyCode == 4 && hasFocus()) {
            // fj4 runs 200 ms later; the event itself is still passed to super unchanged.
            postDelayed(new fj4(this), 200L);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        Intrinsics.checkNotNullParameter(watcher, "watcher");
        // The watcher leaves the set before the superclass removes it, keeping the two
        // registrations in step.
        this.watchers.remove(watcher);
        super.removeTextChangedListener(watcher);
    }

    public final void setSuffix(String suffix) {
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        // An unchanged suffix skips invalidate and so avoids a redundant redraw.
        if (Intrinsics.areEqual(this.suffix, suffix)) {
            return;
        }
        this.suffix = suffix;
        invalidate();
    }
}
