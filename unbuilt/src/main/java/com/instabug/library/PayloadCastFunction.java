/*
 * Kotlin one-argument function that returns its argument when it is a CachedResult and null
 * otherwise, including for a null input.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayloadCastFunction extends Lambda implements Function1 {

    public static final PayloadCastFunction INSTANCE = new PayloadCastFunction();

    public PayloadCastFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof CachedResult ? (CachedResult) obj : null ;
    }
}
