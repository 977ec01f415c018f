/*
 * Shared no-op continuation: it reports an empty execution context and ignores every result or
 * failure passed to resumeWith.
 */
package com.instabug.library;

import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation<Object> {

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object obj) {
    }
}
