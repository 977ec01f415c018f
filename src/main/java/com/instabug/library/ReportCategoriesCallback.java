/*
 * Handles the answer to the report categories request. On success it hands the raw body to the
 * job's cache and then records the fetch time in milliseconds. On failure it only logs.
 */
package com.instabug.library;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

/** Caches the report categories the server answered with, and when they were fetched. */
public class ReportCategoriesCallback implements Request.Callbacks<RequestResponse, Throwable> {
    @Override
    public void onSucceeded(RequestResponse response) {
        ReportCategoriesJob.cacheReportCategories(response.getResponseBody());
        InstabugPreferences preferences = InstabugPreferences.getInstance();
        // Without a preferences instance the categories are still cached, but no fetch time is
        // written.
        if (preferences != null) {
            // Wall-clock milliseconds since the epoch, so changing the device clock shifts the
            // stored value.
            preferences.editor.putLong("report_categories_fetched_time", System.currentTimeMillis());
            preferences.editor.apply();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        // Nothing is cached or recorded, so the stored fetch time keeps its earlier value.
        InstabugSDKLogger.e("ReportCategoriesJob", "Error occurred while getting report categories", error);
    }
}
