/*
 * Defines the Room database for recent-item history, order metadata, in-app notifications and
 * deleted announcements, along with the migrations that carry an installed schema from version 1
 * to 10. Room applies these migrations one step at a time, in version order, when it opens an
 * older database file. Each step's SQL must leave tables that match what Room expects for the
 * current entities, or opening the database fails its schema check. The abstract accessors are
 * implemented by Room's generated subclass.
 */
package com.eltara.k.customer.orders.create.address.history;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.instabug.library.InAppNotificationDaoBase;
import com.instabug.library.PendingItemDao;
import com.instabug.library.cv1;
import com.instabug.library.e43;
import com.instabug.library.h43;
import com.instabug.library.h8;
import com.instabug.library.AnnouncementDao;

public abstract class HistoryDatabase extends RoomDatabase {
    /**
     * The composite key lets the same product id appear once per job site.
     */
    public static final Migration migrationFrom1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `recentApprovedProduct`(\n\t\t\t\t\t`id` TEXT NOT NULL,\n\t\t\t\t\t`jobSiteId` TEXT NOT NULL,\n\t\t\t\t\t`product` TEXT,\n\t\t\t\t\t`lastUsed` INTEGER,\n\t\t\t\t\tPRIMARY KEY(`id`,`jobSiteId`)\n\t\t\t\t)\n\t\t\t");
        }
    };

    /**
     * Uses the same shape and the same (id, jobSiteId) key as recentApprovedProduct.
     */
    public static final Migration migrationFrom2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `recentAdditive` (\n\t\t\t\t\t`id` TEXT NOT NULL,\n\t\t\t\t\t`jobSiteId` TEXT NOT NULL,\n\t\t\t\t\t`product` TEXT,\n\t\t\t\t\t`lastUsed` INTEGER,\n\t\t\t\t\tPRIMARY KEY(`id`, `jobSiteId`)\n\t\t\t\t)\n\t\t\t");
        }
    };

    /**
     * Holds one row per order, keyed by orderId.
     */
    public static final Migration migrationFrom3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `unreadOrderMessages` (\n\t\t\t\t\t`orderId` TEXT NOT NULL,\n\t\t\t\t\t`unreadMessagesCount` INTEGER NOT NULL,\n\t\t\t\t\t`lastUsed` INTEGER NOT NULL,\n\t\t\t\t\tPRIMARY KEY(`orderId`)  \n\t\t\t\t)\n\t\t\t");
        }
    };

    public static final Migration migrationFrom4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            SupportSQLiteDatabase db = database;
            // Rebuild the table, keeping only rows that have a lastUsed value
            db.execSQL("\n\t\t\tALTER TABLE `unreadOrderMessages` RENAME TO `unreadOrderMessages_temp`\n\t\t\t");
            db.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `unreadOrderMessages` (\n\t\t\t\t\t`orderId` TEXT NOT NULL,\n\t\t\t\t\t`unreadMessagesCount` INTEGER NOT NULL,\n\t\t\t\t\t`lastUsed` INTEGER NOT NULL,\n\t\t\t\t\tPRIMARY KEY(`orderId`)  \n\t\t\t\t)\n\t\t\t");
            // SELECT * relies on the temp table having the same three columns in the same order as
            // the new one. Rows with a null lastUsed are skipped so the NOT NULL column does not
            // reject the insert.
            db.execSQL("\n\t\t\t\tINSERT INTO `unreadOrderMessages` \n\t\t\t\tSELECT * FROM `unreadOrderMessages_temp` \n\t\t\t\tWHERE `lastUsed` IS NOT NULL\n\t\t\t");
            db.execSQL("\n\t\t\t\tDROP TABLE `unreadOrderMessages_temp`\n\t\t\t");
        }
    };

    public static final Migration migrationFrom5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Each element is stored once, with the time it was last used.
            database.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `recentElementsToPour` (\n\t\t\t\t\t`element` TEXT NOT NULL,\n\t\t\t\t\t`lastUsed` INTEGER NOT NULL,\n\t\t\t\t\tPRIMARY KEY(`element`)\n\t\t\t\t) \n\t\t\t");
        }
    };

    public static final Migration migrationFrom6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            SupportSQLiteDatabase db = database;
            // The id is assigned by AUTOINCREMENT; orderId and creationDate are the only other
            // required columns.
            db.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `inAppNotification` (\n\t\t\t\t`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n\t\t\t\t`systemNotificationId` INTEGER, \n\t\t\t\t`systemNotificationTitle` TEXT, \n\t\t\t\t`systemNotificationBody` TEXT, \n\t\t\t\t`titleTranslatableField` TEXT, \n\t\t\t\t`siteId` TEXT, \n\t\t\t\t`orderId` TEXT NOT NULL, \n\t\t\t\t`orderStartTime` INTEGER,\n\t\t\t\t`orderItemId` TEXT, \n\t\t\t\t`payloadId` TEXT, \n\t\t\t\t`orderMessageId` TEXT, \n\t\t\t\t`creationDate` INTEGER NOT NULL)\n\t\t\t");
            // Move the last-used times of unreadOrderMessages into orderMetaData and drop the old table
            db.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `orderMetaData` (\n\t\t\t\t\t`orderId` TEXT NOT NULL,\n\t\t\t\t\t`lastOpenedOrderMessages` INTEGER NOT NULL,\n\t\t\t\t\tPRIMARY KEY(`orderId`)\n\t\t\t\t)\n\t\t\t");
            // Each order's lastUsed becomes its lastOpenedOrderMessages. The unread counts are not
            // carried over. The copy must run before the drop on the next line.
            db.execSQL("\n\t\t\t\tINSERT INTO `orderMetaData` (`orderId`, `lastOpenedOrderMessages`)\n\t\t\t\tSELECT `orderId`, `lastUsed` FROM `unreadOrderMessages` \n\t\t\t");
            db.execSQL("\n\t\t\t\tDROP TABLE `unreadOrderMessages`\n\t\t\t");
        }
    };

    public static final Migration migrationFrom7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Rows that already exist get NULL in the new nullable column.
            database.execSQL("\n\t\t\t\tALTER TABLE `inAppNotification` ADD COLUMN `orderedByUserId` TEXT\n\t\t\t");
        }
    };

    public static final Migration migrationFrom8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            SupportSQLiteDatabase db = database;
            // Existing rows start with a NULL orderStatus.
            db.execSQL("\n\t\t\t\tALTER TABLE `inAppNotification` ADD COLUMN `orderStatus` TEXT\n\t\t\t");
            // Remove duplicate notifications per message before adding the unique index
            db.execSQL("\n\t\t\t\tdelete from `inAppNotification`\n\t\t\t\twhere `orderMessageId` not null and `id` != \n\t\t\t\t\t(select `keep`.`id` from `inAppNotification` as `keep` where `keep`.`orderMessageId` = `inAppNotification`.`orderMessageId` order by `keep`.`creationDate`, `keep`.`id` limit 1)\n\t\t\t");
            // The unique index is created only after the duplicate delete, since it would fail on
            // duplicates. For each orderMessageId, the delete keeps the row with the earliest
            // creationDate, and the lowest id on ties. For example, rows with ids 4, 7 and 9 and
            // dates 100, 50 and 50 keep id 7. Rows with a NULL orderMessageId are untouched, and
            // SQLite's unique index allows any number of NULLs.
            db.execSQL("\n\t\t\t\tCREATE UNIQUE INDEX index_inAppNotification_orderMessageId ON `inAppNotification`(`orderMessageId`)\n\t\t\t");
        }
    };

    public static final Migration migrationFrom9To10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Each id is stored at most once, via the primary key.
            database.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `deleted_announcement`(\n\t\t\t\t\t`id` VARCHAR(50) NOT NULL,\n\t\t\t\t\tPRIMARY KEY(`id`)\n\t\t\t\t\t)\n\t\t\t");
        }
    };

    /**
     * Callers obtain these DAOs from the built database instance rather than creating them.
     */
    public abstract h8 recentAdditiveDao();

    public abstract InAppNotificationDaoBase inAppNotificationDao();

    public abstract cv1 localAddressDao();

    public abstract AnnouncementDao deletedAnnouncementDao();

    public abstract e43 orderMetaDataDao();

    public abstract h43 recentApprovedProductDao();

    public abstract PendingItemDao recentElementsToPourDao();
}
