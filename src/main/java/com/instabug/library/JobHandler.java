/*
 * Handles intents, says whether a given integer is supported, and is told when a job stops, with a
 * reschedule flag.
 */
package com.instabug.library;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {
    void handleIntent(Intent intent);

    boolean isSupported(int i);

    void onJobStopped(JobParameters jobParameters, boolean needsReschedule);
}
