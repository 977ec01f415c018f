/*
 * Measures text width with a TextPaint and caches the result until the cache is marked dirty. A
 * text appearance spec configures the paint. Its font callback marks the cache dirty and asks the
 * weakly held Callback to invalidate when a typeface arrives late or fails to load.
 * updateTextAppearance applies a new spec to the paint and sets the paint's drawable state from
 * the callback. It then tells the callback to invalidate and re-apply its state.
 */
package com.instabug.library;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class TextMeasure {
    public TextAppearanceSpec textAppearance;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public float width;
    public final FontCallback typefaceCallback = new FontCallback(2) {
        @Override
        public void onFailed(int i) {
            TextMeasure.this.dirty = true;
            Callback callback = TextMeasure.this.callbackRef.get();
            if (callback != null) {
                callback.invalidate();
            }
        }

        @Override
        public void onRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            // A font resolved synchronously arrives during updateTextAppearance, which already
            // marks the cache dirty and notifies the callback, so only late fonts act here.
            if (!fontResolvedSynchronously) {
                TextMeasure.this.dirty = true;
                Callback callback = TextMeasure.this.callbackRef.get();
                if (callback != null) {
                    callback.invalidate();
                }
            }
        }
    };
    public boolean dirty = true;
    /**
     * Held weakly so this helper does not keep its owner alive; every use checks for a cleared
     * reference.
     */
    public WeakReference<Callback> callbackRef = new WeakReference<Callback>(null);

    public TextMeasure(TextMeasure.Callback callback) {
        this.callbackRef = new WeakReference<Callback>(callback);
    }

    public float measureText(String text) {
        // The cache is not keyed on the text: after one measurement any string gets the stored
        // width until dirty is set again, and null text measures as 0.
        if (!this.dirty) {
            return this.width;
        } else {
            float measureText = text == null ? 0.0F : this.paint.measureText((CharSequence) text, 0, text.length());
            this.width = measureText;
            this.dirty = false;
            return measureText;
        }
    }

    public void updateTextAppearance(TextAppearanceSpec textAppearance, Context context) {
        // Specs are compared by reference, so passing the same spec object again does nothing,
        // even if its contents changed.
        if (this.textAppearance != textAppearance) {
            this.textAppearance = textAppearance;
            if (textAppearance != null) {
                textAppearance.updateMeasureState(context, this.paint, this.typefaceCallback);
                TextMeasure.Callback callback = this.callbackRef.get();
                if (callback != null) {
                    // The drawable state is copied onto the paint before updateDrawState, so the
                    // draw state is derived from the owner's current state.
                    this.paint.drawableState = callback.getState();
                }
                textAppearance.updateDrawState(context, this.paint, this.typefaceCallback);
                this.dirty = true;
            }
            // The callback is notified even when the new spec is null, but in that case the cache
            // keeps its dirty flag as it was.
            TextMeasure.Callback callback = this.callbackRef.get();
            if (callback != null) {
                callback.invalidate();
                callback.onStateChange(callback.getState());
            }
        }
    }

    public interface Callback {
        void invalidate();

        int[] getState();

        boolean onStateChange(int[] stateSet);
    }
}
