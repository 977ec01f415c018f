package com.eltara.k.customer.orders.create.address.history;

import android.content.Context;

import com.instabug.library.ai0;
import com.instabug.library.cv1;
import com.instabug.library.cv3;
import com.instabug.library.cw3;
import com.instabug.library.dv3;
import com.instabug.library.e43;
import com.instabug.library.em1;
import com.instabug.library.f43;
import com.instabug.library.f91;
import com.instabug.library.h43;
import com.instabug.library.h8;
import com.instabug.library.hd0;
import com.instabug.library.i43;
import com.instabug.library.i8;
import com.instabug.library.j43;
import com.instabug.library.ja3;
import com.instabug.library.k43;
import com.instabug.library.kj1;
import com.instabug.library.lj1;
import com.instabug.library.xn2;
import com.instabug.library.yn2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class HistoryDatabase_Impl extends HistoryDatabase {
    /**
     * These fields are volatile because the accessors read them without holding the lock.
     */
    public volatile h8 recentAdditiveDao;

    public volatile cv1 localAddressDao;

    public volatile h43 recentApprovedProductDao;

    public volatile e43 orderMetaDataDao;

    public volatile xn2 recentElementsToPourDao;

    public volatile kj1 inAppNotificationDao;

    public volatile j43 deletedAnnouncementDao;

    @Override
    public em1 e() {
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        // These table names must match the names used in the CREATE statements. No shadow tables
        // or views are declared, so both maps are empty.
        return new em1(this, shadowTablesMap, viewTables, "localAddress", "recentApprovedProduct", "recentAdditive", "orderMetaData", "recentElementsToPour", "inAppNotification", "deleted_announcement");
    }

    @Override
    public dv3 f(ai0 configuration) {
        // The schema version is 10. Raise it whenever a table definition here changes, and supply
        // the matching migration or destructive path.
        ja3 openHelperCallback = new ja3(configuration, new ja3.a(10) {
            @Override
            public void a(cv3 _db) {
                ((f91) _db).q.execSQL("CREATE TABLE IF NOT EXISTS `localAddress` (`googleId` TEXT, `localId` INTEGER PRIMARY KEY AUTOINCREMENT, `jobSiteId` TEXT, `lastUsed` INTEGER, `address` TEXT, `latitude` REAL, `longitude` REAL)");
                f91 database = (f91) _db;
                database.q.execSQL("CREATE TABLE IF NOT EXISTS `recentApprovedProduct` (`id` TEXT NOT NULL, `jobSiteId` TEXT NOT NULL, `product` TEXT, `lastUsed` INTEGER, PRIMARY KEY(`id`, `jobSiteId`))");
                database.q.execSQL("CREATE TABLE IF NOT EXISTS `recentAdditive` (`id` TEXT NOT NULL, `jobSiteId` TEXT NOT NULL, `product` TEXT, `lastUsed` INTEGER, PRIMARY KEY(`id`, `jobSiteId`))");
                // There is one row per orderId, and lastOpenedOrderMessages is required for every
                // row.
                database.q.execSQL("CREATE TABLE IF NOT EXISTS `orderMetaData` (`orderId` TEXT NOT NULL, `lastOpenedOrderMessages` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
                // element alone is the key, so using the same element again must overwrite rather
                // than insert a second row.
                database.q.execSQL("CREATE TABLE IF NOT EXISTS `recentElementsToPour` (`element` TEXT NOT NULL, `lastUsed` INTEGER NOT NULL, PRIMARY KEY(`element`))");
                database.q.execSQL("CREATE TABLE IF NOT EXISTS `inAppNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `systemNotificationId` INTEGER, `systemNotificationTitle` TEXT, `systemNotificationBody` TEXT, `titleTranslatableField` TEXT, `siteId` TEXT, `orderId` TEXT NOT NULL, `orderedByUserId` TEXT, `orderStartTime` INTEGER, `orderStatus` TEXT, `orderItemId` TEXT, `payloadId` TEXT, `orderMessageId` TEXT, `creationDate` INTEGER NOT NULL)");
                // The index is UNIQUE, so two notifications cannot share an orderMessageId. SQLite
                // still allows any number of rows with a NULL orderMessageId.
                database.q.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_inAppNotification_orderMessageId` ON `inAppNotification` (`orderMessageId`)");
                database.q.execSQL("CREATE TABLE IF NOT EXISTS `deleted_announcement` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.q.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the first hash passed to the open helper below.
                // If the CREATE statements change, update both together, or existing databases
                // will fail the identity check.
                database.q.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45259cafc02afa770aed28a252b61fb5')");
            }

            @Override
            public void b(cv3 _db) {
                ((f91) _db).q.execSQL("DROP TABLE IF EXISTS `localAddress`");
                f91 database = (f91) _db;
                database.q.execSQL("DROP TABLE IF EXISTS `recentApprovedProduct`");
                database.q.execSQL("DROP TABLE IF EXISTS `recentAdditive`");
                database.q.execSQL("DROP TABLE IF EXISTS `orderMetaData`");
                database.q.execSQL("DROP TABLE IF EXISTS `recentElementsToPour`");
                database.q.execSQL("DROP TABLE IF EXISTS `inAppNotification`");
                database.q.execSQL("DROP TABLE IF EXISTS `deleted_announcement`");
                // The list may be null when no callbacks were registered, so it is checked before
                // iterating.
                if (HistoryDatabase_Impl.this.h != null) {
                    int size = HistoryDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(HistoryDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void c(cv3 _db) {
                if (HistoryDatabase_Impl.this.h != null) {
                    int size = HistoryDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(HistoryDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void d(cv3 _db) {
                // The opened database is stored and passed to i before the registered callbacks
                // run, so callbacks observe an already initialised instance.
                HistoryDatabase_Impl.this.a = _db;
                HistoryDatabase_Impl.this.i(_db);
                // Only this open hook invokes each registered callback. The create and drop hooks
                // merely touch each entry, which fails on a null element.
                if (HistoryDatabase_Impl.this.h != null) {
                    int size = HistoryDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        HistoryDatabase_Impl.this.h.get(i).a(_db);
                    }
                }
            }

            @Override
            public void e(cv3 _db) {
            }

            @Override
            public void f(cv3 _db) {
                hd0.a(_db);
            }

            // Compares the expected schema of each table with the one found in the database.
            @Override
            public ja3.b g(cv3 _db) {
                // Each map is sized to that table's exact column count (7 here), so every column
                // of the CREATE statement must also appear in this map.
                HashMap<String, cw3.a> _columnsLocalAddress = new HashMap<>(7);
                _columnsLocalAddress.put("googleId", new cw3.a("googleId", "TEXT", false, 0, null, 1));
                // localId is the primary key (position 1) but is not marked not-null. That matches
                // how the nullable INTEGER PRIMARY KEY AUTOINCREMENT column is declared in the
                // create callback, and the two must agree for the comparison to pass.
                _columnsLocalAddress.put("localId", new cw3.a("localId", "INTEGER", false, 1, null, 1));
                _columnsLocalAddress.put("jobSiteId", new cw3.a("jobSiteId", "TEXT", false, 0, null, 1));
                _columnsLocalAddress.put("lastUsed", new cw3.a("lastUsed", "INTEGER", false, 0, null, 1));
                _columnsLocalAddress.put("address", new cw3.a("address", "TEXT", false, 0, null, 1));
                _columnsLocalAddress.put("latitude", new cw3.a("latitude", "REAL", false, 0, null, 1));
                _columnsLocalAddress.put("longitude", new cw3.a("longitude", "REAL", false, 0, null, 1));
                HashSet<cw3.b> _foreignKeysLocalAddress = new HashSet<>(0);
                HashSet<cw3.d> _indicesLocalAddress = new HashSet<>(0);
                cw3 _infoLocalAddress = new cw3("localAddress", _columnsLocalAddress, _foreignKeysLocalAddress, _indicesLocalAddress);
                cw3 _existingLocalAddress = cw3.a(_db, "localAddress");
                // Validation stops at the first table that differs. The returned message names
                // that table and its entity class, with the expected and found schema, so later
                // tables are not checked in that run.
                if (!_infoLocalAddress.equals(_existingLocalAddress)) {
                    return new ja3.b(false, "localAddress(com.eltara.k.customer.orders.create.address.history.LocalAddress).\n Expected:\n" + _infoLocalAddress + "\n Found:\n" + _existingLocalAddress);
                }
                HashMap<String, cw3.a> _columnsRecentApprovedProduct = new HashMap<>(4);
                // The positions 1 and 2 on id and jobSiteId mirror PRIMARY KEY(`id`, `jobSiteId`).
                // Swapping the key order in either place breaks the equality check.
                _columnsRecentApprovedProduct.put("id", new cw3.a("id", "TEXT", true, 1, null, 1));
                _columnsRecentApprovedProduct.put("jobSiteId", new cw3.a("jobSiteId", "TEXT", true, 2, null, 1));
                _columnsRecentApprovedProduct.put("product", new cw3.a("product", "TEXT", false, 0, null, 1));
                _columnsRecentApprovedProduct.put("lastUsed", new cw3.a("lastUsed", "INTEGER", false, 0, null, 1));
                HashSet<cw3.b> _foreignKeysRecentApprovedProduct = new HashSet<>(0);
                HashSet<cw3.d> _indicesRecentApprovedProduct = new HashSet<>(0);
                cw3 _infoRecentApprovedProduct = new cw3("recentApprovedProduct", _columnsRecentApprovedProduct, _foreignKeysRecentApprovedProduct, _indicesRecentApprovedProduct);
                cw3 _existingRecentApprovedProduct = cw3.a(_db, "recentApprovedProduct");
                if (!_infoRecentApprovedProduct.equals(_existingRecentApprovedProduct)) {
                    return new ja3.b(false, "recentApprovedProduct(com.eltara.k.customer.orders.create.item.mix.history.RecentApprovedProduct).\n Expected:\n" + _infoRecentApprovedProduct + "\n Found:\n" + _existingRecentApprovedProduct);
                }
                HashMap<String, cw3.a> _columnsRecentAdditive = new HashMap<>(4);
                _columnsRecentAdditive.put("id", new cw3.a("id", "TEXT", true, 1, null, 1));
                _columnsRecentAdditive.put("jobSiteId", new cw3.a("jobSiteId", "TEXT", true, 2, null, 1));
                _columnsRecentAdditive.put("product", new cw3.a("product", "TEXT", false, 0, null, 1));
                _columnsRecentAdditive.put("lastUsed", new cw3.a("lastUsed", "INTEGER", false, 0, null, 1));
                HashSet<cw3.b> _foreignKeysRecentAdditive = new HashSet<>(0);
                HashSet<cw3.d> _indicesRecentAdditive = new HashSet<>(0);
                cw3 _infoRecentAdditive = new cw3("recentAdditive", _columnsRecentAdditive, _foreignKeysRecentAdditive, _indicesRecentAdditive);
                cw3 _existingRecentAdditive = cw3.a(_db, "recentAdditive");
                if (!_infoRecentAdditive.equals(_existingRecentAdditive)) {
                    return new ja3.b(false, "recentAdditive(com.eltara.k.customer.orders.create.item.additive.history.RecentAdditive).\n Expected:\n" + _infoRecentAdditive + "\n Found:\n" + _existingRecentAdditive);
                }
                HashMap<String, cw3.a> _columnsOrderMetaData = new HashMap<>(2);
                _columnsOrderMetaData.put("orderId", new cw3.a("orderId", "TEXT", true, 1, null, 1));
                _columnsOrderMetaData.put("lastOpenedOrderMessages", new cw3.a("lastOpenedOrderMessages", "INTEGER", true, 0, null, 1));
                HashSet<cw3.b> _foreignKeysOrderMetaData = new HashSet<>(0);
                HashSet<cw3.d> _indicesOrderMetaData = new HashSet<>(0);
                cw3 _infoOrderMetaData = new cw3("orderMetaData", _columnsOrderMetaData, _foreignKeysOrderMetaData, _indicesOrderMetaData);
                cw3 _existingOrderMetaData = cw3.a(_db, "orderMetaData");
                if (!_infoOrderMetaData.equals(_existingOrderMetaData)) {
                    return new ja3.b(false, "orderMetaData(com.eltara.k.customer.message.model.OrderMetaData).\n Expected:\n" + _infoOrderMetaData + "\n Found:\n" + _existingOrderMetaData);
                }
                HashMap<String, cw3.a> _columnsRecentElementsToPour = new HashMap<>(2);
                _columnsRecentElementsToPour.put("element", new cw3.a("element", "TEXT", true, 1, null, 1));
                _columnsRecentElementsToPour.put("lastUsed", new cw3.a("lastUsed", "INTEGER", true, 0, null, 1));
                HashSet<cw3.b> _foreignKeysRecentElementsToPour = new HashSet<>(0);
                HashSet<cw3.d> _indicesRecentElementsToPour = new HashSet<>(0);
                cw3 _infoRecentElementsToPour = new cw3("recentElementsToPour", _columnsRecentElementsToPour, _foreignKeysRecentElementsToPour, _indicesRecentElementsToPour);
                cw3 _existingRecentElementsToPour = cw3.a(_db, "recentElementsToPour");
                if (!_infoRecentElementsToPour.equals(_existingRecentElementsToPour)) {
                    return new ja3.b(false, "recentElementsToPour(com.eltara.k.customer.orders.create.item.pour.element.history.ExtendedRecentElementsToPour).\n Expected:\n" + _infoRecentElementsToPour + "\n Found:\n" + _existingRecentElementsToPour);
                }
                HashMap<String, cw3.a> _columnsInAppNotification = new HashMap<>(14);
                // Unlike localId, this AUTOINCREMENT key is declared NOT NULL in its CREATE
                // statement, so it is expected here as not-null.
                _columnsInAppNotification.put("id", new cw3.a("id", "INTEGER", true, 1, null, 1));
                _columnsInAppNotification.put("systemNotificationId", new cw3.a("systemNotificationId", "INTEGER", false, 0, null, 1));
                _columnsInAppNotification.put("systemNotificationTitle", new cw3.a("systemNotificationTitle", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("systemNotificationBody", new cw3.a("systemNotificationBody", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("titleTranslatableField", new cw3.a("titleTranslatableField", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("siteId", new cw3.a("siteId", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("orderId", new cw3.a("orderId", "TEXT", true, 0, null, 1));
                _columnsInAppNotification.put("orderedByUserId", new cw3.a("orderedByUserId", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("orderStartTime", new cw3.a("orderStartTime", "INTEGER", false, 0, null, 1));
                _columnsInAppNotification.put("orderStatus", new cw3.a("orderStatus", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("orderItemId", new cw3.a("orderItemId", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("payloadId", new cw3.a("payloadId", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("orderMessageId", new cw3.a("orderMessageId", "TEXT", false, 0, null, 1));
                _columnsInAppNotification.put("creationDate", new cw3.a("creationDate", "INTEGER", true, 0, null, 1));
                HashSet<cw3.b> _foreignKeysInAppNotification = new HashSet<>(0);
                HashSet<cw3.d> _indicesInAppNotification = new HashSet<>(1);
                // This index must stay declared unique with the single column orderMessageId.
                // Otherwise it no longer equals the index that the create callback builds, and
                // validation fails.
                _indicesInAppNotification.add(new cw3.d("index_inAppNotification_orderMessageId", true, Arrays.asList("orderMessageId")));
                cw3 _infoInAppNotification = new cw3("inAppNotification", _columnsInAppNotification, _foreignKeysInAppNotification, _indicesInAppNotification);
                cw3 _existingInAppNotification = cw3.a(_db, "inAppNotification");
                if (!_infoInAppNotification.equals(_existingInAppNotification)) {
                    return new ja3.b(false, "inAppNotification(com.eltara.k.customer.notifications.dao.InAppNotification).\n Expected:\n" + _infoInAppNotification + "\n Found:\n" + _existingInAppNotification);
                }
                HashMap<String, cw3.a> _columnsDeletedAnnouncement = new HashMap<>(1);
                _columnsDeletedAnnouncement.put("id", new cw3.a("id", "TEXT", true, 1, null, 1));
                HashSet<cw3.b> _foreignKeysDeletedAnnouncement = new HashSet<>(0);
                HashSet<cw3.d> _indicesDeletedAnnouncement = new HashSet<>(0);
                cw3 _infoDeletedAnnouncement = new cw3("deleted_announcement", _columnsDeletedAnnouncement, _foreignKeysDeletedAnnouncement, _indicesDeletedAnnouncement);
                cw3 _existingDeletedAnnouncement = cw3.a(_db, "deleted_announcement");
                if (!_infoDeletedAnnouncement.equals(_existingDeletedAnnouncement)) {
                    return new ja3.b(false, "deleted_announcement(com.eltara.k.customer.announcement.model.DeletedAnnouncement).\n Expected:\n" + _infoDeletedAnnouncement + "\n Found:\n" + _existingDeletedAnnouncement);
                }
                // This is reached only when all seven tables match their expected columns, foreign
                // keys and indices.
                return new ja3.b(true, null);
            }
        }, "45259cafc02afa770aed28a252b61fb5", "500a26a5e28013bf0f14d8aa2ab057cd");
        Context context = configuration.b;
        String name = configuration.c;
        // The context is checked before the helper configuration is built, so a missing context
        // fails here with a clear message rather than later when the database opens.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The final false argument is passed unchanged to the helper configuration built from the
        // callback above.
        dv3.b openHelperConfiguration = new dv3.b(context, name, openHelperCallback, false);
        return configuration.a.a(openHelperConfiguration);
    }

    /**
     * Lazily creates one instance per database using double-checked locking. The volatile field
     * makes the unlocked first read see a fully constructed instance, and the locked recheck stops
     * two threads from each creating one.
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
     * Same lazy, once-only creation as the other accessors.
     */
    @Override
    public kj1 inAppNotificationDao() {
        kj1 dao;
        if (this.inAppNotificationDao != null) {
            return this.inAppNotificationDao;
        }
        synchronized (this) {
            if (this.inAppNotificationDao == null) {
                this.inAppNotificationDao = new lj1(this);
            }
            dao = this.inAppNotificationDao;
        }
        return dao;
    }

    /**
     * Same lazy, once-only creation as the other accessors.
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
     * Same lazy, once-only creation as the other accessors.
     */
    @Override
    public xn2 recentElementsToPourDao() {
        xn2 dao;
        if (this.recentElementsToPourDao != null) {
            return this.recentElementsToPourDao;
        }
        synchronized (this) {
            if (this.recentElementsToPourDao == null) {
                this.recentElementsToPourDao = new yn2(this);
            }
            dao = this.recentElementsToPourDao;
        }
        return dao;
    }

    /**
     * Same lazy, once-only creation as the other accessors.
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
     * Same lazy, once-only creation as the other accessors.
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
     * Same lazy, once-only creation as the other accessors.
     */
    @Override
    public j43 deletedAnnouncementDao() {
        j43 dao;
        if (this.deletedAnnouncementDao != null) {
            return this.deletedAnnouncementDao;
        }
        synchronized (this) {
            if (this.deletedAnnouncementDao == null) {
                this.deletedAnnouncementDao = new k43(this);
            }
            dao = this.deletedAnnouncementDao;
        }
        return dao;
    }
}
