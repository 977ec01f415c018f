/*
 * Flow collector singleton that discards every emitted value and returns Unit at once without
 * suspending.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpCollector implements InstallableProvider<Object> {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public Object emit(Object obj, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
