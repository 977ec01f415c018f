/*
 * Static helpers for provider wrapping, binder calls with an identity fallback, and byte
 * classification.
 */
package com.instabug.library;

import android.os.Binder;

import java.io.Serializable;

public final class ObjectUtils {

    public static <T> Provider2<T> ensureWrapped(Provider2<T> instrument2) {
        // Already-wrapped providers pass through; others get the serializable wrapper only if they
        // are Serializable.
        return instrument2 instanceof MemoizingProvider || instrument2 instanceof SerializableMemoizingProvider ?
                instrument2 : instrument2 instanceof Serializable ?
                new SerializableMemoizingProvider<>(instrument2) : new MemoizingProvider<>(instrument2);
    }

    public static <V> V callSafely(BinderCall<V> instrument3) {
        V v;
        try {
            v = (V) instrument3.call();
        } catch (SecurityException e) {
            // On SecurityException, retries once with the caller's identity cleared and restores
            // it in finally; a second exception propagates.
            long dispatchStart = Binder.clearCallingIdentity();
            try {
                v = (V) instrument3.call();
            } finally {
                Binder.restoreCallingIdentity(dispatchStart);
            }
        }
        return v;
    }

    public static boolean isAsciiByte(byte value) {
        return value >= 0;
    }

    public static boolean isUtf8LeadByte(byte leadByte) {
        // Signed compare: (byte)0xC3 is -61 and passes, while (byte)0xA9 is -87 and fails.
        return leadByte > (byte) -65;
    }

}
