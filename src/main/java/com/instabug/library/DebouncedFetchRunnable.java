/*
 * Each run hands a new category fetch to the shared debouncer.
 */
package com.instabug.library;

public class DebouncedFetchRunnable implements Runnable {
    @Override
    public void run() {
        ReportCategoriesJob.debouncer.debounce(new FetchReportCategoriesRunnable());
    }
}
