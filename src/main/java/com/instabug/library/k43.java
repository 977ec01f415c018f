/*
 * Stores recently used elements in the Room table recentElementsToPour, with each operation
 * exposed as a suspending call run through CoroutinesRoom on database a. The constructor builds
 * one insert adapter and five fixed statements. Each no-argument method acquires its statement,
 * runs it inside a write transaction, and releases it in finally. fetchItems instead builds its
 * SQL on every call, because the length of its IN list varies with the input.
 */
package com.instabug.library;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class k43 extends PendingItemDao {
   public final RoomDatabase a;
   /**
    * Because of OR REPLACE, a row that hits a constraint conflict replaces the existing row
    * instead of making the insert fail.
    */
   public final EntityInsertionAdapter<PendingItem> b;
   public final SharedSQLiteStatement d;
   public final SharedSQLiteStatement c;
   public final SharedSQLiteStatement g;
   public final SharedSQLiteStatement f;
   public final SharedSQLiteStatement e;

   public k43(RoomDatabase database) {
      this.a = database;
      this.b = new EntityInsertionAdapter<PendingItem>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `recentElementsToPour` (`element`,`lastUsed`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, PendingItem entity) {
            // A null elementId is stored as SQL NULL rather than causing an error.
            if (entity.elementId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.elementId);
            }

            // lastUsed is stored as epoch milliseconds.
            statement.bindLong(2, entity.lastUsed);
         }
      };
      // Divides lastUsed by 1000 to get seconds for unixepoch, then compares local calendar dates
      // only, so the time of day is ignored. A row whose date is 61 days before today is deleted,
      // and one from exactly 60 days ago is kept.
      this.c = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM recentElementsToPour WHERE date(lastUsed/1000,'unixepoch','localtime') < date('now','-60 day')";
         }
      };
      // WHERE 1 matches every row, so this empties the table.
      this.d = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM recentElementsToPour WHERE 1";
         }
      };
      this.e = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE recentElementsToPour SET element='slab_exterior' WHERE element='slab'";
         }
      };
      this.f = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE recentElementsToPour SET element='walls' WHERE element='shear_wall'";
         }
      };
      // The subquery blocks the rename while any row already holds 'other'. With one 'other' row
      // present, every 'paving' row stays unchanged.
      this.g = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE recentElementsToPour SET element='other' WHERE element='paving' AND (SELECT COUNT(*) FROM recentElementsToPour WHERE element='other') = 0";
         }
      };
   }

   /**
    * Runs statement g, the conditional paving-to-other rename, and deletes nothing. The true
    * argument asks CoroutinesRoom to treat the call as a write that runs in a transaction.
    */
   @Override
   public Object clearAll(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.a, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // The statement is acquired before the transaction starts. Releasing it in finally
            // lets the next acquire of g reuse it, even when execution throws.
            SupportSQLiteStatement statement = k43.this.g.acquire();
            k43.this.a.beginTransaction();

            Unit result;
            try {
               statement.executeUpdateDelete();
               // Only this call makes endTransaction commit. If executeUpdateDelete throws, it is
               // skipped and the change is rolled back.
               k43.this.a.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               k43.this.a.endTransaction();
               k43.this.g.release(statement);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Runs statement f, which renames shear_wall to walls, using the same acquire, transaction and
    * release pattern as clearAll.
    */
   @Override
   public Object clearCache(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.a, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement statement = k43.this.f.acquire();
            k43.this.a.beginTransaction();

            Unit result;
            try {
               statement.executeUpdateDelete();
               k43.this.a.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               k43.this.a.endTransaction();
               k43.this.f.release(statement);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Runs statement e, which renames slab to slab_exterior. Despite the method name, no rows are
    * deleted.
    */
   @Override
   public Object deleteAll(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.a, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement statement = k43.this.e.acquire();
            k43.this.a.beginTransaction();

            Unit result;
            try {
               statement.executeUpdateDelete();
               k43.this.a.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               k43.this.a.endTransaction();
               k43.this.e.release(statement);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Runs statement d, which deletes every row in the table.
    */
   @Override
   public Object refresh(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.a, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement statement = k43.this.d.acquire();
            k43.this.a.beginTransaction();

            Unit result;
            try {
               statement.executeUpdateDelete();
               k43.this.a.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               k43.this.a.endTransaction();
               k43.this.d.release(statement);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Runs statement c, which deletes rows whose lastUsed date is more than 60 days old.
    */
   @Override
   public Object sync(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.a, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement statement = k43.this.c.acquire();
            k43.this.a.beginTransaction();

            Unit result;
            try {
               statement.executeUpdateDelete();
               k43.this.a.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               k43.this.a.endTransaction();
               k43.this.c.release(statement);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * For elements ["a","b"] and limit 5, the SQL becomes SELECT * FROM recentElementsToPour WHERE
    * element in (?,?) ORDER BY lastUsed DESC LIMIT ?, with three bound arguments. The newest rows
    * come first.
    */
   @Override
   public Object fetchItems(int limit, List<String> elements, Continuation<? super List<PendingItem>> continuation) {
      StringBuilder builder = new StringBuilder();
      builder.append("SELECT ");
      builder.append("*");
      builder.append(" FROM recentElementsToPour WHERE element in (");
      int count = elements.size();
      StringUtil.appendPlaceholders(builder, count);
      builder.append(")");
      builder.append(" ORDER BY lastUsed DESC LIMIT ");
      builder.append("?");
      String sql = builder.toString();
      // Reserves one argument slot per element plus a final slot for the limit, so the slot count
      // must match the placeholders appended above.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, count + 1);
      Iterator iterator = elements.iterator();

      // SQLite argument indexes start at 1, so element i goes into slot i+1.
      for(int index = 1; iterator.hasNext(); ++index) {
         String element = (String)iterator.next();
         if (element == null) {
            query.bindNull(index);
         } else {
            query.bindString(index, element);
         }
      }

      // The limit takes the last slot, count+1, matching the trailing LIMIT placeholder.
      query.bindLong(count + 1, limit);
      // The false argument marks this as a read that runs without a transaction.
      return CoroutinesRoom.execute(this.a, false, new Callable<List<PendingItem>>() {
         public List<PendingItem> call() throws Exception {
            Cursor cursor = DBUtil.query(k43.this.a, query, false, null);

            ArrayList result;
            try {
               // Both column lookups throw if the result lacks the column, instead of reading a
               // wrong index.
               int elementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "element");
               int lastUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsed");
               // The list is presized to the row count so it never needs to grow while the cursor
               // is read.
               result = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String element = cursor.getString(elementIndex);
                  result.add(new PendingItem(element, cursor.getLong(lastUsedIndex)));
               }
            } finally {
               // The query is released inside the callable, so each RoomSQLiteQuery built by
               // fetchItems serves exactly one execution.
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * The adapter binds entity through its bind method. The transaction means a failed insert is
    * rolled back.
    */
   @Override
   public Object insertItem(PendingItem entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.a, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            k43.this.a.beginTransaction();

            Unit result;
            try {
               k43.this.b.insert(entity);
               k43.this.a.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               k43.this.a.endTransaction();
            }

            return result;
         }
      }, continuation);
   }
}
