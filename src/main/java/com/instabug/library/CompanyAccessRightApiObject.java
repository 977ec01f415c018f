/*
 * Immutable value holding a company id and a flag for automatic access to future sites, mapped by
 * Gson to snake_case JSON keys. Either field may be null, and equals, hashCode and toString treat
 * null as an ordinary value.
 */
package com.instabug.library;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyAccessRightApiObject {
    @SerializedName("company_id")
    private final String companyId;
    @SerializedName("auto_access_future_sites")
    private final Boolean autoAccessFutureSites;

    /**
     * Leaves both fields null, which lets Gson create an instance without arguments before it
     * fills the fields from JSON.
     */
    public CompanyAccessRightApiObject() {
        this.companyId = null;
        this.autoAccessFutureSites = null;
    }

    public CompanyAccessRightApiObject(String str, Boolean bool) {
        this.companyId = str;
        this.autoAccessFutureSites = bool;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyAccessRightApiObject)) {
            return false;
        }
        CompanyAccessRightApiObject companyAccessRightApiObject = (CompanyAccessRightApiObject) obj;
        // The comparison is null-aware: two nulls count as equal, so two instances with both
        // fields null are equal.
        return Intrinsics.areEqual(this.companyId, companyAccessRightApiObject.companyId)
                && Intrinsics.areEqual(this.autoAccessFutureSites, companyAccessRightApiObject.autoAccessFutureSites);
    }

    @Override
    public int hashCode() {
        String str = this.companyId;
        // A null field adds 0. For example, companyId null and autoAccessFutureSites TRUE give 0 *
        // 31 + 1231 = 1231.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Boolean bool = this.autoAccessFutureSites;
        return hashCode + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CompanyAccessRightApiObject(companyId=");
        builder.append(this.companyId);
        builder.append(", autoAccessFutureSites=");
        builder.append(this.autoAccessFutureSites);
        builder.append(')');
        return builder.toString();
    }
}
