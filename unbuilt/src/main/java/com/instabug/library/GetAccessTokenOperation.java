/*
 * Auth operation that exchanges a refresh token for an access token. The constructor rejects a
 * null or empty token, createApiCall runs the exchange through GetAccessTokenCall, and
 * dispatchResult records the refresh token if the state lacks one, notifies the token listener,
 * then delivers the parsed access token with no error.
 */
package com.instabug.library;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

public final class GetAccessTokenOperation extends AuthApiOperation<TokenResult, AuthCallback> {
    public final RefreshTokenRequest refreshToken;

    public GetAccessTokenOperation(String refreshToken) {
        super(1);
        Preconditions.checkNotEmpty(refreshToken, "refresh token cannot be null");
        this.refreshToken = new RefreshTokenRequest(refreshToken);
    }

    @Override
    public final ApiCall<AuthClient, TokenResult> createApiCall() {
        ApiCall.Builder builder = ApiCall.builder();
        builder.executor = new GetAccessTokenCall(this);
        return builder.build();
    }

    @Override
    public final void dispatchResult() {
        if (TextUtils.isEmpty(this.tokenState.refreshToken)) {
            String token = this.refreshToken.token;
            Preconditions.checkNotEmpty(token);
            this.tokenState.refreshToken = token;
        }
        // The listener is told before finished is set and the result delivered, so it sees the
        // updated state first.
        this.tokenListener.onTokenUpdated(this.tokenState, this.owner);
        TokenResult result = TokenResultParser.parse(this.tokenState.accessToken);
        this.finished = true;
        this.resultCallback.setResult(result, null);
    }

    @Override
    public final String getName() {
        return "getAccessToken";
    }
}
