/*
 * Kotlin one-argument callback that logs a failed device Firebase token update. It casts its
 * argument to a Throwable and posts a logging task to the logger's thread.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirebaseTokenErrorHandler extends Lambda implements Function1 {
    public static final FirebaseTokenErrorHandler INSTANCE = new FirebaseTokenErrorHandler();

    public FirebaseTokenErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        // Throws ClassCastException if the argument is not a Throwable.
        Throwable error = (Throwable) it;
        Object[] args = {"Updating device Firebase token failed."};
        LogThrowableTask task = new LogThrowableTask("BUSINESS", args, error, 2);
        Logger.postToLoggingThread(task);
        // Returns Unit because a Kotlin Function1 must return a value.
        return Unit.INSTANCE;
    }
}
