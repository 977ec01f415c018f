/*
 * Stores order notifications in the SQLite table inAppNotification through Room and answers the
 * badge, listing and cleanup queries built on it. Writes go through upsertAdapter or one of four
 * reusable statements prepared in the constructor, or through SQL assembled per call when a list
 * decides how many placeholders are needed. Reads either run once through CoroutinesRoom.execute
 * or are wrapped as LiveData or Flow that Room re-runs whenever inAppNotification changes. Dates
 * are bound as the Long from converters.toEpochMillis, and the SQL divides them by 1000 before
 * 'unixepoch', so the columns hold milliseconds. Order states are stored as converter strings and
 * compared as strings.
 */
package com.instabug.library;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import org.threeten.bp.LocalDateTime;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the inAppNotification table: each overridden method binds its arguments by position
 * and maps cursor columns by name. Every method reads the adapter and statements set in the
 * constructor, so none of them can run before construction completes.
 */
public final class InAppNotificationDao extends InAppNotificationDaoBase {
  /**
   * Shared converter instance used both when binding parameters and when reading rows, so each
   * write conversion must be undone by its read counterpart: orderStateToString with
   * orderStateFromString, toEpochMillis with fromEpochMillis, and toString with
   * translationFromString.
   */
  public final NotificationHelper converters = new NotificationHelper();

  /**
   * Database that every statement compiles against and every transaction opens on; it also
   * supplies the invalidation tracker that re-runs the LiveData queries.
   */
  public final RoomDatabase database;

  /**
   * Writes one entity, or each entity of a list, with INSERT OR REPLACE; upsert and upsertAll are
   * its only users here.
   */
  public final EntityInsertionAdapter<OrderNotification> upsertAdapter;

  /**
   * Reused compiled UPDATE: a SharedSQLiteStatement hands back the same compiled statement while
   * no other caller holds it, so each acquire has to be paired with a release, as updateOrderState
   * does in its finally block.
   */
  public final SharedSQLiteStatement updateOrderStateStatement;

  /**
   * Deletes rows that have none of the four link columns set; executed by deleteWithoutSystemIds.
   */
  public final SharedSQLiteStatement deleteOrphanedStatement;

  /**
   * Removes only those rows of an order that carry an orderMessageId; executed by deleteByOrderId.
   */
  public final SharedSQLiteStatement deleteByOrderMessageStatement;

  /**
   * Deletes by exact orderItemId; executed by deleteByOrderItemId.
   */
  public final SharedSQLiteStatement deleteByOrderItemStatement;

