/*
 * Merges export requests into one LiveData. Each call to export swaps in a new source and drops
 * the old one, so observers of O2 see only the latest export's results.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/** The exportable files screen's export: the outcome of the last export asked for. */
public final class xx0 {
    private final MediatorLiveData<DataResource<ReportAccess>> export = new MediatorLiveData<>();
    private LiveData<DataResource<ReportAccess>> source;

    public LiveData<DataResource<ReportAccess>> O2() {
        return export;
    }

    public void export(LiveData<DataResource<ReportAccess>> next) {
        if (source != null) {
            // Without this removal, late results from an earlier export would still reach
            // observers.
            export.removeSource(source);
        }
        source = next;
        export.addSource(next, export::setValue);
    }
}
