/*
 * Provider that creates a fresh CustomerFirebaseMessagingServiceSubcomponentFactory from the
 * source's appComponent on every get.
 */
package com.instabug.library;

import javax.inject.Provider;

public class EntryProvider implements Provider<Object> {
    public final ApplicationComponent source;

    public EntryProvider(ApplicationComponent source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return new ApplicationComponent.CustomerFirebaseMessagingServiceSubcomponentFactory(source.appComponent, null);
    }
}
