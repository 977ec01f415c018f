/*
 * Network job that refreshes the remote report categories. start reads the last fetch time from
 * preferences and, once the one-day interval has passed, enqueues a runnable on the CORE queue.
 * That runnable passes the fetch through the shared 3000 ms debouncer, so bursts of starts
 * collapse into one request. fetchReportCategories sends a GET to /application_categories and
 * hands the response to ReportCategoriesCallback. cacheReportCategories stores a categories string
 * under its own preferences key.
 */
package com.instabug.library;

import com.instabug.bug.BugReportingRegistry;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TaskDebouncer;
import com.instabug.library.util.TimeUtils;

import java.util.Objects;

public class ReportCategoriesJob extends InstabugNetworkJob {
    public static final TaskDebouncer debouncer = new TaskDebouncer((long) 3000);


    public static final NetworkManager networkManager = new NetworkManager();
    public static ReportCategoriesJob instance;

    @Override
    public void start() {
        // Throws NullPointerException when the bug reporting registry has no instance, before any
        // preference is read.
        Objects.requireNonNull(BugReportingRegistry.getInstance());
        InstabugPreferences preferencesManager = InstabugPreferences.getInstance();
        // Missing preferences or a missing key give a last fetch time of 0.
        long lastFetchTime = preferencesManager != null
                ? preferencesManager.preferences.getLong("report_categories_fetched_time", 0L) : 0L;
        // 86,400,000 ms is 24 hours.
        boolean oneDayHasPassed = TimeUtils.hasXHoursPassed(lastFetchTime, 86400000L);
        if (oneDayHasPassed) {
            enqueueJob("CORE", new DebouncedFetchRunnable());
        }
    }

    public static void fetchReportCategories() {
        InstabugSDKLogger.d("ReportCategoriesJob", "Getting enabled features for this application");
        Request request = new Request.Builder()
                .endpoint("/application_categories")
                .method("GET")
                .hasUuid(false)
                .build();
        networkManager.doRequest("CORE", 1, request, new ReportCategoriesCallback());
    }

    /**
     * Also fails fast on a missing registry instance; without preferences the string is dropped.
     */
    public static void cacheReportCategories(String reportCategories) {
        Objects.requireNonNull(BugReportingRegistry.getInstance());
        InstabugPreferences preferencesManager = InstabugPreferences.getInstance();
        if (preferencesManager != null) {
            preferencesManager.editor.putString("ib_remote_report_categories", reportCategories);
            preferencesManager.editor.apply();
        }
    }
}
