package com.instabug.library;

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
