/*
 * Implements the jl0 callbacks by passing this object and the lifecycle owner on to static methods
 * of il0.
 */
package com.eltara.k.common.app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.il0;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.jl0;

public final class ActivityViewBindingDelegate$1 implements jl0 {
    @Override
    public void a(LifecycleOwner lifecycleOwner) {
        il0.b(this, lifecycleOwner);
    }

    @Override
    public void c(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        throw null;
    }

    @Override
    public void d(LifecycleOwner lifecycleOwner) {
        // The names do not line up: d goes to il0.c and g goes to il0.d, while a, e and f match.
        // Keep this mapping when editing.
        il0.c(this, lifecycleOwner);
    }

    @Override
    public void e(LifecycleOwner lifecycleOwner) {
        il0.e(this, lifecycleOwner);
    }

    @Override
    public void f(LifecycleOwner lifecycleOwner) {
        il0.f(this, lifecycleOwner);
    }

    @Override
    public void g(LifecycleOwner lifecycleOwner) {
        il0.d(this, lifecycleOwner);
    }
}
