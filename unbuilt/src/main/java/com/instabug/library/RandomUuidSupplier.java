package com.instabug.library;

import java.util.UUID;

/**
 * Supplier that returns a new random UUID string on every call.
 */
public final class RandomUuidSupplier extends LambdaBase implements Supplier {

    public static final RandomUuidSupplier INSTANCE = new RandomUuidSupplier();
    public RandomUuidSupplier() {
        super(0);
    }

    @Override
    public Object get() {
        return UUID.randomUUID().toString();
    }
}
