/*
 * Supplies a new order-overview subcomponent on every get call. It is built from the stored
 * component's appComponent, orderModule and self fields, with null as the fourth argument.
 */
package com.instabug.library;

import javax.inject.Provider;

public class DependencyProvider implements Provider<Object> {

    public final AppInjectorComponent.OrderOverviewComponent dependencies;

    public DependencyProvider(AppInjectorComponent.OrderOverviewComponent dependencies) {

        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        return new AppInjectorComponent.OrderOverviewSubcomponentImpl(dependencies.appComponent, dependencies.orderModule,
                dependencies.self, null);
    }
}
