/*
 * Provider whose get builds a new OrderCalendarFragmentSubcomponentBuilder from the source's
 * appComponent and activityComponent, so no builder is shared between calls.
 */
package com.instabug.library;

import javax.inject.Provider;

public class CategoryProvider implements Provider<Object> {
    public final ApplicationComponent.ArchiveOrdersActivityComponent source;

    public CategoryProvider(ApplicationComponent.ArchiveOrdersActivityComponent source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return new ApplicationComponent.OrderCalendarFragmentSubcomponentBuilder(source.appComponent, source.activityComponent, null);
    }
}
