/*
 * Defines a coroutine context element that carries no data of its own and is keyed by the single
 * shared Companion key. Because of that key, a context built with plus holds at most one
 * ContextElement, and a later one replaces an earlier one. Every override checks its argument for
 * null and then hands off to the standard CoroutineContext.Element default behavior.
 */
package com.instabug.library;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContextElement implements CoroutineContext.Element {

    public static final Key Companion = new Key(null);

    public static final class Key implements CoroutineContext.Key<ContextElement> {
        public Key(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkParameterIsNotNull(operation, "operation");
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key<ContextElement> getKey() {
        // Every instance returns the same Key object, which is what lets get(Companion) find this
        // element and minusKey(Companion) remove it.
        return Companion;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
