/*
 * Function0 that returns the MapSettings from its dagger Lazy through get() on each call, so a
 * Kotlin lazy can defer resolving it until first use.
 */
package com.instabug.library;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyMapSettingsProvider extends Lambda implements Function0 {
    public final Lazy<MapSettings> lazyMapSettingsProvider;

    public LazyMapSettingsProvider(Lazy<MapSettings> lazy) {
        super(0);
        this.lazyMapSettingsProvider = lazy;
    }

    @Override
    public Object invoke() {
        return (MapSettings) this.lazyMapSettingsProvider.get();
    }
}
