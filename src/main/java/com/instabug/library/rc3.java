/*
 * Declares the SSD table's view and measures text with the fragment's own paints.
 */
package com.instabug.library;

import android.graphics.Paint;

import com.eltara.k.common.payload.ssd.SSDFragment;

/** View contract of the SSD table screen (SSDFragment): its screen size, the empty text and table, and text measured in its paints. */
public interface rc3 extends SsdView {

    int getScreenWidth();

    float dpToPx(int dp);

    void hideEmptyText();

    void hideScrollView();

    /** Values in the small paint, headers in the extra bold one, the rest in the semibold one. */
    @Override
    default int measureText(String text, boolean emphasized, boolean small) {
        SSDFragment fragment = (SSDFragment) this;
        // Small wins over emphasized, so both true pick the small paint; the cast means only
        // SSDFragment can use this default.
        Object paint = (small ? fragment.smallPaint : emphasized ? fragment.extraBoldPaint : fragment.semiboldPaint).getValue();
        return fragment.measureTextWidth((Paint) paint, text);
    }
}
