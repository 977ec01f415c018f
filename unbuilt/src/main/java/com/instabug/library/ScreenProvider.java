/*
 * Provider that builds a new ScreenComponentBuilder from the source's appComponent and
 * parentComponent on each get.
 */
package com.instabug.library;

import javax.inject.Provider;

public class ScreenProvider implements Provider<Object> {
    public final ApplicationComponent.BatteryStatusDialogProvider source;

    public ScreenProvider(ApplicationComponent.BatteryStatusDialogProvider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return new ApplicationComponent.ScreenComponentBuilder(source.appComponent, source.parentComponent, null);
    }
}
