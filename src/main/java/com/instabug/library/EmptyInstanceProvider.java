/*
 * A shared zero-argument Kotlin function object: each call returns the same EmptyValue.EMPTY
 * marker, and callers reuse INSTANCE instead of building new ones.
 */
package com.instabug.library;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyInstanceProvider extends Lambda implements Function0 {
    public static final EmptyInstanceProvider INSTANCE = new EmptyInstanceProvider();

    public EmptyInstanceProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return EmptyValue.EMPTY;
    }
}
