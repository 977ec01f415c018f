/*
 * Base class for sending login events and user properties to Firebase Analytics. Every instance
 * shares one FirebaseAnalytics kept in FirebaseHolder, built on first construction from the
 * Firebase app's application context. logLogin sends a "login" event carrying the user's full
 * name, and setUser records the user ID and a system ID as user properties.
 */
package com.instabug.library;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsTracker {

    public final FirebaseAnalytics analytics;

    public AnalyticsTracker() {
        FirebaseAnalytics current = FirebaseHolder.analytics;
        // Lazily create the shared analytics instance
        if (FirebaseHolder.analytics == null) {
            synchronized (FirebaseHolder.LOCK) {
                // Checked again under FirebaseHolder.LOCK so that two threads constructing at once
                // create only one instance.
                if (FirebaseHolder.analytics == null) {
                    FirebaseAppInstance app = FirebaseAppInstance.getInstance();
                    app.checkNotDeleted();
                    FirebaseHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                }
            }
        }
        FirebaseAnalytics instance = FirebaseHolder.analytics;
        Intrinsics.checkNotNull(instance);
        analytics = instance;
    }

    public final void logLogin(DeviceValidationResult deviceValidationResult) {
        Intrinsics.checkNotNullParameter(deviceValidationResult, "deviceValidationResult");

        // With no user, both name parts append as "null", giving "null null".
        StringBuilder value = (new StringBuilder())
                .append(deviceValidationResult.user == null ? null : deviceValidationResult.user.givenName)
                .append(' ')
                .append(deviceValidationResult.user == null ? null : deviceValidationResult.user.lastName);

        ParametersBuilder params = new ParametersBuilder(16);
        ((Bundle) params.bundle).putString("name", value.toString());
        analytics.logEvent("login", (Bundle) params.bundle);
    }

    public final void setUser(String userId, String systemId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        MeasurementClient client = analytics.measurementClient;
        Objects.requireNonNull(client);
        client.executor.execute(new MeasurementTask(client, userId, 0));
        // The user ID is lowercased for this property, e.g. "AB12" becomes "ab12"; the system ID
        // below is stored as given, without a null check.
        analytics.measurementClient.setUserPropertyInternal(null, "userId", userId.toLowerCase(), false);

        analytics.measurementClient.setUserPropertyInternal(null, "system_id", systemId, false);
    }


}
