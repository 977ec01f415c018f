/*
 * Function0 that returns the JobSite from its dagger Lazy through get() on each call, so a Kotlin
 * lazy can defer resolving it until first use.
 */
package com.instabug.library;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyJobSiteProvider extends Lambda implements Function0 {
    public final Lazy<JobSite> lazyJobSiteProvider;

    public LazyJobSiteProvider(Lazy<JobSite> lazy) {
        super(0);
        this.lazyJobSiteProvider = lazy;
    }

    @Override
    public Object invoke() {
        return (JobSite) this.lazyJobSiteProvider.get();
    }
}
