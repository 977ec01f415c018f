/*
 * On every get call, returns a new ChildComponentFactory built from the held component's
 * componentImpl with null as the second argument, so callers never share a factory instance.
 */
package com.instabug.library;

public class ConfigProvider implements InstanceProvider<Object> {
    public final AppInjectorComponent component;

    public ConfigProvider(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppInjectorComponent.ChildComponentFactory(this.component.componentImpl, null);
    }
}
