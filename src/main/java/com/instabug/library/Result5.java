package com.instabug.library;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
public final class Result5<T> implements Serializable {
    /**
     * Takes a raw result object rather than a Result5. It returns the exception only for a
     * Failure, otherwise null.
     */
    public static final Throwable exceptionOrNull(Object result) {
        if (result instanceof Result5.Failure) {
            return ((Result5.Failure) result).exception;
        } else {
            return null;
        }
    }

    /**
     * Represents a failure with the [exception].
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;

        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Result5.Failure && Intrinsics.areEqual(this.exception, ((Result5.Failure) other).exception);
        }

        @Override
        public int hashCode() {
            // exception must be non-null here, or this call throws. equals, through
            // Intrinsics.areEqual, does accept a null exception.
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }
}
