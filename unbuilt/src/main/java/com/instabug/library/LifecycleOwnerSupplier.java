package com.instabug.library;

import kotlin.jvm.internal.Lambda;

/**
 * Always returns the LifecycleHolder it was created with.
 */
public final class LifecycleOwnerSupplier extends Lambda implements Producer {
    public final LifecycleHolder owner;

    public LifecycleOwnerSupplier(LifecycleHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return this.owner;
    }
}
