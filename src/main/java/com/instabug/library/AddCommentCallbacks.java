/*
 * Adapts a network request's callbacks to a ResultCallback3: a failure is logged and forwarded as
 * a Throwable, and a non-null JSON body is forwarded to onSuccess.
 */
package com.instabug.library;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONObject;

public class AddCommentCallbacks implements Request.Callbacks {
    public final ResultCallback3 commentsPresenter;

    public AddCommentCallbacks(ResultCallback3 resultCallback) {
        this.commentsPresenter = resultCallback;
    }

    @Override
    public void onFailed(Object o) {
        Throwable th = (Throwable) o;
        // Fallback log text, used when the throwable carries no message of its own.
        String message = "something went wrong while trying to add new comment";
        if (th.getMessage() != null) {
            message = th.getMessage();
        }
        InstabugSDKLogger.e(this, message, th);
        this.commentsPresenter.onFailure(th);
    }

    @Override
    public void onSucceeded(Object o) {
        JSONObject jSONObject = (JSONObject) o;
        // A null body is dropped, so that response reaches neither onSuccess nor onFailure.
        if (jSONObject != null) {
            this.commentsPresenter.onSuccess(jSONObject);
        }
    }
}
