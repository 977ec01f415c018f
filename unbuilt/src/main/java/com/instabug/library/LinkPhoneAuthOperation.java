/*
 * Firebase auth operation that links a phone credential to the signed-in user. It supplies the API
 * name and a task that runs LinkCredentialCall. When complete is called, it builds a user session
 * from the response, updates the user, and returns the session to the callback.
 */
package com.instabug.library;

public final class LinkPhoneAuthOperation extends AuthOperation<SignInResult, SignInCallback> {
    public final com.google.firebase.auth.PhoneAuthCredential credential;

    public LinkPhoneAuthOperation(com.google.firebase.auth.PhoneAuthCredential credential) {
        super(2);
        this.credential = credential;
    }

    @Override
    public final FeatureTask<AuthApiClient, SignInResult> buildTaskCall() {
        FeatureTask.Builder builder = FeatureTask.builder();
        // The call gets this operation, so it can read the credential.
        builder.executor = new LinkCredentialCall(this);
        return builder.build();
    }

    @Override
    public final String getApiName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final void complete() {
        // Needs app and response to be set before complete is called.
        UserSession session = ProviderLoadTask.createUserSession(this.app, this.response);
        UserUpdater.update(this.user, session);
        SessionResult result = new SessionResult(session);
        // completed is set before the callback runs, and the callback gets the result with a null
        // second argument.
        this.completed = true;
        this.callback.onResult(result, null);
    }
}
