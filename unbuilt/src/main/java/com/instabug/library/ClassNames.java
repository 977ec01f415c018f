/*
 * Fixes two class-name constants once, when the class loads. Each name comes from a lookup inside
 * try/catch, and a fixed fully qualified name is used instead whenever that lookup throws.
 */
package com.instabug.library;

import kotlin.ResultKt;

public final class ClassNames {
    public static final String CONTINUATION_CLASS_NAME;
    public static final String RECOVERY_CLASS_NAME;

    static {
        Object canonicalName;
        Object recoveryName;
        try {
            // Class.forName throws when the named class is absent. The catch then stores a failure
            // object from ResultKt.createFailure, which the check below detects.
            canonicalName = Class.forName("com.instabug.library.gh").getCanonicalName();
        } catch (Throwable th) {
            canonicalName = ResultKt.createFailure(th);
        }
        // On failure the fixed name replaces the failure object, so the String cast cannot see it.
        // A successful lookup keeps its result, which getCanonicalName may return as null for a
        // class without a canonical name.
        if (Result.exceptionOrNull(canonicalName) != null) {
            canonicalName = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        CONTINUATION_CLASS_NAME = (String) canonicalName;
        try {
            // Reads this class's own canonical name; the fallback is used only if that call
            // throws.
            recoveryName = ClassNames.class.getCanonicalName();
        } catch (Throwable th2) {
            recoveryName = ResultKt.createFailure(th2);
        }
        if (Result.exceptionOrNull(recoveryName) != null) {
            recoveryName = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
        RECOVERY_CLASS_NAME = (String) recoveryName;
    }
}
