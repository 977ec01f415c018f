/*
 * Handles Firebase authentication callbacks in two behaviours, chosen by requestCode: 0, or any
 * other value. handleStatus calls the auth object's d() for a fixed set of status codes, and
 * outside mode 0 it accepts one extra code. onResult passes the request and sink to
 * FirebaseAuth.h. Outside mode 0 it first null-checks both and applies the token to the sink.
 */
package com.instabug.library;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthCallback implements AuthStatusHandler, AuthResultHandler {
    public final int requestCode;
    public final FirebaseAuth auth;

    public FirebaseAuthCallback(FirebaseAuth auth, int requestCode) {
        this.requestCode = requestCode;
        if (requestCode != 1) {
            this.auth = auth;
        } else {
            this.auth = auth;
        }
    }

    @Override
    public final void handleStatus(Status status) {
        switch (this.requestCode) {
            case 0:
                // Any status code outside the listed set is ignored and nothing is called.
                int statusCode = status.r;
                if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005) {
                    this.auth.d();
                    return;
                }
                return;
            default:
                int statusCode2 = status.r;
                if (statusCode2 == 17011 || statusCode2 == 17021 || statusCode2 == 17005 || statusCode2 == 17091) {
                    this.auth.d();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResult(AuthRequest2 authRequest2, AuthSink authSink) {
        switch (this.requestCode) {
            case 0:
                // Mode 0 skips the null checks and the token step and hands the values straight to
                // FirebaseAuth.h.
                FirebaseAuth.h(this.auth, authSink, authRequest2, true, true);
                return;
            default:
                // A null request or a null sink throws NullPointerException before anything is
                // applied.
                if (authRequest2 == null) {
                    throw new NullPointerException("null reference");
                }
                if (authSink != null) {
                    // The token must be on the sink before FirebaseAuth.h receives it.
                    authSink.applyToken(authRequest2);
                    FirebaseAuth.h(this.auth, authSink, authRequest2, true, true);
                    return;
                }
                throw new NullPointerException("null reference");
        }
    }
}
