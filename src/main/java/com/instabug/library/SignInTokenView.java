/*
 * The screen operations that the sign-in token presenter calls: a loading dialog, a network error
 * dialog and the move to sign-up.
 */
package com.instabug.library;

/** What the sign-in token presenter and its jobs ask of the screen. */
public interface SignInTokenView {
    void showLoadingDialog();

    void hideLoadingDialog();

    void showInputNetworkErrorDialog(Throwable throwable);

    /** Opens the sign-up for a number the server does not know. */
    void navigateToSignUp(String countryCode, String phoneNumber);
}
