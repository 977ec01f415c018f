/*
 * Checked exception whose message constructors reject a null or empty detail message through
 * Preconditions.checkNotEmpty, after the superclass has stored it; the deprecated no-argument
 * constructor performs no check.
 */
package com.instabug.library;

import androidx.annotation.RecentlyNonNull;

public class NonEmptyMessageException extends Exception {
    @Deprecated
    public NonEmptyMessageException() {
    }

    public NonEmptyMessageException(@RecentlyNonNull String message) {
        super(message);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }

    public NonEmptyMessageException(@RecentlyNonNull String message, @RecentlyNonNull Throwable cause) {
        super(message, cause);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }
}
