/*
 * Any code that switches on these cases handles exactly three values.
 */
package com.instabug.library;

/** The "code" of a failed sign-in call (LoginErrorApiObject). */
public enum SignInErrorType {
    VALIDATION_ERROR,
    UNKNOWN_PHONE_NUMBER,
    SMS_SENDING_FAILED
}
