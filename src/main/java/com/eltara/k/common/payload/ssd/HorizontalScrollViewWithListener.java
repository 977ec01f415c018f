/*
 * A horizontal scroll view that reports each horizontal scroll offset to an optional callback.
 * Before handling a touch itself, it offers the touch to child views that implement cq3. Touches
 * go first to those children through cq3.a and then always to the normal scroll handling, so a
 * child can react to a touch and the view still scrolls.
 */
package com.eltara.k.common.payload.ssd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.instabug.library.cq3;
import androidx.core.view.ViewGroupKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class HorizontalScrollViewWithListener extends HorizontalScrollView {
    /**
     * Called with the new horizontal offset on every scroll change; when null, no one is notified.
     */
    public Function1<? super Integer, Unit> listener;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (listener != null) {
            listener.invoke(l);
        }
    }

    public HorizontalScrollViewWithListener(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consumedByChild = false;

        // Offer the touch to children that handle touches themselves before scrolling
        Iterator<View> children = ViewGroupKt.iterator(this);
        while (children.hasNext()) {
            View child = children.next();
            cq3 handler = (child instanceof cq3) ? (cq3) child : null;
            // consumedByChild is overwritten for each child, so it ends true only when the loop
            // broke on a child that returned true; children that do not implement cq3 count as
            // false.
            consumedByChild = handler != null ? handler.a(ev) : false;
            if (consumedByChild) break;
        }

        // super runs even after a child consumed the event, so scrolling keeps working; e.g. child
        // true and super false gives true.
        return super.dispatchTouchEvent(ev) || consumedByChild;
    }

    public final void setListener(Function1<? super Integer, Unit> listener) {
        this.listener = listener;
    }

    public final Function1<Integer, Unit> getListener() {
        return (Function1<Integer, Unit>) listener;
    }
}
