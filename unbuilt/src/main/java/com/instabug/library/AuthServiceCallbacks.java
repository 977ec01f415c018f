/*
 * Binder interface of callbacks for an authentication flow, each reporting one outcome such as a
 * sent code, a status, a credential request or a failure. Every method may throw RemoteException,
 * as Binder calls do when the remote side cannot be reached.
 */
package com.instabug.library;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface AuthServiceCallbacks extends IInterface {
    void onAuthResult(com.google.firebase.auth.a result) throws RemoteException;

    void onCancel() throws RemoteException;

    void onCodeSent(String str) throws RemoteException;

    void onCredential(AuthRequest2 authRequest) throws RemoteException;

    void onEmailLink(EmailLinkRequest user) throws RemoteException;

    void onFailure() throws RemoteException;

    void onPhoneCodeSent(String str) throws RemoteException;

    void onRecaptcha(RecaptchaRequest recaptchaToken) throws RemoteException;

    void onSafetyNet(SafetyNetRequest recaptchaToken) throws RemoteException;

    void onStatus(Status status) throws RemoteException;

    /**
     * Pairs a Status with a result, whereas onStatus delivers the Status alone.
     */
    void onStatusAuthResult(Status status, com.google.firebase.auth.a result) throws RemoteException;

    void onSuccess() throws RemoteException;

    void onTokenRefresh(String tokenRefreshResult) throws RemoteException;

    void onUserInfo(UserInfoResult user) throws RemoteException;

    void onVerification(AuthRequest2 phoneVerificationId, AuthCallback callback) throws RemoteException;
}
