/*
 * An immutable pair of a catalog map keyed by MixFilterKey and a product count, with equals,
 * hashCode and toString based on value. Two instances are equal when their maps hold equal entries
 * and the counts match.
 */
package com.instabug.library;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MixCatalogPreSearch {

    public final Map<MixFilterKey, CatalogValue> catalog;
    public final int productCount;

    public MixCatalogPreSearch(Map<MixFilterKey, CatalogValue> catalog, int productCount) {
        this.catalog = catalog;
        this.productCount = productCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MixCatalogPreSearch)) {
            return false;
        }
        MixCatalogPreSearch mixCatalogPreSearch = (MixCatalogPreSearch) obj;
        if (!Intrinsics.areEqual(this.catalog, mixCatalogPreSearch.catalog)) {
            return false;
        }
        return this.productCount == mixCatalogPreSearch.productCount;
    }

    @Override
    public int hashCode() {
        // Example: a catalog hashing to 2 and a count of 5 give 2 * 31 + 5 = 67. A null catalog
        // makes this throw, while equals compares nulls without error.
        return (this.catalog.hashCode() * 31) + this.productCount;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MixCatalogPreSearch(catalog=");
        builder.append((Object) this.catalog);
        builder.append(", productCount=");
        return builder.append(this.productCount).append(')').toString();
    }
}
