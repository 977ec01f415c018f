/*
 * Provider that creates a new DefaultNameProvider on each get call; Holder supplies one shared
 * factory.
 */
package com.instabug.library;

import javax.inject.Provider;

public final class SupplierFactory implements Provider {

    public static final class Holder {
        public static final SupplierFactory INSTANCE = new SupplierFactory();
    }

    @Override
    public Object get() {
        return new DefaultNameProvider();
    }
}
