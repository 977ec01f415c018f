/*
 * Wraps an Animator so that the np.a callback a ends it; the fragment argument is not stored.
 */
package com.instabug.library;

import android.animation.Animator;

public class vl0 implements np.a {
    public final Animator a;

    public vl0(androidx.fragment.app.c owner, Animator animator) {
        this.a = animator;
    }

    @Override
    public void a() {
        this.a.end();
    }
}
