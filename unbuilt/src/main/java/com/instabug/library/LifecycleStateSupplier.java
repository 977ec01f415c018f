package com.instabug.library;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleStateSupplier extends Lambda implements Function0 {
    public final androidx.lifecycle.l.b factory;

    public LifecycleStateSupplier(androidx.lifecycle.l.b state) {
        super(0);
        this.factory = state;
    }

    @Override
    public Object invoke() {
        return this.factory;
    }
}
