package com.eltara.k.customer.orders.create.address.history;

import com.instabug.library.cv1;
import com.instabug.library.cv3;
import com.instabug.library.e43;
import com.instabug.library.f91;
import com.instabug.library.h43;
import com.instabug.library.h8;
import com.instabug.library.ia3;
import com.instabug.library.j43;
import com.instabug.library.kj1;
import com.instabug.library.s32;
import com.instabug.library.xn2;

/**
 * Each migration moves the schema up one version; all must be registered so any older install
 * reaches version 10.
 */
public abstract class HistoryDatabase extends ia3 {
    public static final s32 migrationFrom1To2 = new s32(1, 2) {
        @Override
        public void a(cv3 database) {
            ((f91) database).q
                    .execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `recentApprovedProduct`(\n\t\t\t\t\t`id` TEXT NOT NULL,\n\t\t\t\t\t`jobSiteId` TEXT NOT NULL,\n\t\t\t\t\t`product` TEXT,\n\t\t\t\t\t`lastUsed` INTEGER,\n\t\t\t\t\tPRIMARY KEY(`id`,`jobSiteId`)\n\t\t\t\t)\n\t\t\t");
        }
    };

    public static final s32 migrationFrom2To3 = new s32(2, 3) {
        @Override
        public void a(cv3 database) {
            ((f91) database).q
                    .execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `recentAdditive` (\n\t\t\t\t\t`id` TEXT NOT NULL,\n\t\t\t\t\t`jobSiteId` TEXT NOT NULL,\n\t\t\t\t\t`product` TEXT,\n\t\t\t\t\t`lastUsed` INTEGER,\n\t\t\t\t\tPRIMARY KEY(`id`, `jobSiteId`)\n\t\t\t\t)\n\t\t\t");
        }
    };

    public static final s32 migrationFrom3To4 = new s32(3, 4) {
        @Override
        public void a(cv3 database) {
            ((f91) database).q
                    .execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `unreadOrderMessages` (\n\t\t\t\t\t`orderId` TEXT NOT NULL,\n\t\t\t\t\t`unreadMessagesCount` INTEGER NOT NULL,\n\t\t\t\t\t`lastUsed` INTEGER NOT NULL,\n\t\t\t\t\tPRIMARY KEY(`orderId`)  \n\t\t\t\t)\n\t\t\t");
        }
    };

    public static final s32 migrationFrom4To5 = new s32(4, 5) {
        @Override
        public void a(cv3 database) {
            // SQLite cannot change a column to NOT NULL in place, so the table is renamed,
            // recreated, refilled and the copy dropped.
            f91 db = (f91) database;
            // Rebuild the table, keeping only rows that have a lastUsed value
            db.q.execSQL("\n\t\t\tALTER TABLE `unreadOrderMessages` RENAME TO `unreadOrderMessages_temp`\n\t\t\t");
            // The new table must be created after the rename, or IF NOT EXISTS would skip it and
            // the insert would copy the table into itself.
            db.q.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `unreadOrderMessages` (\n\t\t\t\t\t`orderId` TEXT NOT NULL,\n\t\t\t\t\t`unreadMessagesCount` INTEGER NOT NULL,\n\t\t\t\t\t`lastUsed` INTEGER NOT NULL,\n\t\t\t\t\tPRIMARY KEY(`orderId`)  \n\t\t\t\t)\n\t\t\t");
            // Rows with a null lastUsed are dropped because the new column is NOT NULL.
            db.q.execSQL("\n\t\t\t\tINSERT INTO `unreadOrderMessages` \n\t\t\t\tSELECT * FROM `unreadOrderMessages_temp` \n\t\t\t\tWHERE `lastUsed` IS NOT NULL\n\t\t\t");
            db.q.execSQL("\n\t\t\t\tDROP TABLE `unreadOrderMessages_temp`\n\t\t\t");
        }
    };

    public static final s32 migrationFrom5To6 = new s32(5, 6) {
        @Override
        public void a(cv3 database) {
            ((f91) database).q
                    .execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `recentElementsToPour` (\n\t\t\t\t\t`element` TEXT NOT NULL,\n\t\t\t\t\t`lastUsed` INTEGER NOT NULL,\n\t\t\t\t\tPRIMARY KEY(`element`)\n\t\t\t\t) \n\t\t\t");
        }
    };

