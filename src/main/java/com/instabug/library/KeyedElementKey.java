/*
 * Coroutine-context key that carries a factory from any context element to the subtype E, and
 * records the outermost base key it descends from.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class KeyedElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {

    public final Function1<CoroutineContext.Element, E> elementFactory;

    public final CoroutineContext.Key<?> rootKey;

    public KeyedElementKey(
        CoroutineContext.Key<B> baseKey,
        Function1<? super CoroutineContext.Element, ? extends E> elementFactory
    ) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.elementFactory = (Function1<CoroutineContext.Element, E>) (Function1) elementFactory;
        // Keys built on other keyed keys copy that key's root, so a whole chain of keys shares one
        // root key.
        this.rootKey = baseKey instanceof KeyedElementKey ? ((KeyedElementKey) baseKey).rootKey : baseKey;
    }
}
