/*
 * Wraps a font callback so that a retrieved typeface is first applied to the given paint and then
 * forwarded; failures pass straight through to the wrapped callback.
 */
package com.instabug.library;

import android.graphics.Typeface;
import android.text.TextPaint;

public class TypefaceCallbackDelegate extends FontCallback {
    public final FontApplier fontApplier;
    public final TextPaint paint;
    public final FontCallback delegate;

    public TypefaceCallbackDelegate(FontApplier fontApplier, TextPaint paint, FontCallback delegate) {
        super(2);
        this.fontApplier = fontApplier;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void onFailed(int reason) {
        delegate.onFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean flag) {
        // Applying the typeface before forwarding lets the wrapped callback see the paint already
        // using it.
        fontApplier.applyTypeface(paint, typeface);
        delegate.onFontRetrieved(typeface, flag);
    }
}
