/*
 * Dependency provider whose get builds a new FragmentComponent on every call, using the source's
 * singleton, retained and activity components and null as the fourth argument.
 */
package com.instabug.library;

public class SiteDetailsProvider implements DependencyProvider<Object> {
    public final DaggerAppComponent.ComponentProvider source;

    public SiteDetailsProvider(DaggerAppComponent.ComponentProvider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        DaggerAppComponent.ComponentProvider provider = this.source;
        return new DaggerAppComponent.FragmentComponent(provider.singletonComponent, provider.retainedComponent, provider.activityComponent, null);
    }
}
