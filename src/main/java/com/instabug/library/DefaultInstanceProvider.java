/*
 * Provider that creates a new GeocoderAddressParser on every get call, while Holder keeps one
 * shared provider instance.
 */
package com.instabug.library;

import javax.inject.Provider;

public final class DefaultInstanceProvider implements Provider {

    @Override
    public Object get() {
        return new GeocoderAddressParser();
    }

    public static final class Holder {
        public static final DefaultInstanceProvider INSTANCE = new DefaultInstanceProvider();
    }
}
