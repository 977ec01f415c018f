/*
 * Runs the report category fetch only when an application context exists and logs a debug line
 * otherwise. Any Exception thrown while starting the fetch is caught and logged as an error.
 */
package com.instabug.library;

import com.instabug.library.util.InstabugSDKLogger;

public class FetchReportCategoriesRunnable implements Runnable {
    @Override
    public void run() {
        if (Instabug.getApplicationContext() != null) {
            try {
                ReportCategoriesJob.fetchReportCategories();
            } catch (Exception e) {
                InstabugSDKLogger.e("ReportCategoriesJob", "Error occurred while getting report categories", e);
            }
        } else {
            InstabugSDKLogger.d("ReportCategoriesJob", "Context was null while getting report categories");
        }
    }
}
