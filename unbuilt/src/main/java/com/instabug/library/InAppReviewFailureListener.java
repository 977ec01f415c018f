/*
 * Failure callback for a review request. It wraps the exception with a fixed message and logs it
 * through InstabugSDKLogger, tagged with the stored callback. Nothing is rethrown or passed back
 * to the callback.
 */
package com.instabug.library;

import com.instabug.library.util.InstabugSDKLogger;

import java.util.Objects;

public class InAppReviewFailureListener implements FailureListener {
    public final ReviewRequestCallback context;

    public InAppReviewFailureListener(ReviewRequestCallback context) {
        this.context = context;
    }

    @Override
    public void onFailure(Exception exc) {
        ReviewRequestCallback context = this.context;
        Exception exc2 = new Exception("GooglePlay in-app review request failed", exc);
        ReviewRequestCallback callback = (ReviewRequester.RequestCallback) context;
        // The cast above throws when the stored callback is some other type, and this check throws
        // when it is null, in both cases before anything is logged.
        Objects.requireNonNull(callback);
        InstabugSDKLogger.e(callback, "Requesting Google Play In-app review failed", exc2);
    }
}
