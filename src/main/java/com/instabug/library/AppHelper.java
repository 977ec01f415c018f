package com.instabug.library;

import android.content.Context;

/**
 * Classifies the running app by substrings of its package name.
 */
public class AppHelper {

    public final Context context;

    public AppHelper(Context context) {
        this.context = context;
    }

    public boolean isCustomerApp() {
        // A package name containing both words makes both checks true.
        return context.getPackageName().contains("customer");
    }

    public boolean isDriverApp() {
        return context.getPackageName().contains("driver");
    }
}
