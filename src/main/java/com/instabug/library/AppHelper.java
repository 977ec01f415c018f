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

    /** Whether an authentication error sends the user straight to sign-in instead of a dialog (no app here does). */
    public boolean isSignInRedirectEnabled() {
        return false;
    }

    /** Whether being offline shows the banner (driver app) rather than a snackbar. */
    public boolean isOfflineBannerEnabled() {
        return isDriverApp();
    }
}
