/*
 * Failure form of DataResource that carries a required Throwable together with an optional partial
 * result. Equality, hashing and toString all go through the getters.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.DataResource;

public final class NetworkFailureResult<T> extends DataResource<T> {

    public final Throwable error;
    public final T result;

    /**
     * The extra object and int arguments are ignored here, so this constructor always stores a
     * null result.
     */
    public NetworkFailureResult(Throwable error, Object obj, int i) {
        this(error, null);
    }

    public NetworkFailureResult(Throwable error, T t) {
        super();
        // error must not be null. That lets hashCode call error.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        this.result = t;
    }

    @Override
    public Throwable getError() {
        return this.error;
    }

    @Override
    public T getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkFailureResult)) {
            return false;
        }
        NetworkFailureResult networkFailureResult = (NetworkFailureResult) obj;
        return Intrinsics.areEqual(getError(), networkFailureResult.getError()) && Intrinsics.areEqual(getResult(), networkFailureResult.getResult());
    }

    @Override
    public int hashCode() {
        int hashCode = getError().hashCode() * 31;
        T b = getResult();
        // A null result adds 0. For example, error hash 7 and a null result give 7 * 31 = 217.
        return hashCode + (b == null ? 0 : b.hashCode());
    }

    @Override
    public String toString() {
        // For example, "ERROR(error=java.io.IOException, result=null)".
        return new StringBuilder("ERROR(error=").append(getError()).append(", result=").append(getResult()).append(')').toString();
    }
}
