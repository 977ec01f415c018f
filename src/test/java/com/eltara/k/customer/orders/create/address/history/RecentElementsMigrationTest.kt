/*
 * Tests two database migrations under Robolectric. The first fills the app's Room history database
 * on disk, stores a migration version in the preferences and runs the app's migration service,
 * then polls until the recent elements are gone. The second builds a bare version 8 table by hand
 * on an in-memory SQLite database. It then runs HistoryDatabase.migrationFrom8To9 on it directly
 * and reads back which rows remain.
 */
package com.eltara.k.customer.orders.create.address.history

import android.os.Looper
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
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
        // Built by name, so the data lands in a database file rather than in memory.
        val dao = Room.databaseBuilder(app, HistoryDatabase::class.java, "historyDatabase").build().recentElementsToPourDao()
        runBlocking { dao.insertItem(PendingItem("slab", 1L)) }
        // commit() writes synchronously, so the version is stored before migrate() runs.
        app.preferencesManager().sharedPreferences.edit().putString("migration_version", "660").commit()

        app.appMigrationService.migrate()
        var left = -1
        // Polls up to 100 rounds, idling the main looper and sleeping 20 ms between reads, because
        // the clearing need not be done when migrate() returns.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            left = runBlocking { dao.fetchItems(10, listOf("slab")) }.size
            if (left == 0) break
            Thread.sleep(20)
        }
        assertEquals(0, left)
    }

    /** Version 8 to 9 keeps one notification per message, the earliest, also when two were stored at the same time. */
    @Test
    fun migrationTo9KeepsOneNotificationPerMessage() {
        val app = ApplicationProvider.getApplicationContext<CustomerApplication>()
        // A null name gives an in-memory database. Version 8 in the callback makes onCreate build
        // the old table, and onUpgrade stays empty because no upgrade runs here.
        val helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(app).name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(8) {
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE `inAppNotification` (`id` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, `systemNotificationId` INTEGER, `systemNotificationTitle` TEXT, `systemNotificationBody` TEXT, " +
                    "`titleTranslatableField` TEXT, `siteId` TEXT, `orderId` TEXT NOT NULL, `orderStartTime` INTEGER, `orderItemId` TEXT, " +
                    "`payloadId` TEXT, `orderMessageId` TEXT, `creationDate` INTEGER NOT NULL, `orderedByUserId` TEXT)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build())
        val db = helper.writableDatabase
        // The rows get ids 1, 2 and 3: the two m1 rows share creationDate 5, and m2 has 3.
        for ((message, date) in listOf("m1" to 5L, "m1" to 5L, "m2" to 3L)) {
            db.execSQL("INSERT INTO `inAppNotification` (`orderId`, `orderMessageId`, `creationDate`) VALUES ('o1', ?, ?)", arrayOf(message, date))
        }

        // Called on the raw database outside Room, so only the migration's own SQL acts on the
        // rows.
        HistoryDatabase.migrationFrom8To9.migrate(db)

        val left = mutableListOf<String>()
        db.query("SELECT `id`, `orderMessageId` FROM `inAppNotification` ORDER BY `id`").use { while (it.moveToNext()) left.add("${it.getLong(0)} ${it.getString(1)}") }
        helper.close()
        // Of the tied m1 rows, id 1 stays and id 2 is dropped; m2's single row, id 3, stays.
        assertEquals(listOf("1 m1", "3 m2"), left)
    }
}
