/*
 * Auth task that wraps the given credential in a request and builds its remote call around itself.
 * On completion it creates a user, passes that user and the token data to the user callback, then
 * delivers a sign-in result to the result handler.
 */
package com.instabug.library;

import com.google.android.gms.common.internal.Preconditions;

public final class SendSignInLinkTask extends AuthApiTask<SignInResult, AuthResultCallback> {

    public final CredentialRequest request;

    public SendSignInLinkTask(CredentialData credential) {
        super(2);
        // A null credential fails here, before any request is built.
        Preconditions.checkNotNull(credential, "credential cannot be null");
        this.request = new CredentialRequest(credential);
    }

    @Override
    public final void sendSignInLink() {
        AuthUser user = ProviderLoadTask.createUser(this.app, this.userData);
        this.userCallback.onUserCreated(this.tokenData, user);
        SignInResultImpl result = new SignInResultImpl(user);
        this.resultDelivered = true;
        this.resultHandler.setResult(result, null);
    }

    @Override
    public final FeatureTask<AuthClient, SignInResult> createApiCall() {
        FeatureTask.Builder builder = FeatureTask.builder();
        builder.remoteCall = new SignInRemoteCall(this);
        return builder.build();
    }

    @Override
    public final String getOperationName() {
        return "sendSignInLinkToEmail";
    }
}
