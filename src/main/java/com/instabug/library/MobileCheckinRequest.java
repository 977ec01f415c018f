/*
 * Immutable request body that Gson serializes under the keys imei and model, and either string may
 * be null. Equality, hashing and the string form all use just these two fields.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class MobileCheckinRequest {

    @SerializedName("imei")
    private final String imei;

    @SerializedName("model")
    private final String model;

    /**
     * The no-argument form leaves both fields null.
     */
    public MobileCheckinRequest() {
        this(null, null);
    }

    public MobileCheckinRequest(String imei, String model) {
        this.imei = imei;
        this.model = model;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileCheckinRequest)) {
            return false;
        }
        MobileCheckinRequest mobileCheckinRequest = (MobileCheckinRequest) other;
        // Intrinsics.areEqual treats two nulls as equal, so two requests with both fields null
        // compare equal.
        if (!Intrinsics.areEqual(this.imei, mobileCheckinRequest.imei)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, mobileCheckinRequest.model);
    }

    @Override
    public int hashCode() {
        String str = this.imei;
        // Uses the usual 31-multiplier combination, with a null field counting as 0; with both
        // fields null the result is 0 * 31 + 0 = 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.model;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("MobileCheckinRequestApiObject(imei=").append((Object) this.imei).append(", model=").append(this.model).append(')').toString();
    }
}
