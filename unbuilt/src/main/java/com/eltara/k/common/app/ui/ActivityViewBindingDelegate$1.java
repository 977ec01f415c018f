package com.eltara.k.common.app.ui;

import com.instabug.library.hy4;
import com.instabug.library.il0;
import com.instabug.library.it1;
import com.instabug.library.jl0;

public final class ActivityViewBindingDelegate$1 implements jl0 {
    @Override
    public void a(it1 lifecycleOwner) {
        // Every other callback forwards this observer and the owner to il0 unchanged.
        il0.b(this, lifecycleOwner);
    }

    @Override
    public void c(it1 owner) {
        hy4.i(owner, "owner");
        // Reaching this callback always fails: the owner is checked first, then a null throw
        // raises a NullPointerException.
        throw null;
    }

    @Override
    public void d(it1 lifecycleOwner) {
        il0.c(this, lifecycleOwner);
    }

    @Override
    public void e(it1 lifecycleOwner) {
        il0.e(this, lifecycleOwner);
    }

    @Override
    public void f(it1 lifecycleOwner) {
        il0.f(this, lifecycleOwner);
    }

    @Override
    public void g(it1 lifecycleOwner) {
        il0.d(this, lifecycleOwner);
    }
}
