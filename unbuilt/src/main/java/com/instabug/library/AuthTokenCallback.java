/*
 * When a result arrives, it applies the auth request to the user and then hands the held
 * FirebaseAuth, the user and the request to FirebaseAuth.h with flags true and false.
 */
package com.instabug.library;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

public class AuthTokenCallback implements ResultCallback {
    public final FirebaseAuth auth;
    public AuthTokenCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void onResult(AuthRequest2 authRequest, AuthUser user) {
        // Both arguments must be non-null, or NullPointerException is thrown before the user is
        // changed.
        Objects.requireNonNull(authRequest, "null reference");
        Objects.requireNonNull(user, "null reference");
        user.update(authRequest);
        FirebaseAuth firebaseAuth = auth;
        Objects.requireNonNull(firebaseAuth);
        FirebaseAuth.h(firebaseAuth, user, authRequest, true, false);
    }
}