    public static final s32 migrationFrom6To7 = new s32(6, 7) {
        @Override
        public void a(cv3 database) {
            f91 db = (f91) database;
            db.q.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `inAppNotification` (\n\t\t\t\t`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n\t\t\t\t`systemNotificationId` INTEGER, \n\t\t\t\t`systemNotificationTitle` TEXT, \n\t\t\t\t`systemNotificationBody` TEXT, \n\t\t\t\t`titleTranslatableField` TEXT, \n\t\t\t\t`siteId` TEXT, \n\t\t\t\t`orderId` TEXT NOT NULL, \n\t\t\t\t`orderStartTime` INTEGER,\n\t\t\t\t`orderItemId` TEXT, \n\t\t\t\t`payloadId` TEXT, \n\t\t\t\t`orderMessageId` TEXT, \n\t\t\t\t`creationDate` INTEGER NOT NULL)\n\t\t\t");
            // Move the last-used times of unreadOrderMessages into orderMetaData and drop the old table
            db.q.execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `orderMetaData` (\n\t\t\t\t\t`orderId` TEXT NOT NULL,\n\t\t\t\t\t`lastOpenedOrderMessages` INTEGER NOT NULL,\n\t\t\t\t\tPRIMARY KEY(`orderId`)\n\t\t\t\t)\n\t\t\t");
            // Every orderId keeps its lastUsed time as lastOpenedOrderMessages;
            // unreadMessagesCount is discarded.
            db.q.execSQL("\n\t\t\t\tINSERT INTO `orderMetaData` (`orderId`, `lastOpenedOrderMessages`)\n\t\t\t\tSELECT `orderId`, `lastUsed` FROM `unreadOrderMessages` \n\t\t\t");
            // Dropping unreadOrderMessages must come after the copy, or the times would be lost.
            db.q.execSQL("\n\t\t\t\tDROP TABLE `unreadOrderMessages`\n\t\t\t");
        }
    };

    public static final s32 migrationFrom7To8 = new s32(7, 8) {
        @Override
        public void a(cv3 database) {
            ((f91) database).q
                    .execSQL("\n\t\t\t\tALTER TABLE `inAppNotification` ADD COLUMN `orderedByUserId` TEXT\n\t\t\t");
        }
    };

    public static final s32 migrationFrom8To9 = new s32(8, 9) {
        @Override
        public void a(cv3 database) {
            f91 db = (f91) database;
            // New column is nullable, so existing rows get null.
            db.q.execSQL("\n\t\t\t\tALTER TABLE `inAppNotification` ADD COLUMN `orderStatus` TEXT\n\t\t\t");
            // Remove duplicate notifications per message before adding the unique index
            db.q.execSQL("\n\t\t\t\tdelete from `inAppNotification`\n\t\t\t\twhere `orderMessageId` not null and `creationDate` not in \n\t\t\t\t\t(select min(`creationDate`) from `inAppNotification` group by `orderMessageId`)\n\t\t\t");
            // Must follow the delete, or creating the index fails while duplicate orderMessageId
            // values remain; null ids never collide.
            db.q.execSQL("\n\t\t\t\tCREATE UNIQUE INDEX index_inAppNotification_orderMessageId ON `inAppNotification`(`orderMessageId`)\n\t\t\t");
        }
    };

    public static final s32 migrationFrom9To10 = new s32(9, 10) {
        @Override
        public void a(cv3 database) {
            ((f91) database).q
                    .execSQL("\n\t\t\t\tCREATE TABLE IF NOT EXISTS `deleted_announcement`(\n\t\t\t\t\t`id` VARCHAR(50) NOT NULL,\n\t\t\t\t\tPRIMARY KEY(`id`)\n\t\t\t\t\t)\n\t\t\t");
        }
    };

    public abstract h8 recentProductDao();

    public abstract kj1 recentAdditiveDao();

    public abstract cv1 unreadOrderMessageDao();

    public abstract xn2 recentElementDao();

    public abstract e43 inAppNotificationDao();

    public abstract h43 orderMetaDataDao();

    public abstract j43 deletedAnnouncementDao();
}
