/*
 * Checks the preference migration that MigrationModule builds, and the DriverSettings constructor,
 * under Robolectric. The migration test seeds SharedPreferences with version "600" and the legacy
 * user keys, then runs migrate twice. It expects the first run to produce a user and store
 * BuildConfig.VERSION_CODE, and the second run not to restore a removed user.
 */
package com.instabug.library

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.eltara.k.customer.standalone.BuildConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BusinessMigrationTest {
    /**
     * A PendingItemDao whose every method does nothing or returns an empty list. It is handed to
     * the migration factory so the migration runs with no database behind it.
     */
    private val recentElements = object : PendingItemDao() {
        override suspend fun clearAll() {}
        override suspend fun clearCache() {}
        override suspend fun deleteAll() {}
        override suspend fun refresh() {}
        override suspend fun sync() {}
        override suspend fun fetchItems(count: Int, ids: List<String>): List<PendingItem> = emptyList()
        override suspend fun insertItem(item: PendingItem) {}
    }

    @Test
    fun olderVersionMovesLegacyUserOnce() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = PreferencesManager(app, Named { "test" }, GsonParser(Gson()))
        // user_id holds the JSON text "\"u1\"", a quoted string, which the first migrate turns
        // into UserKey's userId "u1". site_ids and user_permissions hold JSON arrays.
        preferences.sharedPreferences.edit().putString("migration_version", "600").putString("user_id", "\"u1\"")
            .putString("site_ids", "[\"s1\"]").putString("user_permissions", "[\"cust_admin\"]").commit()
        val migration = MigrationModule.provideMigration(app, preferences) { recentElements }

        migration.migrate()
        assertEquals("u1", preferences.get(UserKey)!!.userId)
        assertEquals(BuildConfig.VERSION_CODE, preferences.get(MigrationVersionKey))

        // With the version now stored as the current code, removing the migrated user and
        // migrating again leaves UserKey empty; the legacy keys are not read a second time.
        preferences.sharedPreferences.edit().remove("user").commit()
        migration.migrate()
        assertNull(preferences.get(UserKey))
    }

    /** The driver settings keep the zello network they are built with, as they keep their flags. */
    @Test
    fun driverSettingsKeepTheGivenZelloNetwork() {
        // The zello flag is true and the network is "fleet-1", followed by five false flags and 0.
        val settings = DriverSettings(true, "fleet-1", false, false, false, false, false, 0)
        assertEquals("fleet-1" to true, settings.zelloNetwork to settings.zello)
    }
}
