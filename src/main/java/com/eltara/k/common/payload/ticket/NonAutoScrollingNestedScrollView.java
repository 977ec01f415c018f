package com.eltara.k.common.payload.ticket;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

/**
 * A NestedScrollView that stays put when a child asks to be shown, so the ticket keeps its scroll
 * position on focus changes.
 */
public final class NonAutoScrollingNestedScrollView extends NestedScrollView {

    /**
     * The style attribute is passed as 0, so only the XML attributes and the view's defaults
     * apply.
     */
    public NonAutoScrollingNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
    }

    // Ignores a child's request to be brought on screen, so focus changes do not scroll the view.
    @Override
    public boolean requestChildRectangleOnScreen(View view, Rect rect, boolean z) {
        return false;
    }
}
