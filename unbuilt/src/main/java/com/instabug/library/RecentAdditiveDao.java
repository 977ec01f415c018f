/*
 * Room data access for the recentAdditive table: it upserts single rows, deletes rows older than
 * 60 days, and exposes a live, newest-first list filtered by job site and product text. Writes run
 * through CoroutinesRoom.execute inside a transaction. Reads go through the invalidation tracker,
 * so observers get a fresh list whenever the table changes. Product values are stored as JSON
 * through the shared converter.
 */
package com.instabug.library;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecentAdditiveDao extends FormValidator {
    /**
     * Shared by insert binding and query mapping, so product JSON is written and read with one
     * serializer.
     */
    public final Converters converter = new Converters(1);
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RecentAdditive> insertionAdapter;
    public final SharedSQLiteStatement deleteOldStatement;

    public RecentAdditiveDao(RoomDatabase database) {
        this.database = database;
        // Binds the four values in the same 1-based order as the column list in createQuery, and
        // binds any null field as SQL NULL.
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(FrameworkSQLiteStatement statement, Object entity) {
                RecentAdditive recentAdditive = (RecentAdditive) entity;
                String id = recentAdditive.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String jobSiteId = recentAdditive.jobSiteId;
                if (jobSiteId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, jobSiteId);
                }
                Converters converters = RecentAdditiveDao.this.converter;
                AdditiveProduct product = recentAdditive.product;
                String productJson = converters.json.toJson(product);
                if (productJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, productJson);
                }
                // The delete query divides lastUsed by 1000 before treating it as Unix seconds, so
                // this timestamp is taken as milliseconds.
                Long lastUsed = DateConverter.toTimestamp(recentAdditive.lastUsed);
                if (lastUsed == null) {
                    statement.bindNull(4);
                } else {
                    long longValue = lastUsed;
                    statement.bindLong(4, longValue);
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that breaks a uniqueness constraint replaces the existing
                // row instead of failing the insert.
                return "INSERT OR REPLACE INTO `recentAdditive` (`id`,`jobSiteId`,`product`,`lastUsed`) VALUES (?,?,?,?)";
            }
        };
        deleteOldStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Compares whole days with strict less-than: a row last used 61 days ago is
                // removed, and one used exactly 60 days ago stays.
                return "\n\t\tDELETE FROM recentAdditive \n\t\tWHERE date(lastUsed/1000,'unixepoch','localtime') < date('now','-60 day')\n\t\t";
            }
        };
    }

    @Override
    public Object deleteOldEntries(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // The shared statement must be released after every run, on success and on
                // failure, so a later call can acquire it again.
                FrameworkSQLiteStatement statement = RecentAdditiveDao.this.deleteOldStatement.acquire();
                RecentAdditiveDao.this.database.beginTransaction();
                Unit result;
                try {
                    statement.executeUpdateDelete();
                    RecentAdditiveDao.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    RecentAdditiveDao.this.database.endTransaction();
                    RecentAdditiveDao.this.deleteOldStatement.release(statement);
                    throw e;
                }
                RecentAdditiveDao.this.database.endTransaction();
                RecentAdditiveDao.this.deleteOldStatement.release(statement);
                return result;
            }
        }, continuation);
    }

    @Override
    public LiveData<List<RecentAdditive>> getRecentAdditives(String jobSiteId, String query) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n\t\tSELECT * FROM recentAdditive \n\t\tWHERE jobSiteId == ? AND product like ? \n\t\tORDER BY lastUsed DESC\n\t\t",
                2);
        // A null job site binds NULL, and because jobSiteId == NULL is never true in SQL, such a
        // call yields an empty list.
        if (jobSiteId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, jobSiteId);
        }
        if (query == null) {
            statement.bindNull(2);
        } else {
            // The query is used as the LIKE pattern exactly as given, so callers supply their own
            // wildcards, for example "%cem%".
            statement.bindString(2, query);
        }
        // Re-runs the callable whenever recentAdditive changes while the LiveData is observed;
        // false means the read is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"recentAdditive"}, false, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = DBUtil.query(RecentAdditiveDao.this.database, statement, false, null);
                List<RecentAdditive> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "");
                    int jobSiteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jobSiteId");
                    int productIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product");
                    int lastUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsed");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String siteId = cursor.getString(jobSiteIdIndex);
                        String productJson = cursor.getString(productIndex);
                        Converters converters = RecentAdditiveDao.this.converter;
                        // Each row's product JSON is parsed into AdditiveProductData and wrapped
                        // in a new AdditiveProduct.
                        AdditiveProduct product = new AdditiveProduct(converters.json.fromJson(productJson, AdditiveProductData.class));
                        // A NULL lastUsed column is passed on as null, instead of being read as 0
                        // by getLong.
                        Date lastUsed = DateConverter.fromTimestamp(cursor.isNull(lastUsedIndex) ? null : Long.valueOf(cursor.getLong(lastUsedIndex)));
                        list.add(new RecentAdditive(id, siteId, product, lastUsed));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                // The pooled query is released only when this callable is finalized, because every
                // refresh of the LiveData reuses the same bound statement.
                statement.release();
            }
        });
    }

    @Override
    public Object insert(RecentAdditive recentAdditive, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // If the insert throws, the transaction ends without being marked successful, so
                // nothing is written.
                RecentAdditiveDao.this.database.beginTransaction();
                try {
                    RecentAdditiveDao.this.insertionAdapter.insert(recentAdditive);
                    RecentAdditiveDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecentAdditiveDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
