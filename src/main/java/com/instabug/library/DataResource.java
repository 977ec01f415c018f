/*
 * Every accessor here is final and only forwards: the three data getters return getResult() and
 * the two error getters return getError(), so a subclass decides both values in one place and
 * callers may use any alias.
 */
package com.instabug.library;

/**
 * Outcome of a load: {@link ResourceSuccess} with its data, {@link NetworkFailureResult} with the
 * error (and any data it still has), or {@link LoadingResult} while it is loading.
 */
public abstract sealed class DataResource<T> implements java.io.Serializable permits ResourceSuccess, NetworkFailureResult, LoadingResult {

    public abstract T getResult();

    public abstract Throwable getError();

    public final T getData() {
        return getResult();
    }

    public final T getValue() {
        return getResult();
    }

    public final T dataOrNull() {
        return getResult();
    }

    public final Throwable errorOrNull() {
        return getError();
    }

    public final Throwable error() {
        return getError();
    }
}
