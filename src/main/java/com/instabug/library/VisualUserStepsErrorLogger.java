/*
 * RxJava Consumer that logs each error it receives under the "LiveBugManager" tag.
 */
package com.instabug.library;

import io.reactivex.functions.Consumer;
import com.instabug.library.util.InstabugSDKLogger;

public class VisualUserStepsErrorLogger implements Consumer {


    @Override
    public void accept(Object throwable) {
        // A value that is not a Throwable fails this cast.
        InstabugSDKLogger.e("LiveBugManager", "something went wrong while getting Visual User Steps File Observable", (Throwable) throwable);
    }
}
