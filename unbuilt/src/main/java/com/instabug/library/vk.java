/*
 * Implements mg4.a and only stores the BottomSheetBehavior and the boolean given to the
 * constructor.
 */
package com.instabug.library;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class vk implements mg4.a {

    public final BottomSheetBehavior b;
    public final boolean a;

    public vk(BottomSheetBehavior behavior, boolean expanded) {
        this.b = behavior;
        a = expanded;
    }
}
