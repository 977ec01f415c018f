/*
 * Holds an API error, a code and a detail text, as a Throwable that Gson fills from the "code" and
 * "detail" JSON keys. Equality and hashing use only these two fields. Two instances with the same
 * code and detail are therefore equal even though their messages and stack traces differ.
 */
package com.instabug.library;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BulkOrderLoadingError extends Throwable {
    @SerializedName("detail")
    private String detail;

    @SerializedName("code")
    private ApiErrorType code;

    /**
     * 	gets the error code
     */
    public ApiErrorType getCode() {
        return this.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BulkOrderLoadingError)) {
            return false;
        } else {
            BulkOrderLoadingError bulkOrderloadingError = (BulkOrderLoadingError) other;
            // code is compared by reference, and detail by a null-aware equals, so two null
            // details match.
            return this.code == bulkOrderloadingError.code && Intrinsics.areEqual(this.detail, bulkOrderloadingError.detail);
        }
    }

    @Override
    public int hashCode() {
        // A null code or a null detail hashes as 0, matching the null-aware equals.
        int code = java.util.Objects.hashCode(this.code);
        return code * 31 + java.util.Objects.hashCode(this.detail);
    }

    @Override
    public String toString() {
        return "BulkOrderLoadingErrorApiObject(code=" + this.code + ", detail=" + this.detail + ')';
    }
}
