package com.instabug.library;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import kotlin.Unit;

public final class k43 extends j43 {
   public final ia3 a;
   public final ev0<ay0> b;
   public final xj3 d;
   public final xj3 c;
   public final xj3 g;
   public final xj3 f;
   public final xj3 e;

   /**
    * Data access for the recentElementsToPour table; every write runs inside its own transaction
    * on the given database.
    */
   public k43(ia3 database) {
      this.a = database;
      this.b = new ev0(database) {
         @Override
         public String b() {
            // REPLACE keeps one row per element key, so inserting an element already present
            // overwrites its lastUsed instead of failing.
            return "INSERT OR REPLACE INTO `recentElementsToPour` (`element`,`lastUsed`) VALUES (?,?)";
         }

         @Override
         public void d(k91 statement, Object value) {
            ay0 entity = (ay0) value;
            if (entity.a == null) {
               statement.q.bindNull(1);
            } else {
               statement.q.bindString(1, entity.a);
            }

            // lastUsed is stored as a number converted from entity.b; when the conversion yields
            // null the column is bound as SQL NULL.
            Long lastUsed = vd5.v(entity.b);
            if (lastUsed == null) {
               statement.q.bindNull(2);
            } else {
               statement.q.bindLong(2, lastUsed);
            }
         }
      };
      this.c = new xj3(database) {
         @Override
         public String b() {
            // lastUsed is read as epoch milliseconds, hence the division by 1000 before the
            // unixepoch conversion; rows whose local date is more than 60 days before today are
            // removed, e.g. a row last used 61 days ago goes.
            return "DELETE FROM recentElementsToPour WHERE date(lastUsed/1000,'unixepoch','localtime') < date('now','-60 day')";
         }
      };
      this.d = new xj3(database) {
         @Override
         public String b() {
            // WHERE 1 matches every row, so this empties the table.
            return "DELETE FROM recentElementsToPour WHERE 1";
         }
      };
      this.e = new xj3(database) {
         @Override
         public String b() {
            return "UPDATE recentElementsToPour SET element='slab_exterior' WHERE element='slab'";
         }
      };
      this.f = new xj3(database) {
         @Override
         public String b() {
            return "UPDATE recentElementsToPour SET element='walls' WHERE element='shear_wall'";
         }
      };
      this.g = new xj3(database) {
         @Override
         public String b() {
            // Paving is only renamed to other while no other row exists, since the REPLACE rule
            // implies one row per element and a second 'other' row could collide.
            return "UPDATE recentElementsToPour SET element='other' WHERE element='paving' AND (SELECT COUNT(*) FROM recentElementsToPour WHERE element='other') = 0";
         }
      };
   }

   @Override
   public Object a(i20<? super Unit> continuation) {
      return h30.a(this.a, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // The statement is acquired before the transaction opens and released in finally, so
            // it is returned even if execution throws.
            k91 statement = k43.this.g.a();
            k43.this.a.c();

            Unit result;
            try {
               statement.a();
               // Marking success before the transaction ends is what commits it; if statement.a()
               // throws, this is skipped and the finally block ends the transaction without
               // commit.
               k43.this.a.l();
               result = Unit.INSTANCE;
            } finally {
               k43.this.a.g();
               k43.this.g.c(statement);
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object b(i20<? super Unit> continuation) {
      return h30.a(this.a, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            k91 statement = k43.this.f.a();
            k43.this.a.c();

            Unit result;
            try {
               statement.a();
               k43.this.a.l();
               result = Unit.INSTANCE;
            } finally {
               k43.this.a.g();
               k43.this.f.c(statement);
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object c(i20<? super Unit> continuation) {
      return h30.a(this.a, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            k91 statement = k43.this.e.a();
            k43.this.a.c();

            Unit result;
            try {
               statement.a();
               k43.this.a.l();
               result = Unit.INSTANCE;
            } finally {
               k43.this.a.g();
               k43.this.e.c(statement);
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object d(i20<? super Unit> continuation) {
      return h30.a(this.a, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            k91 statement = k43.this.d.a();
            k43.this.a.c();

            Unit result;
            try {
               statement.a();
               k43.this.a.l();
               result = Unit.INSTANCE;
            } finally {
               k43.this.a.g();
               k43.this.d.c(statement);
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object e(i20<? super Unit> continuation) {
      return h30.a(this.a, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            k91 statement = k43.this.c.a();
            k43.this.a.c();

            Unit result;
            try {
               statement.a();
               k43.this.a.l();
               result = Unit.INSTANCE;
            } finally {
               k43.this.a.g();
               k43.this.c.c(statement);
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object f(int limit, List<String> elements, i20<? super List<ay0>> continuation) {
      // Builds one placeholder per element plus a final one for LIMIT; e.g. three elements give
      // "in (?,?,?)" and the limit is bound at index 4.
      StringBuilder builder = new StringBuilder();
      builder.append("SELECT ");
      builder.append("*");
      builder.append(" FROM recentElementsToPour WHERE element in (");
      int count = elements.size();
      kt3.a(builder, count);
      builder.append(")");
      builder.append(" ORDER BY lastUsed DESC LIMIT ");
      builder.append("?");
      String sql = builder.toString();
      // Arguments are 1-based, so the element slots are 1..count and count + 1 is the LIMIT slot.
      ka3 query = ka3.j(sql, count + 1);
      Iterator iterator = elements.iterator();

      for(int index = 1; iterator.hasNext(); ++index) {
         String element = (String)iterator.next();
         // A null element is bound as NULL; with SQL IN it matches no row.
         if (element == null) {
            query.o(index);
         } else {
            query.y(index, element);
         }
      }

      query.k(count + 1, limit);
      return h30.a(this.a, false, new Callable<List<ay0>>() {
         public List<ay0> call() throws Exception {
            // Read-only query, so it runs without a transaction; the cursor and query are both
            // released in finally.
            Cursor cursor = hd0.b(k43.this.a, query, false, null);

            ArrayList result;
            try {
               int elementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "element");
               int lastUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsed");
               // Rows arrive newest first because of ORDER BY lastUsed DESC.
               result = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String element = cursor.getString(elementIndex);
                  Long lastUsed;
                  if (cursor.isNull(lastUsedIndex)) {
                     lastUsed = null;
                  } else {
                     lastUsed = cursor.getLong(lastUsedIndex);
                  }

                  result.add(new ay0(element, vd5.t(lastUsed)));
               }
            } finally {
               cursor.close();
               query.D();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object g(ay0 entity, i20<? super Unit> continuation) {
      return h30.a(this.a, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            k43.this.a.c();

            Unit result;
            try {
               // Insert and commit share one transaction so a failed insert leaves the table
               // unchanged.
               k43.this.b.f(entity);
               k43.this.a.l();
               result = Unit.INSTANCE;
            } finally {
               k43.this.a.g();
            }

            return result;
         }
      }, continuation);
   }
}
