package com.instabug.library;

import kotlin.coroutines.Continuation;

public interface ContinuationAdapter extends ResultRegistry.RegistryEntry {
    /**
     * @param continuation A continuation passed to a suspending function.
     */
    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    /**
     * @param continuation A continuation returned by {@link #interceptContinuation(ContinuationRef)}.
     */
    void releaseContinuation(Continuation<?> continuation);

    /**
     * The key used for the {@link ContinuationAdapter}.
     */
    final class Key implements ResultRegistry.EntryKey<ContinuationAdapter> {
        public static final ContinuationAdapter.Key KEY = new ContinuationAdapter.Key();
    }
    /**
     * Constant set from initialValue, which is always 0.
     */
    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }
}
