/*
 * Implements a coroutine context with no elements, shared through one singleton. Folding returns
 * the initial value unchanged, lookups find nothing, removing a key changes nothing, and adding
 * another context yields that context itself.
 */
package com.instabug.library;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return r;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public int hashCode() {
        // A constant hash fits because every instance behaves the same; equality is not
        // overridden, so it stays identity.
        return 0;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Nothing needs merging since this side holds no elements.
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
