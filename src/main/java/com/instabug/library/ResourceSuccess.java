/*
 * The final success case of DataResource: it holds one value, reports no error and compares by
 * that value.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

/**
 * Successful outcome carrying its data.
 */
public final class ResourceSuccess<T> extends DataResource<T> {

    public final T data;

    /**
     * The extra arguments are ignored.
     */
    public ResourceSuccess(T data, Object obj, int i) {
        this(data);
    }

    public ResourceSuccess(T data) {
        this.data = data;
    }

    @Override
    public T getResult() {
        return this.data;
    }

    @Override
    public Throwable getError() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        // Uses a null-aware comparison, so two successes holding null are equal. The type argument
        // is not compared, so equal data counts as equal whatever T is.
        return this == obj || (obj instanceof ResourceSuccess && Intrinsics.areEqual(this.data, ((ResourceSuccess) obj).data));
    }

    @Override
    public int hashCode() {
        // Null data hashes to 0, which agrees with equals in the null case.
        return this.data == null ? 0 : this.data.hashCode();
    }

    @Override
    public String toString() {
        // Prints, for example, SUCCESS(data=42).
        return "SUCCESS(data=" + this.data + ')';
    }
}
