package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public abstract class KeyedElementKey<B extends ResultRegistry.RegistryEntry, E extends B> implements ResultRegistry.Key<E> {

    public final SuspendFunction1<ResultRegistry.RegistryEntry, E> elementFactory;

    public final ResultRegistry.Key<?> rootKey;

    public KeyedElementKey(
        ResultRegistry.Key<B> baseKey,
        SuspendFunction1<? super ResultRegistry.RegistryEntry, ? extends E> elementFactory
    ) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.elementFactory = (SuspendFunction1<ResultRegistry.RegistryEntry, E>) (SuspendFunction1) elementFactory;
        // Nested keys collapse to the first base that is not a KeyedElementKey. Because each
        // base's rootKey was computed the same way, rootKey never points at another
        // KeyedElementKey.
        this.rootKey = baseKey instanceof KeyedElementKey ? ((KeyedElementKey) baseKey).rootKey : baseKey;
    }
}
