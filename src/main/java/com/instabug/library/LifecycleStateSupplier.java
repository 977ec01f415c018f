/*
 * Wraps a ViewModelProvider.Factory in a no-argument Kotlin function whose invoke returns that
 * same factory on every call, so code expecting a Function0 can receive a fixed factory.
 */
package com.instabug.library;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleStateSupplier extends Lambda implements Function0 {
    public final ViewModelProvider.Factory factory;

    public LifecycleStateSupplier(ViewModelProvider.Factory state) {
        // Arity 0 matches Function0.
        super(0);
        this.factory = state;
    }

    @Override
    public Object invoke() {
        return this.factory;
    }
}
