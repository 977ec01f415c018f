/*
 * Request callback that records the result of the live-app check in the LiveAppState singleton. A
 * 200 response marks the app live; any other response code, and any failure, marks it not live,
 * and both paths set checked to true. A FileNotFoundException only logs a warning, while other
 * errors go to ErrorLogger.
 */
package com.instabug.library;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.FileNotFoundException;

public class LiveAppChecker implements Request.Callbacks {

    @Override
    public void onSucceeded(Object o) {
        RequestResponse requestResponse = (RequestResponse) o;
        InstabugSDKLogger.v(LiveAppCheckTask.class.getSimpleName(),
                "checkingIsLiveApp succeeded, Response code: " + requestResponse.getResponseCode());
        int state = SdkState.value;
        LiveAppState.getInstance().checked = true;
        // Only an exact 200 counts as live; e.g. a 204 leaves isLive false.
        LiveAppState.getInstance().isLive =
                requestResponse.getResponseCode() == 200;
    }

    @Override
    public void onFailed(Object o) {
        Throwable error = (Throwable) o;
        if (error instanceof FileNotFoundException) {
            InstabugSDKLogger.w(LiveAppCheckTask.class.getSimpleName(), "Can't find this app on playstore");
        } else {
            ErrorLogger.logError(error,
                    new StringBuilder("checkingIsLiveApp got error: "),
                    LiveAppCheckTask.class.getSimpleName(), error);
        }
        int state = SdkState.value;
        LiveAppState.getInstance().isLive = false;
        LiveAppState.getInstance().checked = true;
    }
}
