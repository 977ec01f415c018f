/*
 * Implements a Room database over seven SQLite tables: local addresses, recent approved products,
 * recent additives, order metadata, recent elements to pour, in-app notifications and deleted
 * announcements. Room obtains its helper from createOpenHelper, whose delegate creates the tables
 * on a new file, checks each table's shape during validation, and on open stores the handle and
 * starts the invalidation tracker. clearAllTables empties the same tables in one transaction. Each
 * DAO getter builds its DAO once, passing this database, and caches it in a volatile field. The
 * table names recur in five methods, so a rename must touch all of them.
 */
package com.eltara.k.customer.orders.create.address.history;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.instabug.library.InAppNotificationDao;
import com.instabug.library.InAppNotificationDaoBase;
import com.instabug.library.PendingItemDao;
import com.instabug.library.cv1;
import com.instabug.library.e43;
import com.instabug.library.f43;
import com.instabug.library.h43;
import com.instabug.library.h8;
import com.instabug.library.i43;
import com.instabug.library.i8;
import com.instabug.library.k43;
import com.instabug.library.AnnouncementDao;
import com.instabug.library.AnnouncementDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Supplies the concrete DAO getters and Room hooks that HistoryDatabase leaves abstract; every DAO
 * it creates shares this one database instance.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
    /**
     * Holds the DAO built by recentAdditiveDao(); it is null until the first call. It is volatile
     * so that a thread reading it outside the lock sees a fully published reference.
     */
    public volatile h8 recentAdditiveDao;

    /**
     * Cache for localAddressDao(), filled lazily in the same way.
     */
    public volatile cv1 localAddressDao;

    /**
     * Cache for recentApprovedProductDao(), filled lazily in the same way.
     */
    public volatile h43 recentApprovedProductDao;

    /**
     * Cache for orderMetaDataDao(), filled lazily in the same way.
     */
    public volatile e43 orderMetaDataDao;

    /**
     * Cache for recentElementsToPourDao(), filled lazily in the same way.
     */
    public volatile PendingItemDao recentElementsToPourDao;

    /**
     * Cache for inAppNotificationDao(), filled lazily in the same way.
     */
    public volatile InAppNotificationDaoBase inAppNotificationDao;

    /**
     * Cache for deletedAnnouncementDao(), filled lazily in the same way.
     */
    public volatile AnnouncementDao deletedAnnouncementDao;

    /**
     * Deletes every row from all seven tables but keeps the tables themselves and
     * room_master_table. The schema and its identity hash therefore stay valid for later opens.
     */
    @Override
    public void clearAllTables() {
        // Room's guard against running this blocking disk work on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Opens the transaction through the RoomDatabase methods, which pair with
            // setTransactionSuccessful and endTransaction below. All seven deletes then commit
            // together or not at all.
            super.beginTransaction();
            for (String table : new String[] {"localAddress", "recentApprovedProduct", "recentAdditive", "orderMetaData",
                    "recentElementsToPour", "inAppNotification", "deleted_announcement"}) {
                // The names are fixed literals quoted in backticks, and a DELETE with no WHERE
                // clause removes all rows.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            // Without this mark, endTransaction rolls back every delete.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is closed even when a DELETE throws. The deletes
            // are committed only if the transaction was marked successful.
            super.endTransaction();
            // A FULL checkpoint moves write-ahead-log content into the main file before VACUUM
            // runs. The cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If clearAllTables was called inside an
            // outer transaction, the rows are still deleted but the freed space is not reclaimed
            // here.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Registers the seven tables whose changes Room reports to observers. These tables have no
     * full-text shadow tables and no views, so both maps stay empty.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "localAddress", "recentApprovedProduct", "recentAdditive", "orderMetaData", "recentElementsToPour", "inAppNotification", "deleted_announcement");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate declares schema version 10. The first trailing string is the identity hash
        // that createAllTables also writes into room_master_table; the second is the legacy hash.
        // Both are handed to RoomOpenHelper.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs on a fresh database. IF NOT EXISTS makes each statement a no-op for a table
                // already present. localId is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the
                // rowid and SQLite does not reuse ids of deleted rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `localAddress` (`googleId` TEXT, `localId` INTEGER PRIMARY KEY AUTOINCREMENT, `jobSiteId` TEXT, `lastUsed` INTEGER, `address` TEXT, `latitude` REAL, `longitude` REAL)");
                SupportSQLiteDatabase database = _db;
                // The composite key lets one id appear once per job site. For example, ('p1','s1')
                // and ('p1','s2') coexist, but a second ('p1','s1') conflicts.
                database.execSQL("CREATE TABLE IF NOT EXISTS `recentApprovedProduct` (`id` TEXT NOT NULL, `jobSiteId` TEXT NOT NULL, `product` TEXT, `lastUsed` INTEGER, PRIMARY KEY(`id`, `jobSiteId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `recentAdditive` (`id` TEXT NOT NULL, `jobSiteId` TEXT NOT NULL, `product` TEXT, `lastUsed` INTEGER, PRIMARY KEY(`id`, `jobSiteId`))");
                // One metadata row per orderId, and both columns are required.
                database.execSQL("CREATE TABLE IF NOT EXISTS `orderMetaData` (`orderId` TEXT NOT NULL, `lastOpenedOrderMessages` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
                // Each element text is stored at most once, together with its last-used value.
                database.execSQL("CREATE TABLE IF NOT EXISTS `recentElementsToPour` (`element` TEXT NOT NULL, `lastUsed` INTEGER NOT NULL, PRIMARY KEY(`element`))");
                // id is generated by AUTOINCREMENT. orderId and creationDate are the only other
                // NOT NULL columns.
                database.execSQL("CREATE TABLE IF NOT EXISTS `inAppNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `systemNotificationId` INTEGER, `systemNotificationTitle` TEXT, `systemNotificationBody` TEXT, `titleTranslatableField` TEXT, `siteId` TEXT, `orderId` TEXT NOT NULL, `orderedByUserId` TEXT, `orderStartTime` INTEGER, `orderStatus` TEXT, `orderItemId` TEXT, `payloadId` TEXT, `orderMessageId` TEXT, `creationDate` INTEGER NOT NULL)");
                // Two rows with the same non-null orderMessageId conflict. SQLite treats NULLs as
                // distinct, so any number of rows may leave orderMessageId null.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_inAppNotification_orderMessageId` ON `inAppNotification` (`orderMessageId`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `deleted_announcement` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Row 42 of this table holds the identity hash. INSERT OR REPLACE overwrites it if
                // the statement runs again.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45259cafc02afa770aed28a252b61fb5')");
            }

            // Drops the seven tables when Room falls back to a destructive migration, after which
            // createAllTables rebuilds them. room_master_table is left in place.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `localAddress`");
                SupportSQLiteDatabase database = _db;
                database.execSQL("DROP TABLE IF EXISTS `recentApprovedProduct`");
                database.execSQL("DROP TABLE IF EXISTS `recentAdditive`");
                database.execSQL("DROP TABLE IF EXISTS `orderMetaData`");
                database.execSQL("DROP TABLE IF EXISTS `recentElementsToPour`");
                database.execSQL("DROP TABLE IF EXISTS `inAppNotification`");
                database.execSQL("DROP TABLE IF EXISTS `deleted_announcement`");
                // Each registered callback is only checked for null here. A null entry throws
                // NullPointerException, and no method is called on the others.
                if (HistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = HistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(HistoryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Runs after createAllTables on a new database; the callbacks get the same null check
            // as in dropAllTables.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (HistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = HistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(HistoryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the tracker is initialised on this handle. Both
                // happen before the callbacks below receive the open database.
                HistoryDatabase_Impl.this.mDatabase = _db;
                HistoryDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (HistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = HistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        HistoryDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            // No work is needed after migrations run.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before any migration runs, so that
                // altering tables does not trip over them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected schema of each table with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The Column arguments are name, type affinity, notNull, position in the primary
                // key (0 means not part of it), default value, and a marker that the column comes
                // from the entity. localId has position 1 with notNull false, matching its CREATE
                // statement, which omits NOT NULL.
                HashMap<String, TableInfo.Column> _columnsLocalAddress = new HashMap<>(7);
                _columnsLocalAddress.put("googleId", new TableInfo.Column("googleId", "TEXT", false, 0, null, 1));
                _columnsLocalAddress.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, 1));
                _columnsLocalAddress.put("jobSiteId", new TableInfo.Column("jobSiteId", "TEXT", false, 0, null, 1));
                _columnsLocalAddress.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", false, 0, null, 1));
                _columnsLocalAddress.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsLocalAddress.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsLocalAddress.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysLocalAddress = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLocalAddress = new HashSet<>(0);
                TableInfo _infoLocalAddress = new TableInfo("localAddress", _columnsLocalAddress, _foreignKeysLocalAddress, _indicesLocalAddress);
                // Reads the shape of the table actually on disk. The first table that differs ends
                // validation with its entity class and both shapes, so tables after it are not
                // checked.
                TableInfo _existingLocalAddress = TableInfo.read(_db, "localAddress");
                if (!_infoLocalAddress.equals(_existingLocalAddress)) {
                    return new RoomOpenHelper.ValidationResult(false, "localAddress(com.eltara.k.customer.orders.create.address.history.LocalAddress).\n Expected:\n" + _infoLocalAddress + "\n Found:\n" + _existingLocalAddress);
                }
                // Key positions 1 and 2 encode the order id then jobSiteId in PRIMARY KEY(...).
                // Swapping them would fail against a table built by createAllTables.
                HashMap<String, TableInfo.Column> _columnsRecentApprovedProduct = new HashMap<>(4);
                _columnsRecentApprovedProduct.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsRecentApprovedProduct.put("jobSiteId", new TableInfo.Column("jobSiteId", "TEXT", true, 2, null, 1));
                _columnsRecentApprovedProduct.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, 1));
                _columnsRecentApprovedProduct.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRecentApprovedProduct = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRecentApprovedProduct = new HashSet<>(0);
                TableInfo _infoRecentApprovedProduct = new TableInfo("recentApprovedProduct", _columnsRecentApprovedProduct, _foreignKeysRecentApprovedProduct, _indicesRecentApprovedProduct);
                TableInfo _existingRecentApprovedProduct = TableInfo.read(_db, "recentApprovedProduct");
                if (!_infoRecentApprovedProduct.equals(_existingRecentApprovedProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "recentApprovedProduct(com.eltara.k.customer.orders.create.item.mix.history.RecentApprovedProduct).\n Expected:\n" + _infoRecentApprovedProduct + "\n Found:\n" + _existingRecentApprovedProduct);
                }
                // Same layout and key order as recentApprovedProduct, checked separately under its
                // own table name.
                HashMap<String, TableInfo.Column> _columnsRecentAdditive = new HashMap<>(4);
                _columnsRecentAdditive.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsRecentAdditive.put("jobSiteId", new TableInfo.Column("jobSiteId", "TEXT", true, 2, null, 1));
                _columnsRecentAdditive.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, 1));
                _columnsRecentAdditive.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRecentAdditive = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRecentAdditive = new HashSet<>(0);
                TableInfo _infoRecentAdditive = new TableInfo("recentAdditive", _columnsRecentAdditive, _foreignKeysRecentAdditive, _indicesRecentAdditive);
                TableInfo _existingRecentAdditive = TableInfo.read(_db, "recentAdditive");
                if (!_infoRecentAdditive.equals(_existingRecentAdditive)) {
                    return new RoomOpenHelper.ValidationResult(false, "recentAdditive(com.eltara.k.customer.orders.create.item.additive.history.RecentAdditive).\n Expected:\n" + _infoRecentAdditive + "\n Found:\n" + _existingRecentAdditive);
                }
                // Both columns are notNull true, matching the NOT NULL clauses, and orderId is key
                // position 1.
                HashMap<String, TableInfo.Column> _columnsOrderMetaData = new HashMap<>(2);
                _columnsOrderMetaData.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
                _columnsOrderMetaData.put("lastOpenedOrderMessages", new TableInfo.Column("lastOpenedOrderMessages", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysOrderMetaData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesOrderMetaData = new HashSet<>(0);
                TableInfo _infoOrderMetaData = new TableInfo("orderMetaData", _columnsOrderMetaData, _foreignKeysOrderMetaData, _indicesOrderMetaData);
                TableInfo _existingOrderMetaData = TableInfo.read(_db, "orderMetaData");
                if (!_infoOrderMetaData.equals(_existingOrderMetaData)) {
                    return new RoomOpenHelper.ValidationResult(false, "orderMetaData(com.eltara.k.customer.message.model.OrderMetaData).\n Expected:\n" + _infoOrderMetaData + "\n Found:\n" + _existingOrderMetaData);
                }
                // element is the sole key column; lastUsed must be non-null.
                HashMap<String, TableInfo.Column> _columnsRecentElementsToPour = new HashMap<>(2);
                _columnsRecentElementsToPour.put("element", new TableInfo.Column("element", "TEXT", true, 1, null, 1));
                _columnsRecentElementsToPour.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRecentElementsToPour = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRecentElementsToPour = new HashSet<>(0);
                TableInfo _infoRecentElementsToPour = new TableInfo("recentElementsToPour", _columnsRecentElementsToPour, _foreignKeysRecentElementsToPour, _indicesRecentElementsToPour);
                TableInfo _existingRecentElementsToPour = TableInfo.read(_db, "recentElementsToPour");
                if (!_infoRecentElementsToPour.equals(_existingRecentElementsToPour)) {
                    return new RoomOpenHelper.ValidationResult(false, "recentElementsToPour(com.eltara.k.customer.orders.create.item.pour.element.history.ExtendedRecentElementsToPour).\n Expected:\n" + _infoRecentElementsToPour + "\n Found:\n" + _existingRecentElementsToPour);
                }
                // The map is sized for the 14 columns of the CREATE statement. Only id, orderId
                // and creationDate are marked notNull.
                HashMap<String, TableInfo.Column> _columnsInAppNotification = new HashMap<>(14);
                _columnsInAppNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsInAppNotification.put("systemNotificationId", new TableInfo.Column("systemNotificationId", "INTEGER", false, 0, null, 1));
                _columnsInAppNotification.put("systemNotificationTitle", new TableInfo.Column("systemNotificationTitle", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("systemNotificationBody", new TableInfo.Column("systemNotificationBody", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("titleTranslatableField", new TableInfo.Column("titleTranslatableField", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("siteId", new TableInfo.Column("siteId", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
                _columnsInAppNotification.put("orderedByUserId", new TableInfo.Column("orderedByUserId", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("orderStartTime", new TableInfo.Column("orderStartTime", "INTEGER", false, 0, null, 1));
                _columnsInAppNotification.put("orderStatus", new TableInfo.Column("orderStatus", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("orderItemId", new TableInfo.Column("orderItemId", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("payloadId", new TableInfo.Column("payloadId", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("orderMessageId", new TableInfo.Column("orderMessageId", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysInAppNotification = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesInAppNotification = new HashSet<>(1);
                // The expected unique index on orderMessageId alone. Its name, uniqueness and
                // column must match the CREATE INDEX statement, or validation fails.
                _indicesInAppNotification.add(new TableInfo.Index("index_inAppNotification_orderMessageId", true, Arrays.asList("orderMessageId")));
                TableInfo _infoInAppNotification = new TableInfo("inAppNotification", _columnsInAppNotification, _foreignKeysInAppNotification, _indicesInAppNotification);
                TableInfo _existingInAppNotification = TableInfo.read(_db, "inAppNotification");
                if (!_infoInAppNotification.equals(_existingInAppNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "inAppNotification(com.eltara.k.customer.notifications.dao.InAppNotification).\n Expected:\n" + _infoInAppNotification + "\n Found:\n" + _existingInAppNotification);
                }
                // A single TEXT column that is also the whole primary key.
                HashMap<String, TableInfo.Column> _columnsDeletedAnnouncement = new HashMap<>(1);
                _columnsDeletedAnnouncement.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDeletedAnnouncement = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDeletedAnnouncement = new HashSet<>(0);
                TableInfo _infoDeletedAnnouncement = new TableInfo("deleted_announcement", _columnsDeletedAnnouncement, _foreignKeysDeletedAnnouncement, _indicesDeletedAnnouncement);
                TableInfo _existingDeletedAnnouncement = TableInfo.read(_db, "deleted_announcement");
                if (!_infoDeletedAnnouncement.equals(_existingDeletedAnnouncement)) {
                    return new RoomOpenHelper.ValidationResult(false, "deleted_announcement(com.eltara.k.customer.announcement.model.DeletedAnnouncement).\n Expected:\n" + _infoDeletedAnnouncement + "\n Found:\n" + _existingDeletedAnnouncement);
                }
                // Reached only when all seven tables match their expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "45259cafc02afa770aed28a252b61fb5", "500a26a5e28013bf0f14d8aa2ab057cd");
        Context context = configuration.context;
        String name = configuration.name;
        // The helper configuration builder needs a context, so a missing one is rejected before
        // any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Attaches openHelperCallback, so the create, validate, migrate and open hooks above run
        // when a database is first obtained from the helper.
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelperCallback).build();
        // The factory from the configuration decides the concrete helper implementation.
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    /**
     * Double-checked locking: the fast path reads the volatile field without a lock. Under the
     * lock the field is checked again, so concurrent first calls build only one i8, and each
     * caller returns the instance read inside the lock.
     */
    @Override
    public h8 recentAdditiveDao() {
        h8 dao;
        if (this.recentAdditiveDao != null) {
            return this.recentAdditiveDao;
        }
        synchronized (this) {
            if (this.recentAdditiveDao == null) {
                this.recentAdditiveDao = new i8(this);
            }
            dao = this.recentAdditiveDao;
        }
        return dao;
    }

    /**
     * Same lazy, single-instance pattern, creating an InAppNotificationDao bound to this database.
     */
    @Override
    public InAppNotificationDaoBase inAppNotificationDao() {
        InAppNotificationDaoBase dao;
        if (this.inAppNotificationDao != null) {
            return this.inAppNotificationDao;
        }
        synchronized (this) {
            if (this.inAppNotificationDao == null) {
                this.inAppNotificationDao = new InAppNotificationDao(this);
            }
            dao = this.inAppNotificationDao;
        }
        return dao;
    }

    /**
     * Same pattern, creating the LocalAddressDao from this package.
     */
    @Override
    public cv1 localAddressDao() {
        cv1 localAddressDao2;
        if (this.localAddressDao != null) {
            return this.localAddressDao;
        }
        synchronized (this) {
            if (this.localAddressDao == null) {
                this.localAddressDao = new com.eltara.k.customer.orders.create.address.history.LocalAddressDao(this);
            }
            localAddressDao2 = this.localAddressDao;
        }
        return localAddressDao2;
    }

    /**
     * Same pattern, creating k43 with this database.
     */
    @Override
    public PendingItemDao recentElementsToPourDao() {
        PendingItemDao dao;
        if (this.recentElementsToPourDao != null) {
            return this.recentElementsToPourDao;
        }
        synchronized (this) {
            if (this.recentElementsToPourDao == null) {
                this.recentElementsToPourDao = new k43(this);
            }
            dao = this.recentElementsToPourDao;
        }
        return dao;
    }

    /**
     * Same pattern, creating f43 with this database.
     */
    @Override
    public e43 orderMetaDataDao() {
        e43 dao;
        if (this.orderMetaDataDao != null) {
            return this.orderMetaDataDao;
        }
        synchronized (this) {
            if (this.orderMetaDataDao == null) {
                this.orderMetaDataDao = new f43(this);
            }
            dao = this.orderMetaDataDao;
        }
        return dao;
    }

    /**
     * Same pattern, creating i43 with this database.
     */
    @Override
    public h43 recentApprovedProductDao() {
        h43 dao;
        if (this.recentApprovedProductDao != null) {
            return this.recentApprovedProductDao;
        }
        synchronized (this) {
            if (this.recentApprovedProductDao == null) {
                this.recentApprovedProductDao = new i43(this);
            }
            dao = this.recentApprovedProductDao;
        }
        return dao;
    }

    /**
     * Same pattern, creating AnnouncementDao_Impl with this database.
     */
    @Override
    public AnnouncementDao deletedAnnouncementDao() {
        AnnouncementDao dao;
        if (this.deletedAnnouncementDao != null) {
            return this.deletedAnnouncementDao;
        }
        synchronized (this) {
            if (this.deletedAnnouncementDao == null) {
                this.deletedAnnouncementDao = new AnnouncementDao_Impl(this);
            }
            dao = this.deletedAnnouncementDao;
        }
        return dao;
    }
}
