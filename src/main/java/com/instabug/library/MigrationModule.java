/*
 * Builds the migration step the application runs at start. BusinessMigration receives the
 * preferences, session settings, this build's version code as its target and a lazily built
 * MigrationService.
 */
package com.instabug.library;

import android.app.Application;

import com.eltara.k.customer.standalone.BuildConfig;

import javax.inject.Provider;

/**
 * Provides the app migrations that the application runs at start, up to this build's version code.
 * The data steps (MigrationService) are built only when a stored older version needs them.
 */
public final class MigrationModule {
    public static MigrationStep provideMigration(Application application, PreferencesManager preferences,
                                                 Provider<PendingItemDao> recentElementsToPourDao) {
        // The lambda builds the service and fetches the DAO from recentElementsToPourDao only when
        // it is called, not when provideMigration runs.
        return new BusinessMigration(preferences, new LazyProvider<>(() -> new MigrationService(application, preferences,
                recentElementsToPourDao.get(), new CoroutineHelper())), new SessionSettings(preferences), BuildConfig.VERSION_CODE);
    }
}
