/*
 * Immutable request body pairing a job site id with product filters, which Gson serialises under
 * the JSON keys jobsite_id and product_filters. Equality, hashing and the string form all cover
 * both fields.
 */
package com.instabug.library;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request body for the mix catalog pre-search.
 *
 * @property jobSiteId - (mandatory) ID of the job site
 * @property productFilters - list of product filter objects
 */
public final class MixCatalogPreSearchRequest {

    @SerializedName("jobsite_id")
    private final String jobSiteId;

    @SerializedName("product_filters")
    private final List<ProductFilter> productFilters;

    public MixCatalogPreSearchRequest(String jobSiteId, List<ProductFilter> productFilters) {
        // A null jobSiteId fails here with an exception, while productFilters is stored without a
        // null check.
        Intrinsics.checkNotNullParameter(jobSiteId, "jobSiteId");
        this.jobSiteId = jobSiteId;
        this.productFilters = productFilters;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MixCatalogPreSearchRequest)) {
            return false;
        }
        MixCatalogPreSearchRequest mixCatalogPreSearchRequest = (MixCatalogPreSearchRequest) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals. Lists
        // holding equal filters in the same order therefore compare equal.
        if (!Intrinsics.areEqual(this.jobSiteId, mixCatalogPreSearchRequest.jobSiteId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productFilters, mixCatalogPreSearchRequest.productFilters)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 × jobSiteId hash + list hash, so two requests that are equal by equals get
        // the same hash.
        int hashCode = this.jobSiteId.hashCode() * 31;
        return this.productFilters.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        // Produces text such as MixCatalogPreSearchRequestApiObject(jobSiteId=42,
        // productFilters=[...]). The label differs from this class's name, which matters when
        // searching logs.
        StringBuilder builder = new StringBuilder("MixCatalogPreSearchRequestApiObject(jobSiteId=");
        builder.append(this.jobSiteId);
        builder.append(", productFilters=");
        return builder.append(this.productFilters).append(')').toString();
    }
}
