/*
 * A Runnable that does one of two jobs, fixed by which constructor built it. Kind 0 runs execute
 * on a ServiceTask's owner. Kind 1 sets an AnalyticsComponent service's default data collection
 * state to enabled, logs how that compares with the earlier and current states, then asks the
 * component to update data collection.
 */
package com.instabug.library;

public final class DataCollectionStateTask implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean enabled;

    public DataCollectionStateTask(ServiceTask task, boolean enabled) {
        this.kind = 0;
        this.target = task;
        this.enabled = enabled;
    }

    public DataCollectionStateTask(AnalyticsComponent component, boolean enabled) {
        this.kind = 1;
        this.target = component;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ServiceTask) this.target).owner.execute();
                return;
            default:
                AnalyticsComponent component = (AnalyticsComponent) this.target;
                // Both states are read before the assignment so the checks below can compare them
                // with the values after it.
                boolean wasEnabled = component.service.isDataCollectionEnabled();
                boolean previousDefault = component.service.isDefaultDataCollectionEnabled();
                component.service.defaultDataCollectionEnabled = this.enabled;
                if (previousDefault == this.enabled) {
                    component.service.getLogger().verbose.logValue("Default data collection state already set to", this.enabled);
                }
                if (component.service.isDataCollectionEnabled() == wasEnabled
                        || component.service.isDataCollectionEnabled() != component.service.isDefaultDataCollectionEnabled()) {
                    component.service.getLogger().debug.logValues("Default data collection is different than actual status", this.enabled, wasEnabled);
                }
                // Runs whether or not either log line fired.
                component.updateDataCollection();
                return;
        }
    }
}
