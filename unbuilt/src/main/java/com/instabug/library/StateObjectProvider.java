/*
 * Provider that builds a fresh subcomponent from the source's app component on every get call,
 * with nothing cached.
 */
package com.instabug.library;

import javax.inject.Provider;

public class StateObjectProvider implements Provider<Object> {
    public final AppInjectorComponent source;

    public StateObjectProvider(AppInjectorComponent source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return new AppInjectorComponent.SubcomponentImpl(source.appComponent, null);
    }
}
