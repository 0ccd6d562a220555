/*
 * Stores and reads WorkingOrderStatusChange rows in SQLite through Room, as the body of the
 * WoStatusDao interface. Writes use two reusable adapters, one inserting or replacing a whole row
 * and one deleting by id, and each write runs in its own transaction through Room's coroutine
 * support. Reads run a query outside a transaction and map each cursor row back into an entity. In
 * every case they close the cursor and release the pooled statement. The woIds list is kept as one
 * string through StringListConverter and isPending as 0 or 1, and two operations hand their logic
 * to the interface's default bodies.
 */
package de.velnenia.scaffolding.app.workers;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.velnenia.scaffolding.app.features.availableActions.typeconverters.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class WoStatusDao_Impl implements WoStatusDao {
   /**
    * Shared by every adapter and query below; all reads, writes and transactions go through this
    * one database.
    */
   private final RoomDatabase __db;
   /**
    * Holds the prepared insert statement so repeated inserts reuse it instead of compiling the SQL
    * each time.
    */
   private final EntityInsertionAdapter<WorkingOrderStatusChange> __insertionAdapterOfWorkingOrderStatusChange;
   private final EntityDeletionOrUpdateAdapter<WorkingOrderStatusChange> __deletionAdapterOfWorkingOrderStatusChange;

   public WoStatusDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfWorkingOrderStatusChange = new EntityInsertionAdapter<WorkingOrderStatusChange>(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE makes an insert with an existing id overwrite that row instead of
            // failing; nullif turns an id of 0 into NULL so SQLite assigns a fresh key, e.g. id 0
            // yields a new row while id 7 replaces row 7.
            return "INSERT OR REPLACE INTO `WorkingOrderStatusChange` (`timestamp`,`action`,`woIds`,`isPending`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
         }

         // Fills parameters 1 to 5 in the column order of the statement above; reordering either
         // side would store values in the wrong columns.
         @Override
         public void bind(SupportSQLiteStatement stmt, WorkingOrderStatusChange value) {
            if (value.getTimestamp() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getTimestamp());
            }

            if (value.getAction() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getAction());
            }

            // The list goes in as one string; when the converter returns null, the column is set
            // to NULL rather than to some empty text.
            final String _tmp = StringListConverter.INSTANCE.fromList(value.getWoIds());
            if (_tmp == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, _tmp);
            }

            // Stored as 1 or 0, which is what the pending query's isPending = 1 filter matches.
            final int _tmp_1 = value.isPending() ? 1 : 0;
            stmt.bindLong(4, _tmp_1);
            // Bound last into the nullif slot, so 0 here means a new row.
            stmt.bindLong(5, value.getId());
         }
      };
      this.__deletionAdapterOfWorkingOrderStatusChange = new EntityDeletionOrUpdateAdapter<WorkingOrderStatusChange>(__db) {
         @Override
         public String createQuery() {
            // Matches on id alone, so the other fields of the passed entity play no part in which
            // row is removed.
            return "DELETE FROM `WorkingOrderStatusChange` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, WorkingOrderStatusChange value) {
            stmt.bindLong(1, value.getId());
         }
      };
   }

   /**
    * Returns an empty list: no converter instance has to be supplied to the database, because
    * StringListConverter is reached through its INSTANCE directly.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object insert(final WorkingOrderStatusChange woStatus,
         final Continuation<? super Long> continuation) {
      // Runs the block on Room's write path as a suspend call; the Object returned is either the
      // row id or the coroutine suspension marker.
      return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
         @Override
         public Long call() throws Exception {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the write back.
            __db.beginTransaction();
            try {
               // Returns the row id SQLite reports for the written row, which for an entity with
               // id 0 is the newly assigned key.
               final long _result = __insertionAdapterOfWorkingOrderStatusChange.insertAndReturnId(woStatus);
               __db.setTransactionSuccessful();
               return _result;
            } finally {
               __db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object delete(final WorkingOrderStatusChange woStatus,
         final Continuation<? super Unit> continuation) {
      // Same transaction pattern as insert; a call for an id that has no row deletes nothing and
      // raises no error.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.beginTransaction();
            try {
               __deletionAdapterOfWorkingOrderStatusChange.handle(woStatus);
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object getById(final long id, final Continuation<? super
         WorkingOrderStatusChange> continuation) {
      final String _sql = "SELECT * FROM WorkingOrderStatusChange WHERE id = ?";
      // Takes a statement with one argument slot from Room's pool; it must be released exactly
      // once, which the finally block below does.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      // Lets cancelling the calling coroutine abort the running query.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // false: a plain read, run without opening a transaction.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WorkingOrderStatusChange>() {
         @Override
         public WorkingOrderStatusChange call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // SELECT * leaves column order to the table, so positions are looked up by name; a
               // missing column throws here.
               final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
               final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
               final int _cursorIndexOfWoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "woIds");
               final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final WorkingOrderStatusChange _result;
               // Only the first row is read; when no row has this id the result is null, e.g.
               // getById(42) on an empty table returns null.
               if(_cursor.moveToFirst()) {
                  final String _tmpTimestamp;
                  if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                  }
                  final String _tmpAction;
                  if (_cursor.isNull(_cursorIndexOfAction)) {
                     _tmpAction = null;
                  } else {
                     _tmpAction = _cursor.getString(_cursorIndexOfAction);
                  }
                  final String _tmpWoIds;
                  if (_cursor.isNull(_cursorIndexOfWoIds)) {
                     _tmpWoIds = null;
                  } else {
                     _tmpWoIds = _cursor.getString(_cursorIndexOfWoIds);
                  }
                  // Passes the raw string, which may be null, to the converter that turns it back
                  // into the list.
                  final List<String> _tmpWoIds_1 = StringListConverter.INSTANCE.fromString(_tmpWoIds);
                  final boolean _tmpIsPending;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsPending);
                  // Any non-zero value reads as true, not just 1.
                  _tmpIsPending = _tmp != 0;
                  final long _tmpId;
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                  _result = new WorkingOrderStatusChange(_tmpTimestamp,_tmpAction,_tmpWoIds_1,_tmpIsPending,_tmpId);
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               // Runs on success and on error alike so the cursor is not leaked and the statement
               // goes back to the pool.
               _cursor.close();
               _statement.release();
            }
         }
      }, continuation);
   }

   @Override
   public Object getAllPending(final Continuation<? super List<WorkingOrderStatusChange>> continuation) {
      // Names and aliases each column, so the rows can be read by fixed positions 0 to 4 below;
      // the select order and those positions must change together.
      final String _sql = "SELECT `WorkingOrderStatusChange`.`timestamp` AS `timestamp`, `WorkingOrderStatusChange`.`action` AS `action`, `WorkingOrderStatusChange`.`woIds` AS `woIds`, `WorkingOrderStatusChange`.`isPending` AS `isPending`, `WorkingOrderStatusChange`.`id` AS `id` FROM WorkingOrderStatusChange WHERE isPending = 1";
      // 0: the query has no parameters.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WorkingOrderStatusChange>>() {
         @Override
         public List<WorkingOrderStatusChange> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Sized to the row count up front; with no pending rows the result is an empty
               // list, never null.
               final List<WorkingOrderStatusChange> _result = new ArrayList<WorkingOrderStatusChange>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final WorkingOrderStatusChange _item;
                  final String _tmpTimestamp;
                  if (_cursor.isNull(0)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getString(0);
                  }
                  final String _tmpAction;
                  if (_cursor.isNull(1)) {
                     _tmpAction = null;
                  } else {
                     _tmpAction = _cursor.getString(1);
                  }
                  final String _tmpWoIds;
                  if (_cursor.isNull(2)) {
                     _tmpWoIds = null;
                  } else {
                     _tmpWoIds = _cursor.getString(2);
                  }
                  final List<String> _tmpWoIds_1 = StringListConverter.INSTANCE.fromString(_tmpWoIds);
                  final boolean _tmpIsPending;
                  final int _tmp;
                  // Converted like in getById; the WHERE clause already limits rows to those
                  // holding 1.
                  _tmp = _cursor.getInt(3);
                  _tmpIsPending = _tmp != 0;
                  final long _tmpId;
                  _tmpId = _cursor.getLong(4);
                  _item = new WorkingOrderStatusChange(_tmpTimestamp,_tmpAction,_tmpWoIds_1,_tmpIsPending,_tmpId);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, continuation);
   }

   @Override
   public Object getAmountOfPendingWork(final Continuation<? super Integer> continuation) {
      // No query of its own: hands the interface's default body this instance, so the DAO calls
      // that body makes go to this class.
      return WoStatusDao.DefaultImpls.getAmountOfPendingWork(this, continuation);
   }

   @Override
   public Object removeWoId(final long id, final String woId,
         final Continuation<? super Unit> continuation) {
      // Wraps the default body in one transaction, so whatever it reads and writes commits
      // together or rolls back together.
      return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
         @Override
         public Object invoke(Continuation<? super Unit> transactionContinuation) {
            // The body gets the transaction's continuation, not the caller's, so its database
            // calls run inside that transaction.
            return WoStatusDao.DefaultImpls.removeWoId(WoStatusDao_Impl.this, id, woId, transactionContinuation);
         }
      }, continuation);
   }
}
