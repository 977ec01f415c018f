/*
 * Records the latest analytics event as a URI string plus a timestamp in measurement preferences.
 * logEvent builds and stores that pair; hasLastEventTime and isRateLimited compare the stored
 * timestamp with the clock and the configured eventInterval.
 */
package com.instabug.library;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

public final class AnalyticsEventLogger {
    public final com.google.android.gms.measurement.internal.MeasurementContext measurementService;

    public AnalyticsEventLogger(com.google.android.gms.measurement.internal.MeasurementContext service) {
        this.measurementService = service;
    }

    public final void logEvent(String name, Bundle bundle) {
        String uri;
        // Must be called on the measurement worker thread; this check runs before any other work.
        this.measurementService.getScheduler().checkOnWorkerThread();
        if (this.measurementService.isSuspended()) {
            return;
        }
        // An empty bundle produces no URI, so the method returns below without touching either
        // preference.
        if (bundle.isEmpty()) {
            uri = null;
        } else {
            // An empty name becomes the path "auto".
            if (true == name.isEmpty()) {
                name = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(name);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            // For example name "open" with bundle {a="1"} yields "open?a=1".
            uri = builder.build().toString();
        }
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        com.google.android.gms.measurement.internal.MeasurementContext service = this.measurementService;
        service.getPreferences().lastEventInfo.set(uri);
        com.google.android.gms.measurement.internal.MeasurementContext timeService = this.measurementService;
        LongPreference lastEventTime = timeService.getPreferences().lastEventTime;
        Objects.requireNonNull((DefaultClock) timeService.clock);
        // The clock must be a non-null DefaultClock, but the time itself comes from
        // System.currentTimeMillis().
        lastEventTime.set(System.currentTimeMillis());
    }

    public final boolean isRateLimited() {
        if (!hasLastEventTime()) {
            return false;
        }
        com.google.android.gms.measurement.internal.MeasurementContext service = this.measurementService;
        Objects.requireNonNull((DefaultClock) service.clock);
        // Example: last event at 1000, now 5000, eventInterval 3000: 4000 > 3000 gives true; an
        // elapsed time equal to the interval gives false.
        if (System.currentTimeMillis() - service.getPreferences().lastEventTime.get() > service.config.getLong(null, MeasurementConfig.eventInterval)) {
            return true;
        }
        return false;
    }

    public final boolean hasLastEventTime() {
        // Zero or less counts as never stored, so isRateLimited then returns false.
        return this.measurementService.getPreferences().lastEventTime.get() > 0L;
    }
}
