/*
 * Adapts a dagger Lazy of JobSite into a Kotlin zero-argument function, so that kotlin lazy can
 * fetch the value from dagger only when invoke is called.
 */
package com.instabug.library;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DependenciesInitializer extends Lambda implements Function0 {
    public final Lazy<JobSite> dependenciesLazy;

    @Override
    public Object invoke() {
        return (JobSite)this.dependenciesLazy.get();
    }

    public DependenciesInitializer(Lazy<JobSite> dependenciesLazy) {

        super(0);
        this.dependenciesLazy = dependenciesLazy;
    }
}
