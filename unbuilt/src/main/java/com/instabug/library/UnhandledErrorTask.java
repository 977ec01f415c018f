/*
 * Scope coroutine tied to a ResultRegistry and a continuation. Its handleError answers false for
 * every throwable.
 */
package com.instabug.library;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.coroutines.Continuation;

public final class UnhandledErrorTask<T> extends ScopeCoroutine<T> {
    public UnhandledErrorTask(ResultRegistry registry, Continuation<? super T> continuation) {
        super(registry, continuation);
    }

    @Override
    public boolean handleError(Throwable th) {
        return false;
    }
}
