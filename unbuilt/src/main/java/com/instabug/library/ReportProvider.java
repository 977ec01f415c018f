/*
 * Adapts the stored dialog router to the Provider interface: get hands the router's app component
 * and self reference to the injector factory it returns.
 */
package com.instabug.library;

import javax.inject.Provider;

public class ReportProvider implements Provider<Object> {

    /**
     * Read on every get call, so both values come from this router.
     */
    public final AppInjectorComponent.BatteryStatusDialogRouter source;

    public ReportProvider(AppInjectorComponent.BatteryStatusDialogRouter source) {

        this.source = source;
    }

    /**
     * Each call builds a new factory instance; nothing is cached.
     */
    @Override public Object get() {
        return new AppInjectorComponent.MixFilterOverviewFragmentInjectorFactory(source.appComponent,
                source.self, null);
    }
}
