/*
 * Wraps another Request.Callbacks so that each ANR upload outcome is logged before it is passed
 * on. A failure logs the error message and forwards the held crash callbacks object. A success
 * logs the response code, and the body too when extra request logging is on, then forwards true.
 */
package com.instabug.library;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

public class AnrUploadCallbacks implements Request.Callbacks {
    public final com.instabug.crash.a crashCallbacks;
    public final Request.Callbacks callbacks;

    public AnrUploadCallbacks(Request.Callbacks callbacks, com.instabug.crash.a crashCallbacks) {
        this.callbacks = callbacks;
        this.crashCallbacks = crashCallbacks;
    }

    @Override
    public void onFailed(Object o) {
        // The argument is cast to Throwable, so a non-Throwable failure value throws
        // ClassCastException before the wrapped callback is told anything.
        InstabugSDKLogger.d("AnrsService", "Uploading ANR logs got error: " + ((Throwable) o).getMessage());
        // The wrapped callback receives crashCallbacks, not the error object that arrived here.
        callbacks.onFailed(crashCallbacks);
    }

    @Override
    public void onSucceeded(Object o) {
        RequestResponse reportingAnrRequest = (RequestResponse) o;

        InstabugSDKLogger.addVerboseLog("AnrsService", "ReportingAnrRequest onNext" + ", Response code: " + reportingAnrRequest.getResponseCode());
        if (SettingsManager.shouldLogExtraRequestData()) {
            InstabugSDKLogger.addVerboseLog("AnrsService", "ReportingAnrRequest onNext" + ", Response body: " + reportingAnrRequest.getResponseBody());
        }

        // True is forwarded for any response code, since the code is only logged.
        callbacks.onSucceeded(true);
    }

}
