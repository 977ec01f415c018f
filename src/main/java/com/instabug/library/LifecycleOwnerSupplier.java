/*
 * Zero-argument function over a fixed LifecycleOwner; LifecycleMapDelegate gives one to each map
 * reference it builds.
 */
package com.instabug.library;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns the LifecycleOwner it was created with.
 */
public final class LifecycleOwnerSupplier extends Lambda implements Function0 {
    public final LifecycleOwner owner;

    public LifecycleOwnerSupplier(LifecycleOwner owner) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return this.owner;
    }
}
