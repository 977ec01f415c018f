/*
 * CoordinatorLayout behavior that first lets the parent lay out the child, then applies an offset
 * through a bg4 helper created on the first layout. An offset set before that layout is only
 * stored in pendingOffset. onLayoutChild applies it once the helper exists and then resets it to
 * 0.
 */
package com.instabug.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public int pendingOffset;
    public bg4 viewOffsetHelper;

    public ViewOffsetBehavior() {
        this.pendingOffset = 0;
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pendingOffset = 0;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        this.layoutChild(parent, child, layoutDirection);
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new bg4(child);
        }
        bg4 viewOffsetHelper = this.viewOffsetHelper;
        // After every layout, the helper's b and c are refreshed from the child's new top and left
        // before a() is called.
        viewOffsetHelper.b = viewOffsetHelper.a.getTop();
        viewOffsetHelper.c = viewOffsetHelper.a.getLeft();
        this.viewOffsetHelper.a();
        // A pending offset is applied only once, and a() runs again only when the value differs
        // from the helper's current d.
        if (this.pendingOffset != 0) {
            bg4 viewOffsetHelper2 = this.viewOffsetHelper;
            int pendingOffset = this.pendingOffset;
            if (viewOffsetHelper2.d != pendingOffset) {
                viewOffsetHelper2.d = pendingOffset;
                viewOffsetHelper2.a();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    /**
     * Returns true only when the helper exists and the value changed. Before the first layout, the
     * offset is stored for onLayoutChild and false is returned.
     */
    public boolean setTopAndBottomOffset(int offset) {
        bg4 viewOffsetHelper = this.viewOffsetHelper;
        if (viewOffsetHelper != null) {
            if (viewOffsetHelper.d != offset) {
                viewOffsetHelper.d = offset;
                viewOffsetHelper.a();
                return true;
            }
            return false;
        }
        this.pendingOffset = offset;
        return false;
    }

    /**
     * Returns 0 until the first layout, even if a pending offset has been set.
     */
    public int getTopAndBottomOffset() {
        bg4 viewOffsetHelper = this.viewOffsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.d;
        }
        return 0;
    }
}
