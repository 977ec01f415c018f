/*
 * Static helpers: v copies every entry of a string map into a new Bundle as string extras, and r
 * reads a region flag, with null giving false.
 */
package com.instabug.library;

import android.os.Bundle;

import java.util.Map;

/** A push's data as intent extras. */
public final class lu1 {
    private lu1() {
    }

    public static Bundle v(Map<String, String> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // Keys are copied as given, and a null value is stored as a null string.
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /** A line of an order of a European-business-model region is not deleted from the order form. */
    public static boolean r(OrderFlags region) {
        return region != null && region.isEuropeanBusinessModelRegion;
    }
}
