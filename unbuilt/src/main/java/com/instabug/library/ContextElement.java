package com.instabug.library;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContextElement implements ResultRegistry.RegistryEntry {

    public static final Key Companion = new Key(null);

    public static final class Key implements ResultRegistry.Key<ContextElement> {
        public Key(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super ResultRegistry.RegistryEntry, ? extends R> operation) {
        Intrinsics.checkParameterIsNotNull(operation, "operation");
        return ResultRegistry.RegistryEntry.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends ResultRegistry.RegistryEntry> E get(ResultRegistry.Key<E> key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return ResultRegistry.RegistryEntry.DefaultImpls.get(this, key);
    }

    @Override
    public ResultRegistry.Key<ContextElement> getKey() {
        return Companion;
    }

    @Override
    public ResultRegistry minusKey(ResultRegistry.Key<?> key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return ResultRegistry.RegistryEntry.DefaultImpls.minusKey(this, key);
    }

    @Override
    public ResultRegistry plus(ResultRegistry context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return ResultRegistry.RegistryEntry.DefaultImpls.plus(this, context);
    }
}
