/*
 * A RecyclerView that ignores touches delivered the normal way and handles them only when a parent
 * passes them through a, which runs the standard RecyclerView dispatch.
 */
package com.eltara.k.common.payload.ssd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.cq3;

public final class SpecialRecyclerView extends RecyclerView implements cq3 {
    // Touches reach this view only when its parent forwards them explicitly
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean a(MotionEvent motionEvent) {
        // Calls the inherited dispatch directly, bypassing the override above that always returns
        // false.
        return super.dispatchTouchEvent(motionEvent);
    }

    public SpecialRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
