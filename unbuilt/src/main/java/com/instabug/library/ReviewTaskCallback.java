/*
 * Forwards task outcomes to a TaskCompletionSource: a failure message becomes a Status through
 * MaterialUtils and is set as the error, while success completes the source.
 */
package com.instabug.library;

import com.google.android.gms.common.api.Status;

public final class ReviewTaskCallback implements TaskCallback {
    public final TaskCompletionSource taskCompletionSource;

    public ReviewTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onFailure(String str) {
        Status status = MaterialUtils.statusFromMessage(str);
        this.taskCompletionSource.setError(status);
    }

    @Override
    public final void onSuccess(Object result) {
        // The result object is ignored; only completion is reported.
        this.taskCompletionSource.setSuccess();
    }
}
