/*
 * Wraps one value that is either an ordinary value or a failure marker, a plain Failed or a Closed
 * that carries a cause. exceptionOf pulls the cause out of a Closed marker, and toString shows
 * Closed markers as they are but wraps everything else in "Value(...)".
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class Result2<T> {
    /**
     * Shared plain failure marker with no cause.
     */
    public static final Failed FAILED = new Failed();
    /**
     * Holds either a payload or a Failed or Closed marker. Both kinds sit in this one field.
     */
    public final Object value;

    public static class Failed {
        @Override
        public String toString() {
            return "Failed";
        }
    }

    public Result2(Object obj) {
        this.value = obj;
    }

    /**
     * Returns a cause only for Closed. A plain Failed, an ordinary value and a Closed built with a
     * null cause all give null.
     */
    public static final Throwable exceptionOf(Object obj) {
        Closed closed = obj instanceof Closed ? (Closed) obj : null;
        if (closed != null) {
            return closed.cause;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal when their wrapped values are equal. A null value equals another
        // null value.
        return (obj instanceof Result2) && Intrinsics.areEqual(this.value, ((Result2) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        // Only Closed takes this branch, so the shared FAILED marker prints as "Value(Failed)",
        // while a Closed prints as "Closed(<cause>)".
        if (obj instanceof Closed) {
            return obj.toString();
        }
        return "Value(" + obj + ')';
    }

    /**
     * Failure marker that carries the Throwable that ended the operation. It may be null.
     */
    public static final class Closed extends Failed {
        public final Throwable cause;

        public Closed(Throwable exception) {
            this.cause = exception;
        }

        @Override
        public final boolean equals(Object obj) {
            // Closed markers are equal when their causes are equal.
            return (obj instanceof Closed) && Intrinsics.areEqual(this.cause, ((Closed) obj).cause);
        }

        @Override
        public final int hashCode() {
            Throwable exception = this.cause;
            return exception != null ? exception.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Closed(").append(this.cause).append(')').toString();
        }
    }
}
