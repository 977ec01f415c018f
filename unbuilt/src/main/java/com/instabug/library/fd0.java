/*
 * A drawable that draws its parent's content and then cuts a rectangular hole out of it. The paint
 * uses DST_OUT, so the filled rectangle P erases whatever lies beneath it. Calling x moves the
 * hole, and it redraws only when the bounds actually change. Erasing needs an offscreen target, so
 * draw gives a host view a hardware layer or otherwise saves a canvas layer and restores it
 * afterwards.
 */
package com.instabug.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class fd0 extends y02 {

    public final RectF P;
    public int Q;
    public final Paint O;

    public fd0() {
        this((ni3)null);
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable.Callback callback = this.getCallback();
        if (callback instanceof View) {
            View view = (View)callback;
            // Type 2 is a hardware layer, which gives DST_OUT an offscreen target.
            if (view.getLayerType() != 2) {
                view.setLayerType(2, null);
            }
        }
        else {
            this.Q = canvas.saveLayer(0.0f, 0.0f, (float)canvas.getWidth(), (float)canvas.getHeight(), null);
        }
        super.draw(canvas);
        canvas.drawRect(this.P, this.O);
        if (!(this.getCallback() instanceof View)) {
            canvas.restoreToCount(this.Q);
        }
    }

    public void x(float n, float n2, float n3, float n4) {
        if (n != this.P.left || n2 != this.P.top || n3 != this.P.right || n4 != this.P.bottom) {
            this.P.set(n, n2, n3, n4);
            this.invalidateSelf();
        }
    }

    public fd0(ni3 state) {
        super(state != null ? state : new ni3());
        this.O = new Paint(1);
        this.O.setStyle(Paint.Style.FILL_AND_STROKE);
        this.O.setColor(-1);
        this.O.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.P = new RectF();
    }
}
