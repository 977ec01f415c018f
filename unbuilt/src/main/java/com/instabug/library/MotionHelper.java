/*
 * Helper that reads two boolean flags from its XML attributes and keeps a progress value. Setting
 * progress also gathers the views it refers to from its parent layout, and its two transition
 * callbacks do nothing.
 */
package com.instabug.library;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MotionHelper extends androidx.constraintlayout.widget.a implements MotionLayout.MotionListener {
    public float progress;
    public boolean useAnimation;
    public boolean useStaticFlag;
    public View[] views;

    protected MotionHelper() {
        super(null);
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int i, int i2, float f) {
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int i, int i2) {
    }

    /**
     * Reads Styleables.MOTION_HELPER: index 1 sets useAnimation and index 0 sets useStaticFlag,
     * each defaulting to the field's current value, and other indexes are ignored. A null
     * AttributeSet leaves both flags unchanged, and the TypedArray is recycled after the loop.
     */
    @Override
    public void j(AttributeSet attributeSet) {
        super.j(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.MOTION_HELPER);
            for (int i = 0; i < obtainStyledAttributes.getIndexCount(); i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    this.useAnimation = obtainStyledAttributes.getBoolean(index, this.useAnimation);
                } else if (index == 0) {
                    this.useStaticFlag = obtainStyledAttributes.getBoolean(index, this.useStaticFlag);
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    public void setProgress(float f) {
        this.progress = f;
        // With r above zero the parent is cast to ConstraintLayout, so a parent of another type
        // throws ClassCastException. With r at zero or below, the parent only needs to be a
        // ViewGroup.
        int i = this.r;
        if (i > 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] viewArr = this.w;
            // The w array is reused when its length already equals r and replaced otherwise. Each
            // slot from 0 to r-1 is then refilled from the parent's d, using q at the same index.
            if (viewArr == null || viewArr.length != this.r) {
                this.w = new View[this.r];
            }
            for (int i2 = 0; i2 < this.r; i2++) {
                this.w[i2] = constraintLayout.d(this.q[i2]);
            }
            this.views = this.w;
            for (View view : this.views) {
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getParent();
        for (int i3 = 0; i3 < viewGroup.getChildCount(); i3++) {
            View childAt = viewGroup.getChildAt(i3);
            boolean z = childAt instanceof MotionHelper;
        }
    }
}
