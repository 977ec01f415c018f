/*
 * Handles status and completion results for one user. onStatus calls firebaseAuth.d() only for the
 * three listed status codes and ignores the rest. onComplete calls firebaseAuth.e() only when
 * firebaseAuth.f is set and its uid matches the held user's uid.
 */
package com.instabug.library;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

/**
 * A status callback that signs the user out of {@link FirebaseAuth} for certain failure codes.
 */
public final class FirebaseSignOutCallback implements AuthStatusCallback {
    public final AuthUser currentUser;
    public final FirebaseAuth firebaseAuth;

    public FirebaseSignOutCallback(FirebaseAuth firebaseAuth, AuthUser currentUser) {
        this.firebaseAuth = firebaseAuth;
        this.currentUser = currentUser;
    }

    @Override
    public final void onStatus(Status status) {
        if (status.r == 17011 || status.r == 17021 || status.r == 17005) {
            this.firebaseAuth.d();
        }
    }

    @Override
    public final void onComplete() {
        // The uid match ignores case, and a null f skips the call.
        if (this.firebaseAuth.f != null && this.firebaseAuth.f.getUid().equalsIgnoreCase(this.currentUser.getUid())) {
            this.firebaseAuth.e();
        }
    }
}
