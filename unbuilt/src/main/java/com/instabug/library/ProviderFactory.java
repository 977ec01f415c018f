/*
 * Provider that returns a new Analytics object on every get call. The single shared factory lives
 * in the nested Holder and is created when Holder is first used.
 */
package com.instabug.library;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public static final class Holder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public Object get() {
        return new Analytics();
    }
}
