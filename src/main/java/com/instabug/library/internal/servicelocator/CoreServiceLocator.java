/*
 * Hands out the SDK's shared services.
 */
package com.instabug.library.internal.servicelocator;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the SDK's shared services come from. */
public final class CoreServiceLocator {
    private CoreServiceLocator() {
    }

    public static SharedPreferences getInstabugSharedPreferences(Context context, String name) {
        // The file is private to the app. Android returns the same preferences object for the same
        // name.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
