/*
 * Stores, deletes and reads AttendanceReport rows through a Room database, each public method
 * wrapping one SQL statement. Writes go through two adapters built once in the constructor, which
 * bind a report's fields to the INSERT or DELETE placeholders. Reads walk a Cursor and rebuild
 * each report column by column, turning the two time columns back into DateTime values through
 * DateTimeConverter. The one-shot calls run through CoroutinesRoom.execute and complete the
 * Continuation. getAllLive and getByProjectLive return LiveData that reruns its query whenever the
 * AttendanceReport table changes.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReport;
import de.velnenia.scaffolding.app.features.attendanceReport.typeConverters.DateTimeConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

public final class AttendanceReportDaoRoom_Impl implements AttendanceReportDaoRoom {
  /**
   * Every statement and transaction runs against this database, and both adapters below are bound
   * to the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every insert call; it prepares the INSERT statement and fills
   * it per report through bind below.
   */
  private final EntityInsertionAdapter<AttendanceReport> __insertionAdapterOfAttendanceReport;

  /**
   * Used only by remove; it matches rows on the id column alone, so the other fields of a passed
   * report play no part.
   */
  private final EntityDeletionOrUpdateAdapter<AttendanceReport> __deletionAdapterOfAttendanceReport;

  public AttendanceReportDaoRoom_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttendanceReport = new EntityInsertionAdapter<AttendanceReport>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert that hits a uniqueness conflict replace the existing row
        // instead of failing, so writing a report again acts as an update. bind fills the seven
        // placeholders in this column order, so a new column must be added to both in the same
        // position.
        return "INSERT OR REPLACE INTO `AttendanceReport` (`id`,`employeeNo`,`projectNo`,`registrationTime`,`expirationTime`,`stateRaw`,`colorCode`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AttendanceReport value) {
        // Placeholder indices start at 1, not 0. A null id is stored as SQL NULL rather than
        // skipped.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Both numbers are primitive longs, so they are always bound and never NULL.
        stmt.bindLong(2, value.getEmployeeNo());
        stmt.bindLong(3, value.getProjectNo());
        final String _tmp;
        // The DateTime is stored as the text the converter produces. When the converter returns
        // null, the column gets NULL instead.
        _tmp = DateTimeConverter.INSTANCE.toString(value.getRegistrationTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeConverter.INSTANCE.toString(value.getExpirationTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getStateRaw() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStateRaw());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColorCode());
        }
      }
    };
    this.__deletionAdapterOfAttendanceReport = new EntityDeletionOrUpdateAdapter<AttendanceReport>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `AttendanceReport` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AttendanceReport value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such a report removes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final AttendanceReport[] reports,
      Continuation<? super Unit> continuation) {
    // The true flag runs the Callable as a write transaction. Its Unit result completes the
    // Continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The whole array is written in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls everything back. For
        // example, with three reports and a failure on the third, none of the three is stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAttendanceReport.insert(reports);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so the transaction is always closed. It commits only
          // when setTransactionSuccessful ran before it.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(final AttendanceReport[] reports,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per report inside the same transaction, so a
          // failure part way rolls back the deletes already made.
          __deletionAdapterOfAttendanceReport.handleMultiple(reports);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<AttendanceReport>> continuation) {
    // Columns are listed explicitly in a fixed order, which lets the loop below read them by
    // position 0 to 6. Reordering this list without the reads would put values into the wrong
    // fields.
    final String _sql = "SELECT `AttendanceReport`.`id` AS `id`, `AttendanceReport`.`employeeNo` AS `employeeNo`, `AttendanceReport`.`projectNo` AS `projectNo`, `AttendanceReport`.`registrationTime` AS `registrationTime`, `AttendanceReport`.`expirationTime` AS `expirationTime`, `AttendanceReport`.`stateRaw` AS `stateRaw`, `AttendanceReport`.`colorCode` AS `colorCode` FROM AttendanceReport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine reaches the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this is a plain read and is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AttendanceReport>>() {
      @Override
      public List<AttendanceReport> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount only sizes the list up front. An empty table yields an empty list, not null.
          final List<AttendanceReport> _result = new ArrayList<AttendanceReport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttendanceReport _item;
            final String _tmpId;
            // Text columns holding NULL become null fields rather than empty strings.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final long _tmpEmployeeNo;
            _tmpEmployeeNo = _cursor.getLong(1);
            final long _tmpProjectNo;
            _tmpProjectNo = _cursor.getLong(2);
            final DateTime _tmpRegistrationTime;
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            // The stored text goes back through the same converter that wrote it, so the column
            // format is whatever DateTimeConverter.toString produces.
            _tmpRegistrationTime = DateTimeConverter.INSTANCE.toDateTime(_tmp);
            final DateTime _tmpExpirationTime;
            final String _tmp_1;
            if (_cursor.isNull(4)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(4);
            }
            _tmpExpirationTime = DateTimeConverter.INSTANCE.toDateTime(_tmp_1);
            final String _tmpStateRaw;
            if (_cursor.isNull(5)) {
              _tmpStateRaw = null;
            } else {
              _tmpStateRaw = _cursor.getString(5);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(6)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(6);
            }
            // Arguments follow the order id, employeeNo, projectNo, registrationTime,
            // expirationTime, stateRaw, colorCode, matching the column order of the SELECT.
            _item = new AttendanceReport(_tmpId,_tmpEmployeeNo,_tmpProjectNo,_tmpRegistrationTime,_tmpExpirationTime,_tmpStateRaw,_tmpColorCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor and the query are released after this single run, since a one-shot
          // call never executes the statement again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<AttendanceReport>> getAllLive() {
    // This is the same query and column order as getAll, so the positional reads below must change
    // together with it.
    final String _sql = "SELECT `AttendanceReport`.`id` AS `id`, `AttendanceReport`.`employeeNo` AS `employeeNo`, `AttendanceReport`.`projectNo` AS `projectNo`, `AttendanceReport`.`registrationTime` AS `registrationTime`, `AttendanceReport`.`expirationTime` AS `expirationTime`, `AttendanceReport`.`stateRaw` AS `stateRaw`, `AttendanceReport`.`colorCode` AS `colorCode` FROM AttendanceReport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the AttendanceReport table and reruns the Callable whenever Room sees
    // that table change while the LiveData is active. Every insert or remove therefore delivers a
    // fresh full list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AttendanceReport"}, false, new Callable<List<AttendanceReport>>() {
      @Override
      public List<AttendanceReport> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AttendanceReport> _result = new ArrayList<AttendanceReport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttendanceReport _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final long _tmpEmployeeNo;
            _tmpEmployeeNo = _cursor.getLong(1);
            final long _tmpProjectNo;
            _tmpProjectNo = _cursor.getLong(2);
            final DateTime _tmpRegistrationTime;
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            _tmpRegistrationTime = DateTimeConverter.INSTANCE.toDateTime(_tmp);
            final DateTime _tmpExpirationTime;
            final String _tmp_1;
            if (_cursor.isNull(4)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(4);
            }
            _tmpExpirationTime = DateTimeConverter.INSTANCE.toDateTime(_tmp_1);
            final String _tmpStateRaw;
            if (_cursor.isNull(5)) {
              _tmpStateRaw = null;
            } else {
              _tmpStateRaw = _cursor.getString(5);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(6)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(6);
            }
            _item = new AttendanceReport(_tmpId,_tmpEmployeeNo,_tmpProjectNo,_tmpRegistrationTime,_tmpExpirationTime,_tmpStateRaw,_tmpColorCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays open because later reruns
          // execute it again.
          _cursor.close();
        }
      }

      // The Callable may run many times, so the statement is returned to Room's pool only when the
      // garbage collector finalizes the Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AttendanceReport>> getByProjectLive(long projectNo) {
    // SELECT * gives no fixed column order, so the reads below look up each column by name instead
    // of by position.
    final String _sql = "SELECT * FROM AttendanceReport WHERE projectNo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The project number is bound once here, so the returned LiveData always follows that one
    // project. With projectNo 42 it emits the rows whose projectNo is 42; following another
    // project needs a new call.
    _statement.bindLong(_argIndex, projectNo);
    // Invalidation works on the whole table, so a write to a row of any project reruns this
    // filtered query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AttendanceReport"}, false, new Callable<List<AttendanceReport>>() {
      @Override
      public List<AttendanceReport> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws when a column is absent from the result, so a renamed
          // column raises an error instead of filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmployeeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNo");
          final int _cursorIndexOfProjectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "projectNo");
          final int _cursorIndexOfRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationTime");
          final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTime");
          final int _cursorIndexOfStateRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "stateRaw");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final List<AttendanceReport> _result = new ArrayList<AttendanceReport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttendanceReport _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpEmployeeNo;
            _tmpEmployeeNo = _cursor.getLong(_cursorIndexOfEmployeeNo);
            final long _tmpProjectNo;
            _tmpProjectNo = _cursor.getLong(_cursorIndexOfProjectNo);
            final DateTime _tmpRegistrationTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRegistrationTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRegistrationTime);
            }
            _tmpRegistrationTime = DateTimeConverter.INSTANCE.toDateTime(_tmp);
            final DateTime _tmpExpirationTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExpirationTime);
            }
            _tmpExpirationTime = DateTimeConverter.INSTANCE.toDateTime(_tmp_1);
            final String _tmpStateRaw;
            if (_cursor.isNull(_cursorIndexOfStateRaw)) {
              _tmpStateRaw = null;
            } else {
              _tmpStateRaw = _cursor.getString(_cursorIndexOfStateRaw);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            }
            _item = new AttendanceReport(_tmpId,_tmpEmployeeNo,_tmpProjectNo,_tmpRegistrationTime,_tmpExpirationTime,_tmpStateRaw,_tmpColorCode);
            _result.add(_item);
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
  public Object getById(String id, Continuation<? super AttendanceReport> continuation) {
    // At most one report is returned: only the first matching row is read.
    final String _sql = "SELECT * FROM AttendanceReport WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which id = ? never matches, so the lookup then yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AttendanceReport>() {
      @Override
      public AttendanceReport call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmployeeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNo");
          final int _cursorIndexOfProjectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "projectNo");
          final int _cursorIndexOfRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationTime");
          final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTime");
          final int _cursorIndexOfStateRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "stateRaw");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final AttendanceReport _result;
          // moveToFirst returns false when nothing matched, and the result is then null rather
          // than an exception. Any rows after the first are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpEmployeeNo;
            _tmpEmployeeNo = _cursor.getLong(_cursorIndexOfEmployeeNo);
            final long _tmpProjectNo;
            _tmpProjectNo = _cursor.getLong(_cursorIndexOfProjectNo);
            final DateTime _tmpRegistrationTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRegistrationTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRegistrationTime);
            }
            _tmpRegistrationTime = DateTimeConverter.INSTANCE.toDateTime(_tmp);
            final DateTime _tmpExpirationTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExpirationTime);
            }
            _tmpExpirationTime = DateTimeConverter.INSTANCE.toDateTime(_tmp_1);
            final String _tmpStateRaw;
            if (_cursor.isNull(_cursorIndexOfStateRaw)) {
              _tmpStateRaw = null;
            } else {
              _tmpStateRaw = _cursor.getString(_cursorIndexOfStateRaw);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            }
            _result = new AttendanceReport(_tmpId,_tmpEmployeeNo,_tmpProjectNo,_tmpRegistrationTime,_tmpExpirationTime,_tmpStateRaw,_tmpColorCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // As in getAll, the statement is released after its single run.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list: nothing has to be supplied from outside, because DateTimeConverter is
   * called directly through its INSTANCE field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
