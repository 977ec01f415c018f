/*
 * A success listener that holds a FirebaseMessaging instance. When a result arrives, it casts the
 * result to c. If messaging.g.b() is true and result.i.a() is non-null, it calls g(0L) on the
 * result, unless the result's h flag, read under the result's lock, is already set.
 */
package com.instabug.library;

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTokenCallback implements FirebaseInstanceIdInternal.a, SuccessListener {
    public final FirebaseMessaging messaging;

    public FirebaseTokenCallback(final FirebaseMessaging messaging, final int variant) {
        // Both branches store messaging, so variant does not change the stored state.
        if (variant != 1) {
            this.messaging = messaging;
            return;
        }
        this.messaging = messaging;
    }

    @Override
    public final void onSuccess(final Object o) {
        final FirebaseMessaging messaging = this.messaging;
        final com.google.firebase.messaging.c result = (com.google.firebase.messaging.c) o;
        if (messaging.g.b() && result.i.a() != null) {
            final boolean h;
            synchronized (result) {
                h = result.h;
            }
            if (!h) {
                result.g(0L);
            }
        }
    }
}
