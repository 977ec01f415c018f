/*
 * Task that captures a service helper, a start id, a helper object and an intent. When run, it
 * asks the service helper's context, used as a JobHandler, whether the start id is supported. Only
 * in that case does it log two messages and pass the intent to handleIntent; otherwise it does
 * nothing.
 */
package com.instabug.library;

import android.content.Context;
import android.content.Intent;

public final class WakefulIntentTask implements Runnable {
    public final MeasurementServiceHelper service;
    public final int startId;
    public final com.google.android.gms.measurement.internal.h helper;
    public final Intent intent;

    public WakefulIntentTask(MeasurementServiceHelper service, int startId, com.google.android.gms.measurement.internal.h helper, Intent intent) {
        this.service = service;
        this.startId = startId;
        this.helper = helper;
        this.intent = intent;
    }

    @Override
    public final void run() {
        MeasurementServiceHelper serviceHelper = this.service;
        int id = this.startId;
        com.google.android.gms.measurement.internal.h logger = this.helper;
        Intent wakefulIntent = this.intent;
        // The context must implement JobHandler, because this cast throws ClassCastException
        // otherwise.
        if (((JobHandler) (Context) serviceHelper.context).isSupported(id)) {
            logger.n.b("Local AppMeasurementService processed last upload request. StartId", Integer.valueOf(id));
            serviceHelper.getLogger().n.a("Completed wakeful intent.");
            ((JobHandler) (Context) serviceHelper.context).handleIntent(wakefulIntent);
        }
    }
}