  /**
   * Only SQL text and binding logic are set up here; Room compiles a SharedSQLiteStatement on its
   * first acquire, so the constructor itself touches no table.
   */
  public InAppNotificationDao(RoomDatabase database) {
    this.database = database;
    this.upsertAdapter = new EntityInsertionAdapter<OrderNotification>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity not yet stored gets its key from
        // SQLite, while a nonzero id lets INSERT OR REPLACE overwrite the row already holding that
        // key. The column order written here fixes the bind indices 1 to 14 used in bind() below;
        // adding a column means shifting every later index.
        return "INSERT OR REPLACE INTO `inAppNotification` (`id`,`systemNotificationId`,`systemNotificationTitle`,`systemNotificationBody`,`titleTranslatableField`,`siteId`,`orderId`,`orderedByUserId`,`orderStartTime`,`orderStatus`,`orderItemId`,`payloadId`,`orderMessageId`,`creationDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderNotification value) {
        // The id goes in unconditionally at index 1, the nullif slot, so 0 stands for "assign a
        // new id" rather than for a real key.
        stmt.bindLong(1, value.getId());
        // bindString and bindLong need a value, so every nullable field is tested first and a
        // missing one is written as SQL NULL; the same pattern repeats for each column below.
        if (value.getSystemNotificationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSystemNotificationId());
        }
        if (value.getSystemNotificationTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSystemNotificationTitle());
        }
        if (value.getSystemNotificationBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSystemNotificationBody());
        }
        // The translation object is turned into text by the converter; a null result is stored as
        // NULL, and reads pass that NULL back into translationFromString.
        final String _tmp = converters.toString(value.getTitleTranslatableField());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getSiteId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSiteId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderId());
        }
        if (value.getOrderedByUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrderedByUserId());
        }
        // Start time becomes epoch milliseconds. The badge queries depend on this unit because
        // they compute orderStartTime/1000 before 'unixepoch': a stored 90,000 becomes 90 seconds
        // after the epoch.
        final Long _tmp_1 = converters.toEpochMillis(value.getOrderStartTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        // The state is stored as the converter's string; the IN filters of the list queries bind
        // states through the same method, so a row matches only when both strings are identical.
        final String _tmp_2 = converters.orderStateToString(value.getOrderStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.getOrderItemId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrderItemId());
        }
        if (value.getPayloadId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPayloadId());
        }
        if (value.getOrderMessageId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOrderMessageId());
        }
        // creationDate uses the same millisecond encoding; the recency subqueries test it against
        // local midnight minus one or five days.
        final Long _tmp_3 = converters.toEpochMillis(value.getCreationDate());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
      }
    };
    this.updateOrderStateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Five parameters: new status (1), start time (2), user (3), order id (4), then the status
        // again (5). The final test leaves rows already in the target status untouched, so their
        // start time and user are kept too. A row whose orderStatus is NULL never matches, because
        // NULL != x is not true in SQL.
        final String _query = "\n"
            + "\t\t\tupdate inAppNotification \n"
            + "\t\t\tset orderStatus=?, orderStartTime=?, orderedByUserId=?\n"
            + "\t\t\twhere orderId=? and orderStatus!=?\n"
            + "\t\t\t";
        return _query;
      }
    };
    this.deleteOrphanedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // A row survives while any one of systemNotificationId, orderMessageId, orderItemId or
        // payloadId is set. Rows that clearSystemNotificationIds strips of their only link become
        // targets of this delete.
        final String _query = "\n"
            + "\t\tdelete from inAppNotification\n"
            + "\t\twhere systemNotificationId is null and\n"
            + "\t\torderMessageId is null and\n"
            + "\t\torderItemId is null and\n"
            + "\t\tpayloadId is null\n"
            + "\t\t";
        return _query;
      }
    };
    this.deleteByOrderMessageStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Rows of the order linked only through orderItemId, payloadId or systemNotificationId
        // stay; only message-linked rows go. A NULL order id deletes nothing, since orderId=NULL
        // is never true.
        final String _query = "\n"
            + "\t\tdelete from inAppNotification\n"
            + "\t\twhere orderId=? and orderMessageId is not null\n"
            + "\t\t";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.deleteByOrderItemStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Exact match on orderItemId; binding NULL deletes nothing for the same reason as above.
        final String _query = "\n"
            + "\t\tdelete from inAppNotification\n"
            + "\t\twhere orderItemId=?\n"
            + "\t\t";
        return _query;
      }
    };
  }

  /**
   * Builds the DELETE on each call because its IN list needs one placeholder per state, then
   * compiles and runs it on Room's write path.
   */
  @Override
  public Object deleteExpiredByStatuses(final List<? extends OrderState> states,
      Continuation<? super Unit> p1) {
    // The Object return is the Kotlin suspend result: the continuation argument is resumed with
    // Unit once the Callable has finished.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("\t\tdelete from inAppNotification where orderMessageId is null or");
        _stringBuilder.append("\n");
        _stringBuilder.append("\t\t(datetime(orderStartTime/1000, 'unixepoch') >= datetime(orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or");
        _stringBuilder.append("\n");
        _stringBuilder.append("\t\t\t(orderStatus in (");
        // These state placeholders are the only parameters in the statement, so states bind from
        // index 1 in list order: states [A, B] produce two placeholders bound at 1 and 2.
        SqlPlaceholders.appendPlaceholders(_stringBuilder, states.size());
        _stringBuilder.append(") and datetime(orderStartTime/1000, 'unixepoch') >= min(datetime('now', 'localtime', 'start of day'), datetime('now', 'localtime', '-12 hours')))");
        _stringBuilder.append("\n");
        _stringBuilder.append("\t\t) or datetime(creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-5 day')");
        _stringBuilder.append("\n");
        _stringBuilder.append("\t\t");
        final String _sql = _stringBuilder.toString();
        // Compiled directly rather than through a SharedSQLiteStatement because the SQL text
        // changes with states.size().
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (OrderState _item : states) {
          // A state the converter maps to null is bound as NULL, and an IN list never matches
          // NULL, so that entry selects nothing.
          final String _tmp = converters.orderStateToString(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // endTransaction in finally commits only if setTransactionSuccessful was reached; if
        // executeUpdateDelete throws, the delete is rolled back and the exception propagates to
        // the caller.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Deletes the message-linked rows of orderId using the shared statement. The statement is
   * released after endTransaction in the same finally, so it goes back for reuse even when the
   * delete throws.
   */
  @Override
  public Object deleteByOrderId(final String orderId, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire may return the same compiled statement as an earlier call, so the parameter is
        // bound again every time and an old order id cannot carry over.
        final SupportSQLiteStatement _stmt = deleteByOrderMessageStatement.acquire();
        int _argIndex = 1;
        if (orderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderId);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByOrderMessageStatement.release(_stmt);
        }
      }
    }, p1);
  }

  /**
   * Deletes rows by orderItemId with the same acquire, bind, transaction and release sequence as
   * deleteByOrderId.
   */
  @Override
  public Object deleteByOrderItemId(final String orderItemId, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Each call rebinds index 1 before executing, because the compiled statement may be the
        // one a previous caller used.
        final SupportSQLiteStatement _stmt = deleteByOrderItemStatement.acquire();
        int _argIndex = 1;
        if (orderItemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderItemId);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByOrderItemStatement.release(_stmt);
        }
      }
    }, p1);
  }

  /**
   * Counts, per order, the message-linked rows that pass the site, user and time filters, limited
   * to orders that also have a message row created after local midnight five days back. The SQL
   * and its bindings are fixed here, and the LiveData re-runs that same bound statement on every
   * table change.
   */
  @Override
  public LiveData<List<OrderWithBadgeCount>> observeOrderBadgeCounts(final List<String> siteIds,
      final boolean allUsers, final List<String> userIds,
      final boolean includeUnknownProfiles, final List<? extends OrderState> states) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tselect first.orderId, count(first.orderId) as badgeCount from inAppNotification as first");
    _stringBuilder.append("\n");
    // siteIds, userIds and states must be non-null, because size() is called on each while the SQL
    // is assembled.
    _stringBuilder.append("\t\twhere first.orderMessageId is not null and siteId in (");
    final int _inputSize = siteIds.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and ");
    _stringBuilder.append("\n");
    // User filter: the lone ? is allUsers bound as 1 or 0, and a 1 lets every row pass. Otherwise
    // a row passes when its orderedByUserId is listed, or when it has no user and
    // includeUnknownProfiles is 1.
    _stringBuilder.append("\t\t(");
    _stringBuilder.append("?");
    _stringBuilder.append(" or orderedByUserId in (");
    final int _inputSize_1 = userIds.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") or ");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(orderedByUserId is null and ").append("?").append(")) and").append("\n");
    // The cutoff is the earlier of local midnight today and 12 hours ago: at 09:00 it is 21:00
    // yesterday, at 15:00 it is 00:00 today. A row passes if it started before that cutoff, or if
    // its status is listed and it started before today's midnight.
    _stringBuilder.append("\t\t(datetime(orderStartTime/1000, 'unixepoch') < min(datetime('now', 'localtime', 'start of day'), datetime('now', 'localtime', '-12 hours')) or");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t\t(first.orderStatus in (");
    final int _inputSize_2 = states.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") and datetime(orderStartTime/1000, 'unixepoch') < datetime('now', 'localtime', 'start of day'))");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t) and");
    _stringBuilder.append("\n");
    // Correlated subquery: the order must own at least one message row whose creationDate is after
    // local midnight five days before today. Rows with a NULL orderId fail it, since NULL = NULL
    // is not true.
    _stringBuilder.append("\t\texists (select 1 from inAppNotification as second");
    _stringBuilder.append("\n").append("\t\t\twhere first.orderId=second.orderId and").append("\n").append("\t\t\tsecond.orderMessageId is not null and");
    _stringBuilder.append("\n").append("\t\t\tdatetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-5 day'))").append("\n").append("\t\tgroup by first.orderId");
    // The SQL text comes from StringJoinUtil.join over the builder, and the number of ? it holds
    // must equal the argument count given to acquire below.
    final String _sql = StringJoinUtil.join(_stringBuilder, "\n", "\t\t");
    // The two extra arguments are the boolean flags.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _inputSize + _inputSize_1 + _inputSize_2);
    // Binding layout with n sites and m users: sites at 1..n, allUsers at n+1, users at
    // n+2..n+m+1, includeUnknownProfiles at n+m+2, states from n+m+3. With 2 sites, 1 user and 3
    // states that is sites 1-2, allUsers 3, user 4, flag 5, states 6-8: eight in all.
    int _argIndex = 1;
    for (final String _item : siteIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Booleans are bound as 1 or 0 so SQLite evaluates the lone placeholder as a truth value.
    _statement.bindLong(_inputSize + 1, allUsers ? 1 : 0);
    _argIndex = _inputSize + 2;
    for (final String _item_1 : userIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _statement.bindLong(_inputSize + 2 + _inputSize_1, includeUnknownProfiles ? 1 : 0);
    _argIndex = _inputSize + 3 + _inputSize_1;
    for (final OrderState _item_2 : states) {
      // States are converted with the same method that stored them, so the IN comparison is string
      // against string.
      final String _tmp = converters.orderStateToString(_item_2);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // createLiveData with inTransaction=false re-runs the Callable on Room's query executor each
    // time inAppNotification is invalidated while the LiveData is observed; every run uses the
    // statement bound above.
    return database.getInvalidationTracker().createLiveData(new String[]{"inAppNotification"}, false, new Callable<List<OrderWithBadgeCount>>() {
      @Override
      public List<OrderWithBadgeCount> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally; the statement itself stays open
        // for later runs.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
          // count(first.orderId) counts the non-null order ids in the group, so for each returned
          // order it equals the number of matching rows.
          final List<OrderWithBadgeCount> _result = new ArrayList<OrderWithBadgeCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderWithBadgeCount _item;
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final int _tmpBadgeCount;
            _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
            _item = new OrderWithBadgeCount(_tmpOrderId,_tmpBadgeCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to RoomSQLiteQuery's pool only when the Callable is finalized,
      // because the LiveData may re-run it any number of times before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns one row per order that has an item-linked row passing the same site, user and time
   * filters as observeOrderBadgeCounts, provided the order also has an item row created after
   * local midnight yesterday.
   */
  @Override
  public LiveData<List<OrderDigitalBadge>> observeOrderDigitalBadges(final List<String> siteIds,
      final boolean allUsers, final List<String> userIds, final boolean includeUnknownProfiles,
      final List<? extends OrderState> states) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tselect distinct first.orderId, 1 as hasDigitalBadge");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tfrom inAppNotification as first");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\twhere first.orderItemId is not null and siteId in (");
    final int _inputSize = siteIds.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and ");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(");
    _stringBuilder.append("?");
    _stringBuilder.append(" or orderedByUserId in (");
    final int _inputSize_1 = userIds.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") or ");
    _stringBuilder.append("\n");
    // The same two flag placeholders appear in the same positions as in observeOrderBadgeCounts,
    // so the binding formulas below are identical.
    _stringBuilder.append("\t\t(orderedByUserId is null and");
    _stringBuilder.append("?");
    _stringBuilder.append(")) and");
    _stringBuilder.append("\n").append("\t\t(datetime(orderStartTime/1000, 'unixepoch') < min(datetime('now', 'localtime', 'start of day'), datetime('now', 'localtime', '-12 hours')) or").append("\n").append("\t\t\t(first.orderStatus in (");
    final int _inputSize_2 = states.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") and datetime(orderStartTime/1000, 'unixepoch') < datetime('now', 'localtime', 'start of day'))");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t) and");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\texists (select 1 from inAppNotification as second").append("\n").append("\t\t\twhere first.orderId=second.orderId and").append("\n");
    // The recency window here starts at midnight yesterday, one day instead of the five used for
    // message badges.
    _stringBuilder.append("\t\t\tsecond.orderItemId is not null and").append("\n").append("\t\t\tdatetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-1 day'))").append("\n");
    _stringBuilder.append("\t\t");
    // distinct rather than group by collapses several item rows of one order into a single result
    // row.
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _inputSize + _inputSize_1 + _inputSize_2);
    int _argIndex = 1;
    for (final String _item : siteIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_inputSize + 1, allUsers ? 1 : 0);
    _argIndex = _inputSize + 2;
    for (final String _item_1 : userIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _statement.bindLong(_inputSize + 2 + _inputSize_1, includeUnknownProfiles ? 1 : 0);
    _argIndex = _inputSize + 3 + _inputSize_1;
    for (final OrderState _item_2 : states) {
      final String _tmp = converters.orderStateToString(_item_2);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"inAppNotification"}, false, new Callable<List<OrderDigitalBadge>>() {
      @Override
      public List<OrderDigitalBadge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfHasDigitalBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDigitalBadge");
          final List<OrderDigitalBadge> _result = new ArrayList<OrderDigitalBadge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderDigitalBadge _item;
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final boolean _tmpHasDigitalBadge;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasDigitalBadge);
            // The selected column is the literal 1, so every flag read here is true; the != 0 test
            // turns SQLite's integer into a boolean.
            _tmpHasDigitalBadge = _tmp != 0;
            _item = new OrderDigitalBadge(_tmpOrderId,_tmpHasDigitalBadge);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released on finalization for the same reason as in observeOrderBadgeCounts: the LiveData
        // may run the query many times.
        _statement.release();
      }
    });
  }

  /**
   * Single-order variant: counts message rows of orderId that started at or after local midnight
   * today, or whose order has a message row created after midnight five days back. No site, user
   * or status filter applies.
   */
  @Override
  public LiveData<OrderWithBadgeCount> observeOrderBadgeCount(final String orderId) {
    final String _sql = "\n"
        + "\t\tselect first.orderId, count(first.orderId) as badgeCount from inAppNotification as first\n"
        + "\t\twhere first.orderId=? and first.orderMessageId is not null and \n"
        + "\t\t(datetime(first.orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or\n"
        + "\t\texists (select 1 from inAppNotification as second\n"
        + "\t\t\twhere first.orderId=second.orderId and\n"
        + "\t\t\tsecond.orderMessageId is not null and\n"
        + "\t\t\tdatetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-5 day')))\n"
        + "\t\tgroup by first.orderId\n"
        + "\t\t";
    // The only parameter is orderId, which goes straight to bindString with no null branch, unlike
    // getByOrderId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, orderId);
    return database.getInvalidationTracker().createLiveData(new String[]{"inAppNotification"}, false, new Callable<OrderWithBadgeCount>() {
      @Override
      public OrderWithBadgeCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
          final OrderWithBadgeCount _result;
          // Filtering on one orderId and grouping by it yields at most one row; when nothing
          // matches, the LiveData emits null rather than a zero count.
          if(_cursor.moveToFirst()) {
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final int _tmpBadgeCount;
            _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
            _result = new OrderWithBadgeCount(_tmpOrderId,_tmpBadgeCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspend read of all columns for every row of the order. The statement is released in
   * finally after its single run, unlike the LiveData queries, which keep theirs until
   * finalization.
   */
  @Override
  public Object getByOrderId(final String orderId, Continuation<? super List<OrderNotification>> p1) {
    final String _sql = "\n"
        + "\t\tselect * from inAppNotification\n"
        + "\t\twhere orderId=?\n"
        + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId is bound as NULL; orderId=NULL matches nothing, so the result is an empty
    // list.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // inTransaction=false: a plain read outside a transaction; the continuation resumes with the
    // built list.
    return CoroutinesRoom.execute(database, false, new Callable<List<OrderNotification>>() {
      @Override
      public List<OrderNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop; getColumnIndexOrThrow
          // fails immediately if the row set lacks a column this mapping needs.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSystemNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationId");
          final int _cursorIndexOfSystemNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationTitle");
          final int _cursorIndexOfSystemNotificationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationBody");
          final int _cursorIndexOfTitleTranslatableField = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTranslatableField");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderedByUserId");
          final int _cursorIndexOfOrderStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStartTime");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
          final int _cursorIndexOfPayloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadId");
          final int _cursorIndexOfOrderMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMessageId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final List<OrderNotification> _result = new ArrayList<OrderNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderNotification _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpSystemNotificationId;
            // isNull is tested first because getInt would read NULL as 0, which could not be told
            // apart from a stored 0.
            if (_cursor.isNull(_cursorIndexOfSystemNotificationId)) {
              _tmpSystemNotificationId = null;
            } else {
              _tmpSystemNotificationId = _cursor.getInt(_cursorIndexOfSystemNotificationId);
            }
            final String _tmpSystemNotificationTitle;
            _tmpSystemNotificationTitle = _cursor.getString(_cursorIndexOfSystemNotificationTitle);
            final String _tmpSystemNotificationBody;
            _tmpSystemNotificationBody = _cursor.getString(_cursorIndexOfSystemNotificationBody);
            final TranslationApiObject _tmpTitleTranslatableField;
            final String _tmp;
            // getString returns null for SQL NULL, so translationFromString receives null for a
            // row without a translation.
            _tmp = _cursor.getString(_cursorIndexOfTitleTranslatableField);
            _tmpTitleTranslatableField = converters.translationFromString(_tmp);
            final String _tmpSiteId;
            _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final String _tmpOrderedByUserId;
            _tmpOrderedByUserId = _cursor.getString(_cursorIndexOfOrderedByUserId);
            final LocalDateTime _tmpOrderStartTime;
            final Long _tmp_1;
            // Timestamps get the same null check before fromEpochMillis turns the milliseconds
            // back into a LocalDateTime.
            if (_cursor.isNull(_cursorIndexOfOrderStartTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfOrderStartTime);
            }
            _tmpOrderStartTime = converters.fromEpochMillis(_tmp_1);
            final OrderState _tmpOrderStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOrderStatus);
            // The stored string goes back through orderStateFromString, the inverse of the
            // conversion used when binding.
            _tmpOrderStatus = converters.orderStateFromString(_tmp_2);
            final String _tmpOrderItemId;
            _tmpOrderItemId = _cursor.getString(_cursorIndexOfOrderItemId);
            final String _tmpPayloadId;
            _tmpPayloadId = _cursor.getString(_cursorIndexOfPayloadId);
            final String _tmpOrderMessageId;
            _tmpOrderMessageId = _cursor.getString(_cursorIndexOfOrderMessageId);
            final LocalDateTime _tmpCreationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = converters.fromEpochMillis(_tmp_3);
            // Argument order follows the table's column order; several arguments are Strings, so
            // swapping two would still compile but put values in the wrong fields.
            _item = new OrderNotification(_tmpId,_tmpSystemNotificationId,_tmpSystemNotificationTitle,_tmpSystemNotificationBody,_tmpTitleTranslatableField,_tmpSiteId,_tmpOrderId,_tmpOrderedByUserId,_tmpOrderStartTime,_tmpOrderStatus,_tmpOrderItemId,_tmpPayloadId,_tmpOrderMessageId,_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Returns the first row whose orderMessageId matches, or null when none does; if several rows
   * share the id, only the one the cursor yields first is used.
   */
  @Override
  public Object getByOrderMessageId(final String messageId,
      Continuation<? super OrderNotification> p1) {
    final String _sql = "\n"
        + "\t\tselect * from inAppNotification\n"
        + "\t\twhere orderMessageId=?\n"
        + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // messageId is bound with bindString without a null branch, so this lookup always compares
    // against a string.
    _statement.bindString(_argIndex, messageId);
    return CoroutinesRoom.execute(database, false, new Callable<OrderNotification>() {
      @Override
      public OrderNotification call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSystemNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationId");
          final int _cursorIndexOfSystemNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationTitle");
          final int _cursorIndexOfSystemNotificationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationBody");
          final int _cursorIndexOfTitleTranslatableField = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTranslatableField");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderedByUserId");
          final int _cursorIndexOfOrderStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStartTime");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
          final int _cursorIndexOfPayloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadId");
          final int _cursorIndexOfOrderMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMessageId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final OrderNotification _result;
          // moveToFirst returns false on an empty cursor, which is how the null result is chosen.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpSystemNotificationId;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationId)) {
              _tmpSystemNotificationId = null;
            } else {
              _tmpSystemNotificationId = _cursor.getInt(_cursorIndexOfSystemNotificationId);
            }
            final String _tmpSystemNotificationTitle;
            _tmpSystemNotificationTitle = _cursor.getString(_cursorIndexOfSystemNotificationTitle);
            final String _tmpSystemNotificationBody;
            _tmpSystemNotificationBody = _cursor.getString(_cursorIndexOfSystemNotificationBody);
            final TranslationApiObject _tmpTitleTranslatableField;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTitleTranslatableField);
            _tmpTitleTranslatableField = converters.translationFromString(_tmp);
            final String _tmpSiteId;
            _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final String _tmpOrderedByUserId;
            _tmpOrderedByUserId = _cursor.getString(_cursorIndexOfOrderedByUserId);
            final LocalDateTime _tmpOrderStartTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderStartTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfOrderStartTime);
            }
            _tmpOrderStartTime = converters.fromEpochMillis(_tmp_1);
            final OrderState _tmpOrderStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOrderStatus);
            _tmpOrderStatus = converters.orderStateFromString(_tmp_2);
            final String _tmpOrderItemId;
            _tmpOrderItemId = _cursor.getString(_cursorIndexOfOrderItemId);
            final String _tmpPayloadId;
            _tmpPayloadId = _cursor.getString(_cursorIndexOfPayloadId);
            final String _tmpOrderMessageId;
            _tmpOrderMessageId = _cursor.getString(_cursorIndexOfOrderMessageId);
            final LocalDateTime _tmpCreationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = converters.fromEpochMillis(_tmp_3);
            _result = new OrderNotification(_tmpId,_tmpSystemNotificationId,_tmpSystemNotificationTitle,_tmpSystemNotificationBody,_tmpTitleTranslatableField,_tmpSiteId,_tmpOrderId,_tmpOrderedByUserId,_tmpOrderStartTime,_tmpOrderStatus,_tmpOrderItemId,_tmpPayloadId,_tmpOrderMessageId,_tmpCreationDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run; the next call acquires a new query.
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Counts message rows per order using the site and user filters of observeOrderBadgeCounts but
   * the opposite time test: a row passes if it started at or after local midnight today, or if its
   * status is listed and it started at or after the earlier of midnight and 12 hours ago. No
   * recency subquery limits the orders.
   */
  @Override
  public LiveData<List<OrderWithBadgeCount>> observeBadgeCountsByOrderId(final List<String> siteIds,
      final boolean allUsers, final List<String> userIds, final boolean includeUnknownProfiles,
      final List<? extends OrderState> states) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tselect orderId, count(orderId) as badgeCount from inAppNotification");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\twhere orderMessageId is not null and siteId in (");
    final int _inputSize = siteIds.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and ");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(");
    _stringBuilder.append("?");
    _stringBuilder.append(" or orderedByUserId in (");
    final int _inputSize_1 = userIds.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") or ");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(orderedByUserId is null and ").append("?").append(")) and").append("\n");
    // At 09:00, a listed-status row started at 22:00 yesterday passes (cutoff 21:00), while an
    // unlisted one with the same start fails because it began before midnight.
    _stringBuilder.append("\t\t(datetime(orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t\t(orderStatus in (");
    final int _inputSize_2 = states.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") and datetime(orderStartTime/1000, 'unixepoch') >= min(datetime('now', 'localtime', 'start of day'), datetime('now', 'localtime', '-12 hours')))");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t)");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tgroup by orderId");
    final String _sql = StringJoinUtil.join(_stringBuilder, "\n", "\t\t");
    // The parameter layout matches observeOrderBadgeCounts, so the offsets below use the same
    // formulas: two flags plus the three list sizes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _inputSize + _inputSize_1 + _inputSize_2);
    int _argIndex = 1;
    for (final String _item : siteIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_inputSize + 1, allUsers ? 1 : 0);
    _argIndex = _inputSize + 2;
    for (final String _item_1 : userIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _statement.bindLong(_inputSize + 2 + _inputSize_1, includeUnknownProfiles ? 1 : 0);
    _argIndex = _inputSize + 3 + _inputSize_1;
    for (final OrderState _item_2 : states) {
      final String _tmp = converters.orderStateToString(_item_2);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // Re-run on each invalidation of inAppNotification; the grouped rows map one to one onto
    // OrderWithBadgeCount.
    return database.getInvalidationTracker().createLiveData(new String[]{"inAppNotification"}, false, new Callable<List<OrderWithBadgeCount>>() {
      @Override
      public List<OrderWithBadgeCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
          final List<OrderWithBadgeCount> _result = new ArrayList<OrderWithBadgeCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderWithBadgeCount _item;
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final int _tmpBadgeCount;
            _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
            _item = new OrderWithBadgeCount(_tmpOrderId,_tmpBadgeCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Distinct order ids that have an item-linked row passing the site, user and
   * today-or-recent-status filters of observeBadgeCountsByOrderId; every flag is the literal 1.
   */
  @Override
  public LiveData<List<OrderDigitalBadge>> observeDigitalBadgeOrderIds(final List<String> siteIds,
      final boolean allUsers, final List<String> userIds, final boolean includeUnknownProfiles,
      final List<? extends OrderState> states) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tselect distinct orderId, 1 as hasDigitalBadge from inAppNotification");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\twhere orderItemId is not null and siteId in (");
    final int _inputSize = siteIds.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and ");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(");
    _stringBuilder.append("?");
    _stringBuilder.append(" or orderedByUserId in (");
    final int _inputSize_1 = userIds.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") or ");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(orderedByUserId is null and ").append("?").append(")) and").append("\n");
    _stringBuilder.append("\t\t(datetime(orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t\t(orderStatus in (");
    final int _inputSize_2 = states.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") and datetime(orderStartTime/1000, 'unixepoch') >= min(datetime('now', 'localtime', 'start of day'), datetime('now', 'localtime', '-12 hours')))");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t)");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t");
    final String _sql = _stringBuilder.toString();
    // Two flags plus three list sizes, bound in the same order as the other list-filtered queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _inputSize + _inputSize_1 + _inputSize_2);
    int _argIndex = 1;
    for (final String _item : siteIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_inputSize + 1, allUsers ? 1 : 0);
    _argIndex = _inputSize + 2;
    for (final String _item_1 : userIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _statement.bindLong(_inputSize + 2 + _inputSize_1, includeUnknownProfiles ? 1 : 0);
    _argIndex = _inputSize + 3 + _inputSize_1;
    for (final OrderState _item_2 : states) {
      final String _tmp = converters.orderStateToString(_item_2);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"inAppNotification"}, false, new Callable<List<OrderDigitalBadge>>() {
      @Override
      public List<OrderDigitalBadge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfHasDigitalBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDigitalBadge");
          final List<OrderDigitalBadge> _result = new ArrayList<OrderDigitalBadge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderDigitalBadge _item;
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final boolean _tmpHasDigitalBadge;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasDigitalBadge);
            _tmpHasDigitalBadge = _tmp != 0;
            _item = new OrderDigitalBadge(_tmpOrderId,_tmpHasDigitalBadge);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Per orderedByUserId, counts message rows that started today, or whose order has a message row
   * created after midnight five days back. count(first.id) counts rows, and rows with no user form
   * one group returned with a null user id.
   */
  @Override
  public LiveData<List<UserBadgeCount>> observeUserBadgeCounts() {
    final String _sql = "\n"
        + "\t\tselect first.orderedByUserId, count(first.id) as badgeCount from inAppNotification as first\n"
        + "\t\twhere first.orderMessageId is not null and\n"
        + "\t\t(datetime(first.orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or\n"
        + "\t\texists (select 1 from inAppNotification as second\n"
        + "\t\t\twhere first.orderId=second.orderId and\n"
        + "\t\t\tsecond.orderMessageId is not null and\n"
        + "\t\t\tdatetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-5 day')))\n"
        + "\t\tgroup by first.orderedByUserId\n"
        + "\t\t";
    // No parameters, so the query is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"inAppNotification"}, false, new Callable<List<UserBadgeCount>>() {
      @Override
      public List<UserBadgeCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfOrderedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderedByUserId");
          final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
          final List<UserBadgeCount> _result = new ArrayList<UserBadgeCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserBadgeCount _item;
            final String _tmpOrderedByUserId;
            _tmpOrderedByUserId = _cursor.getString(_cursorIndexOfOrderedByUserId);
            final int _tmpBadgeCount;
            _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
            _item = new UserBadgeCount(_tmpOrderedByUserId,_tmpBadgeCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One row per orderedByUserId that owns an item row started today, or whose order has any row
   * created after midnight yesterday; that subquery does not require the second row to be
   * item-linked.
   */
  @Override
  public LiveData<List<UserDigitalBadge>> observeUserDigitalBadges() {
    final String _sql = "\n"
        + "\t\tselect first.orderedByUserId, 1 as hasDigitalBadge from inAppNotification as first\n"
        + "\t\twhere first.orderItemId is not null and\n"
        + "\t\t(datetime(first.orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or\n"
        + "\t\texists (select 1 from inAppNotification as second where second.orderId=first.orderId and datetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-1 day')))\n"
        + "\t\tgroup by first.orderedByUserId\n"
        + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"inAppNotification"}, false, new Callable<List<UserDigitalBadge>>() {
      @Override
      public List<UserDigitalBadge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfOrderedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderedByUserId");
          final int _cursorIndexOfHasDigitalBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDigitalBadge");
          final List<UserDigitalBadge> _result = new ArrayList<UserDigitalBadge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserDigitalBadge _item;
            final String _tmpOrderedByUserId;
            _tmpOrderedByUserId = _cursor.getString(_cursorIndexOfOrderedByUserId);
            final boolean _tmpHasDigitalBadge;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasDigitalBadge);
            // Always true here, because the query selects the literal 1.
            _tmpHasDigitalBadge = _tmp != 0;
            _item = new UserDigitalBadge(_tmpOrderedByUserId,_tmpHasDigitalBadge);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The same filter as observeUserBadgeCounts, grouped by siteId instead. count(first.siteId)
   * skips NULL values, so a group of rows without a site reports 0.
   */
  @Override
  public LiveData<List<SiteBadgeCount>> observeSiteBadgeCounts() {
    final String _sql = "\n"
        + "\t\tselect first.siteId, count(first.siteId) as badgeCount from inAppNotification as first\n"
        + "\t\twhere first.orderMessageId is not null and \n"
        + "\t\t(datetime(first.orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or\n"
        + "\t\texists (select 1 from inAppNotification as second\n"
        + "\t\t\twhere first.orderId=second.orderId and\n"
        + "\t\t\tsecond.orderMessageId is not null and\n"
        + "\t\t\tdatetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-5 day')))\n"
        + "\t\tgroup by first.siteId\n"
        + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"inAppNotification"}, false, new Callable<List<SiteBadgeCount>>() {
      @Override
      public List<SiteBadgeCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
          final List<SiteBadgeCount> _result = new ArrayList<SiteBadgeCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SiteBadgeCount _item;
            final String _tmpSiteId;
            _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
            final int _tmpBadgeCount;
            _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
            _item = new SiteBadgeCount(_tmpSiteId,_tmpBadgeCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One row per siteId that owns an item row started today, or whose order has any row created
   * after midnight yesterday; each flag is the literal 1.
   */
  @Override
  public LiveData<List<SiteDigitalBadge>> observeSiteDigitalBadges() {
    final String _sql = "\n"
        + "\t\tselect first.siteId, 1 as hasDigitalBadge from inAppNotification as first\n"
        + "\t\twhere first.orderItemId is not null and \n"
        + "\t\t(datetime(first.orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or\n"
        + "\t\texists (select 1 from inAppNotification as second where second.orderId=first.orderId and datetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-1 day')))\n"
        + "\t\tgroup by first.siteId\n"
        + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"inAppNotification"}, false, new Callable<List<SiteDigitalBadge>>() {
      @Override
      public List<SiteDigitalBadge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfHasDigitalBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDigitalBadge");
          final List<SiteDigitalBadge> _result = new ArrayList<SiteDigitalBadge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SiteDigitalBadge _item;
            final String _tmpSiteId;
            _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
            final boolean _tmpHasDigitalBadge;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasDigitalBadge);
            _tmpHasDigitalBadge = _tmp != 0;
            _item = new SiteDigitalBadge(_tmpSiteId,_tmpHasDigitalBadge);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Every row that still holds a systemNotificationId, mapped column by column as in getByOrderId
   * and re-emitted whenever the table changes; the statement has no parameters.
   */
  @Override
  public LiveData<List<OrderNotification>> observeSystemNotifications() {
    final String _sql = "\n"
        + "\t\tselect * from inAppNotification\n"
        + "\t\twhere systemNotificationId is not null\n"
        + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"inAppNotification"}, false, new Callable<List<OrderNotification>>() {
      @Override
      public List<OrderNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSystemNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationId");
          final int _cursorIndexOfSystemNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationTitle");
          final int _cursorIndexOfSystemNotificationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationBody");
          final int _cursorIndexOfTitleTranslatableField = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTranslatableField");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderedByUserId");
          final int _cursorIndexOfOrderStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStartTime");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
          final int _cursorIndexOfPayloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadId");
          final int _cursorIndexOfOrderMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMessageId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final List<OrderNotification> _result = new ArrayList<OrderNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderNotification _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpSystemNotificationId;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationId)) {
              _tmpSystemNotificationId = null;
            } else {
              // The id stays boxed and nullable, although the where clause already excludes NULL
              // here.
              _tmpSystemNotificationId = _cursor.getInt(_cursorIndexOfSystemNotificationId);
            }
            final String _tmpSystemNotificationTitle;
            _tmpSystemNotificationTitle = _cursor.getString(_cursorIndexOfSystemNotificationTitle);
            final String _tmpSystemNotificationBody;
            _tmpSystemNotificationBody = _cursor.getString(_cursorIndexOfSystemNotificationBody);
            final TranslationApiObject _tmpTitleTranslatableField;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTitleTranslatableField);
            _tmpTitleTranslatableField = converters.translationFromString(_tmp);
            final String _tmpSiteId;
            _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final String _tmpOrderedByUserId;
            _tmpOrderedByUserId = _cursor.getString(_cursorIndexOfOrderedByUserId);
            final LocalDateTime _tmpOrderStartTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderStartTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfOrderStartTime);
            }
            _tmpOrderStartTime = converters.fromEpochMillis(_tmp_1);
            final OrderState _tmpOrderStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOrderStatus);
            _tmpOrderStatus = converters.orderStateFromString(_tmp_2);
            final String _tmpOrderItemId;
            _tmpOrderItemId = _cursor.getString(_cursorIndexOfOrderItemId);
            final String _tmpPayloadId;
            _tmpPayloadId = _cursor.getString(_cursorIndexOfPayloadId);
            final String _tmpOrderMessageId;
            _tmpOrderMessageId = _cursor.getString(_cursorIndexOfOrderMessageId);
            final LocalDateTime _tmpCreationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = converters.fromEpochMillis(_tmp_3);
            _item = new OrderNotification(_tmpId,_tmpSystemNotificationId,_tmpSystemNotificationTitle,_tmpSystemNotificationBody,_tmpTitleTranslatableField,_tmpSiteId,_tmpOrderId,_tmpOrderedByUserId,_tmpOrderStartTime,_tmpOrderStatus,_tmpOrderItemId,_tmpPayloadId,_tmpOrderMessageId,_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow variant: rows of orderId that have a payloadId and started today, or whose order has a
   * payload row created after midnight yesterday. createFlow re-runs the query on each
   * invalidation of inAppNotification while the Flow is collected.
   */
  @Override
  public Flow<List<OrderNotification>> observeActiveByOrderId(final String orderId) {
    final String _sql = "\n"
        + "\t\tselect first.* from inAppNotification as first\n"
        + "\t\twhere first.orderId = ? and first.payloadId is not null and\n"
        + "\t\t(datetime(first.orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or\n"
        + "\t\texists (select 1 from inAppNotification as second\n"
        + "\t\t\twhere first.orderId=second.orderId and\n"
        + "\t\t\tsecond.payloadId is not null and\n"
        + "\t\t\tdatetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-1 day')))\n"
        + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // orderId goes to bindString without a null branch, as in the other single-order observers.
    _statement.bindString(_argIndex, orderId);
    return CoroutinesRoom.createFlow(database, false, new String[]{"inAppNotification"}, new Callable<List<OrderNotification>>() {
      @Override
      public List<OrderNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSystemNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationId");
          final int _cursorIndexOfSystemNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationTitle");
          final int _cursorIndexOfSystemNotificationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationBody");
          final int _cursorIndexOfTitleTranslatableField = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTranslatableField");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderedByUserId");
          final int _cursorIndexOfOrderStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStartTime");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
          final int _cursorIndexOfPayloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadId");
          final int _cursorIndexOfOrderMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMessageId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final List<OrderNotification> _result = new ArrayList<OrderNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderNotification _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpSystemNotificationId;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationId)) {
              _tmpSystemNotificationId = null;
            } else {
              _tmpSystemNotificationId = _cursor.getInt(_cursorIndexOfSystemNotificationId);
            }
            final String _tmpSystemNotificationTitle;
            _tmpSystemNotificationTitle = _cursor.getString(_cursorIndexOfSystemNotificationTitle);
            final String _tmpSystemNotificationBody;
            _tmpSystemNotificationBody = _cursor.getString(_cursorIndexOfSystemNotificationBody);
            final TranslationApiObject _tmpTitleTranslatableField;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTitleTranslatableField);
            _tmpTitleTranslatableField = converters.translationFromString(_tmp);
            final String _tmpSiteId;
            _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final String _tmpOrderedByUserId;
            _tmpOrderedByUserId = _cursor.getString(_cursorIndexOfOrderedByUserId);
            final LocalDateTime _tmpOrderStartTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderStartTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfOrderStartTime);
            }
            _tmpOrderStartTime = converters.fromEpochMillis(_tmp_1);
            final OrderState _tmpOrderStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOrderStatus);
            _tmpOrderStatus = converters.orderStateFromString(_tmp_2);
            final String _tmpOrderItemId;
            _tmpOrderItemId = _cursor.getString(_cursorIndexOfOrderItemId);
            final String _tmpPayloadId;
            _tmpPayloadId = _cursor.getString(_cursorIndexOfPayloadId);
            final String _tmpOrderMessageId;
            _tmpOrderMessageId = _cursor.getString(_cursorIndexOfOrderMessageId);
            final LocalDateTime _tmpCreationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = converters.fromEpochMillis(_tmp_3);
            _item = new OrderNotification(_tmpId,_tmpSystemNotificationId,_tmpSystemNotificationTitle,_tmpSystemNotificationBody,_tmpTitleTranslatableField,_tmpSiteId,_tmpOrderId,_tmpOrderedByUserId,_tmpOrderStartTime,_tmpOrderStatus,_tmpOrderItemId,_tmpPayloadId,_tmpOrderMessageId,_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released on finalization because each new emission reuses the same bound query.
        _statement.release();
      }
    });
  }

  /**
   * Writes one entity inside a transaction. With INSERT OR REPLACE the whole row is replaced, so
   * any field that is null on the notification becomes NULL in storage instead of keeping the old
   * value.
   */
  @Override
  public Object upsert(final OrderNotification notification, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The adapter acquires its shared statement, binds through bind(), runs it, and releases
          // it itself.
          upsertAdapter.insert(notification);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * The adapter inserts the entities in list order with one statement and one transaction, so an
   * exception on any entity rolls back those already written. An empty list just commits an empty
   * transaction.
   */
  @Override
  public Object upsertAll(final List<OrderNotification> notification,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          upsertAdapter.insert(notification);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Runs the delete of rows that have none of the four link columns, inside a write transaction,
   * then releases the shared statement.
   */
  @Override
  public Object deleteWithoutSystemIds(Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteOrphanedStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteOrphanedStatement.release(_stmt);
        }
      }
    }, p1);
  }

  /**
   * Keeps systemNotificationId only on rows whose id is in the given list and sets it to NULL on
   * every other row that had one. With [3, 7], a row holding 5 is cleared, rows holding 3 or 7
   * keep theirs, and rows already NULL are skipped by the where clause.
   */
  @Override
  public Object clearSystemNotificationIds(final List<Integer> systemNotificationIds,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("\t\tupdate inAppNotification");
        _stringBuilder.append("\n");
        _stringBuilder.append("\t\tset systemNotificationId=null");
        _stringBuilder.append("\n");
        _stringBuilder.append("\t\twhere systemNotificationId is not null and systemNotificationId not in(");
        final int _inputSize = systemNotificationIds.size();
        SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("\t\t");
        final String _sql = _stringBuilder.toString();
        // Compiled per call because the NOT IN list length follows systemNotificationIds.size();
        // the ids bind as longs from index 1.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : systemNotificationIds) {
          // A null entry puts NULL into the NOT IN list, and in SQL that makes NOT IN never true,
          // so no row would be cleared.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Applies a new status, start time and user to every row of the order that is not already in
   * that status; the rows of other orders are untouched.
   */
  @Override
  public Object updateOrderState(final String orderId, final OrderState orderStatus,
      final LocalDateTime orderStartTime, final String userId, Continuation<? super Unit> p4) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateOrderStateStatement.acquire();
        int _argIndex = 1;
        // The status is converted twice, once for the SET value and once for the where test; both
        // go through the same converter, so the two bindings agree.
        final String _tmp = converters.orderStateToString(orderStatus);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // A null start time or user is written as NULL, which clears the stored value rather than
        // keeping it.
        final Long _tmp_1 = converters.toEpochMillis(orderStartTime);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 4;
        // A NULL order id matches no rows, so the call then changes nothing.
        if (orderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderId);
        }
        _argIndex = 5;
        final String _tmp_2 = converters.orderStateToString(orderStatus);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_2);
        }
        // Release follows endTransaction in the finally block, so the shared statement is handed
        // back whether the update commits or throws.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateOrderStateStatement.release(_stmt);
        }
      }
    }, p4);
  }
}
