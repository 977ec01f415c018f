/*
 * Models a sign-in error body that Gson maps from the JSON keys code, detail and
 * phone_number_blocked_until. It has value-style equals, hashCode and toString over all three
 * fields.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LoginErrorApiObject {
    @SerializedName("code")
    private SignInErrorType code;
    @SerializedName("detail")
    private String detail;
    @SerializedName("phone_number_blocked_until")
    private Timestamp phoneNumberBlockedUntil;

    public SignInErrorType getCode() {
        return this.code;
    }

    public final Timestamp getPhoneNumberBlockedUntil() {
        return phoneNumberBlockedUntil;
    }

    @Override
    public String toString() {
        return new StringBuilder("LoginErrorApiObject(code=").append(code).append(", detail=").append(detail)
                .append(", phoneNumberBlockedUntil=").append(phoneNumberBlockedUntil).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginErrorApiObject)) return false;

        LoginErrorApiObject that = (LoginErrorApiObject) other;

        // code is compared by identity with !=. detail and the timestamp use the null-tolerant
        // Intrinsics.areEqual.
        if (this.code != that.code) return false;
        if (!Intrinsics.areEqual(this.detail, that.detail)) return false;
        if (!Intrinsics.areEqual(this.phoneNumberBlockedUntil, that.phoneNumberBlockedUntil)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so an object with all three fields null hashes to 0. Otherwise
        // the result is (h(code)*31 + h(detail))*31 + h(phoneNumberBlockedUntil).
        int result = java.util.Objects.hashCode(code) * 31;
        result = (result + java.util.Objects.hashCode(detail)) * 31;
        result = result + (phoneNumberBlockedUntil == null ? 0 : phoneNumberBlockedUntil.hashCode());
        return result;
    }
}
