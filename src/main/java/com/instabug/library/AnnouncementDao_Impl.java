/*
 * Implements the dismissed-announcement queries on Room. Inserts go through a prepared insertion
 * adapter inside one transaction on Room's coroutine executor. The full list is observed through
 * LiveData, which Room's invalidation tracker re-queries whenever the table changes.
 */
package com.instabug.library;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room's AnnouncementDao over the deleted_announcement table (id VARCHAR(50) primary key). */
public final class AnnouncementDao_Impl extends AnnouncementDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Announcement> insertionAdapter;

  public AnnouncementDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Announcement>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an id that is already stored does not fail, so dismissing the
        // same announcement twice is harmless.
        return "INSERT OR REPLACE INTO `deleted_announcement` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Announcement value) {
        stmt.bindString(1, value.getId());
      }
    };
  }

  @Override
  public LiveData<List<Announcement>> observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM deleted_announcement", 0);
    // false means the query does not run inside a transaction; the callable runs again on each
    // table change while the LiveData is active.
    return database.getInvalidationTracker().createLiveData(new String[]{"deleted_announcement"}, false, new Callable<List<Announcement>>() {
      @Override
      public List<Announcement> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<Announcement> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column 0 is id, the table's only column.
            _result.add(new Announcement(_cursor.getString(0)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertAll(final List<Announcement> announcements, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // One transaction makes the batch all-or-nothing: an exception skips
        // setTransactionSuccessful, and every row is rolled back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(announcements);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
