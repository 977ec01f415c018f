/*
 * Filters views by whether a fixed screen coordinate, given at construction, falls on them, for
 * use wherever an RxJava Predicate is expected.
 */
package com.instabug.library;

import io.reactivex.functions.Predicate;
import android.view.View;

public class ScreenPointPredicate implements Predicate {
    public final float left;
    public final float top;

    public ScreenPointPredicate(float f7, float f10) {
        this.left = f7;
        this.top = f10;
    }

    // True when the stored screen point lies inside the view's on-screen bounds
    @Override // com.instabug.library.Predicate
    public boolean test(Object obj) throws Exception {
        View view = (View) obj;
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int i10 = iArr[0];
        int i11 = iArr[1];
        int i12 = iArr[0];
        int width = view.getWidth() + i12;
        int i13 = iArr[1];
        int height = view.getHeight() + i13;
        float f7 = this.left;
        // Bounds are half-open: for a view at x 100 with width 50, a point at x 100 passes but x
        // 150 does not; the same holds vertically with the height.
        if (f7 >= i10 && f7 < width) {
            float f10 = this.top;
            return f10 >= i11 && f10 < height;
        }
        return false;
    }
}
