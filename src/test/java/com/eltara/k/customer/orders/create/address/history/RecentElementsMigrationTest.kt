package com.eltara.k.customer.orders.create.address.history

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.eltara.k.customer.app.CustomerApplication
import com.instabug.library.PendingItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecentElementsMigrationTest {
    /** For data from version 1.52 (code 660), the app's migration empties the recent elements in its Room database. */
    @Test
    fun migrationClearsRecentElementsOfOlderVersion() {
        val app = ApplicationProvider.getApplicationContext<CustomerApplication>()
        val dao = Room.databaseBuilder(app, HistoryDatabase::class.java, "historyDatabase").build().recentElementsToPourDao()
        runBlocking { dao.insertItem(PendingItem("slab", 1L)) }
        app.preferencesManager().sharedPreferences.edit().putString("migration_version", "660").commit()

        app.appMigrationService.migrate()
        var left = -1
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            left = runBlocking { dao.fetchItems(10, listOf("slab")) }.size
            if (left == 0) break
            Thread.sleep(20)
        }
        assertEquals(0, left)
    }
}
