/*
 * Dagger factory that builds a new AppInjectorComponent.SessionComponent on each get call from the
 * stored subcomponent's appComponent and activityComponent.
 */
package com.instabug.library;

import dagger.internal.Factory;

public class SessionConfigProvider implements Factory<Object> {

    public final AppInjectorComponent.SignUpActivitySubcomponent config;

    public SessionConfigProvider(AppInjectorComponent.SignUpActivitySubcomponent config) {
        this.config = config;
    }

    @Override
    public Object get() {
        return new AppInjectorComponent.SessionComponent(config.appComponent, config.activityComponent, null);
    }
}
