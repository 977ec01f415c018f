/*
 * Runnable that makes the holder's view a visible, slides it up so its bottom lines up with the
 * bottom of the screen, and then sets r.b to true.
 */
package com.instabug.library;

import android.app.Activity;
import android.view.View;

import com.instabug.library.util.ScreenUtility;

public class k15 implements Runnable {

    public final com.instabug.chat.u r;
    public final Activity q;

    public k15(com.instabug.chat.u holder, Activity activity) {
        this.r = holder;
        this.q = activity;
    }

    @Override
    public void run() {
        r.a.setVisibility(View.VISIBLE);
        // The target y is the screen height minus the view height. For example, 2000 - 300 = 1700.
        // setListener(null) removes any listener still attached to this animator.
        r.a.animate()
                .y(ScreenUtility.getScreenHeight(q) - r.a.getHeight())
                .setListener(null)
                .start();
        r.b = true;
    }
}
