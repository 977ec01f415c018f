/*
 * Read-only shipping item record exposed through four getters. Its only constructor fills in
 * defaults, so every instance has empty ids and a null item and description.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class ShippingItemInfo {
    private final String item_id;
    private final ProductApi item;
    private final String shipping_plant_id;
    private final String customer_description;

    /**
     * The ids default to empty strings while item and description stay null, so callers must
     * null-check getItem and getCustomerDescription.
     */
    public ShippingItemInfo() {
        String empty = "";
        // Both checks test the same non-null literal, so neither can throw here.
        Intrinsics.checkNotNullParameter(empty, "item_id");
        Intrinsics.checkNotNullParameter(empty, "shipping_plant_id");
        this.item_id = empty;
        // The item is always null, so getItem never returns a ProductApi from this constructor.
        this.item = null;
        this.shipping_plant_id = empty;
        this.customer_description = null;
    }

    public final String getCustomerDescription() {
        return this.customer_description;
    }

    public final ProductApi getItem() {
        return this.item;
    }

    public final String getItemId() {
        return this.item_id;
    }

    public final String getShippingPlantId() {
        return this.shipping_plant_id;
    }
}
