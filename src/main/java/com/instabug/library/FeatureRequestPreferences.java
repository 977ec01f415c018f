/*
 * Lazily created holder for the shared preferences named instabug_feature_requests, obtained
 * through CoreServiceLocator, with one editor created alongside them.
 */
package com.instabug.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public class FeatureRequestPreferences {
    public static FeatureRequestPreferences instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static FeatureRequestPreferences getInstance() {
        // Returns null while no application context is available, and tries again on the next
        // call.
        if (instance == null && Instabug.getApplicationContext() != null)
            instance = new FeatureRequestPreferences(Instabug.getApplicationContext());

        return instance;
    }

    public FeatureRequestPreferences(Context context) {
        String PREFERENCE_NAME = "instabug_feature_requests";
        preferences = CoreServiceLocator.getInstabugSharedPreferences(context, PREFERENCE_NAME);
        editor = preferences.edit();
    }
}
