package com.instabug.library;

import dagger.Lazy;

/**
 * Supplier resolving the injected JobSite on first use.
 */
public final class DependenciesInitializer extends LambdaBase implements Supplier {
    public final Lazy<JobSite> dependenciesLazy;

    @Override
    public Object compute() {
        return (JobSite)this.dependenciesLazy.get();
    }

    public DependenciesInitializer(Lazy<JobSite> dependenciesLazy) {

        // Zero is the arity passed to LambdaBase.
        super(0);
        this.dependenciesLazy = dependenciesLazy;
    }
}
