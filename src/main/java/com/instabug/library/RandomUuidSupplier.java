/*
 * Zero-argument Kotlin function that returns a fresh random UUID string on each invoke; INSTANCE
 * is the shared object handed to LazyFactory.create.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.UUID;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RandomUuidSupplier extends Lambda implements Function0 {

    public static final RandomUuidSupplier INSTANCE = new RandomUuidSupplier();
    public RandomUuidSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UUID.randomUUID().toString();
    }
}
