package com.instabug.library;

/**
 * Each get builds a new session component from the stored config's components.
 */
public class SessionConfigProvider implements n03<Object> {

    public final AppInjectorComponent.SignUpActivitySubcomponent config;

    public SessionConfigProvider(AppInjectorComponent.SignUpActivitySubcomponent config) {
        this.config = config;
    }

    @Override
    public Object get() {
        return new AppInjectorComponent.SessionComponent(config.appComponent, config.activityComponent, null);
    }
}
