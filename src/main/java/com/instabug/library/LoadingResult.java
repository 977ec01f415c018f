/*
 * Represents the loading case of DataResource. It holds whatever data and error the previous
 * outcome had, so a screen can keep showing them during a new load. Equality, hashing and printing
 * all use just those two fields.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

/**
 * Still loading; may carry the data and error of the previous outcome.
 */
public final class LoadingResult<T> extends DataResource<T> {

    public final T data;
    public final Throwable error;

    public LoadingResult() {
        this(null, null);
    }

    /**
     * The extra argument is ignored; data and error are as given.
     */
    public LoadingResult(T data, Throwable error, int i) {
        this(data, error);
    }

    public LoadingResult(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    @Override
    public T getResult() {
        return this.data;
    }

    @Override
    public Throwable getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingResult)) {
            return false;
        }
        LoadingResult other = (LoadingResult) obj;
        // Two loading results are equal when their data and errors are each equal or both null. T
        // plays no part, so loading results of different types with null fields are equal.
        return Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null field adds 0, so data null and error null hash to 0.
        return (this.data == null ? 0 : this.data.hashCode()) * 31 + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public String toString() {
        // With nothing carried this prints LOADING(data=null, error=null).
        return "LOADING(data=" + this.data + ", error=" + this.error + ')';
    }
}
