/*
 * Implements EntityStatus storage on Room. One insertion adapter and one deletion adapter each
 * keep a prepared statement for the life of the object, and getAllFor builds a pooled query on
 * every call. Writes run on Room's transaction dispatcher inside an explicit transaction, so a
 * vararg batch commits as a whole or not at all. RelTypeConverter turns RelType into text when a
 * row is written and when the query filter is bound, and turns it back when rows are read.
 */
package de.velnenia.scaffolding.app.features.entitystatus.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.velnenia.scaffolding.app.database.documentation.RelType;
import de.velnenia.scaffolding.app.features.entitystatus.model.EntityStatus;
import de.velnenia.scaffolding.app.features.entitystatus.typeconverters.RelTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntityStatusDaoRoom_Impl implements EntityStatusDaoRoom {
  private final RoomDatabase __db;

  // Reused by every insert call. Each entity is bound in the order id, relType, enumRaw,
  // displayText, colorCode, sortOrder.
  private final EntityInsertionAdapter<EntityStatus> __insertionAdapterOfEntityStatus;

  // Deletes match on id only, so the other fields of a passed status play no part.
  private final EntityDeletionOrUpdateAdapter<EntityStatus> __deletionAdapterOfEntityStatus;

  public EntityStatusDaoRoom_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntityStatus = new EntityInsertionAdapter<EntityStatus>(__db) {
      @Override
      protected String createQuery() {
        // The six placeholders follow the column list, so bind below must fill positions 1 to 6 in
        // the same order; OR REPLACE carries the conflict rule declared on insert.
        return "INSERT OR REPLACE INTO `EntityStatus` (`id`,`relType`,`enumRaw`,`displayText`,`colorCode`,`sortOrder`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final EntityStatus entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // A null RelType is written as NULL without calling the converter. Otherwise its text form
        // is stored, and that is the value getAllFor matches against.
        final String _tmp = entity.getRelType() == null ? null : RelTypeConverter.INSTANCE.enumToString(entity.getRelType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getEnumRaw() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEnumRaw());
        }
        if (entity.getDisplayText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDisplayText());
        }
        if (entity.getColorCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getColorCode());
        }
        // sortOrder is a primitive int, so it is always bound and never NULL.
        statement.bindLong(6, entity.getSortOrder());
      }
    };
    this.__deletionAdapterOfEntityStatus = new EntityDeletionOrUpdateAdapter<EntityStatus>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `EntityStatus` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final EntityStatus entity) {
        // A status with a null id binds NULL, and because NULL never equals anything in SQL, such
        // a delete removes no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  // Inserts all statuses with one prepared statement. If any row throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back the whole batch.
  @Override
  public Object insert(final EntityStatus[] statuses, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEntityStatus.insert(statuses);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the delete once for each status inside one transaction. Its count of
  // removed rows is dropped, and the caller gets Unit.
  @Override
  public Object delete(final EntityStatus[] statuses, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEntityStatus.handleMultiple(statuses);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads every status of one RelType in ascending sortOrder; for example, stored orders 3, 1, 2
  // come back as 1, 2, 3.
  @Override
  public Object getAllFor(final RelType type, final Continuation<? super List<EntityStatus>> $completion) {
    final String _sql = "SELECT * FROM EntityStatus WHERE relType = ? ORDER BY sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The filter uses the same converter as the insert binding, so a row matches only when both
    // produce the same text.
    final String _tmp = RelTypeConverter.INSTANCE.enumToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this single-statement read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EntityStatus>>() {
      @Override
      public List<EntityStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRelType = CursorUtil.getColumnIndexOrThrow(_cursor, "relType");
          final int _cursorIndexOfEnumRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "enumRaw");
          final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          // Presized to the row count, so a RelType with no stored statuses yields an empty list,
          // not null.
          final List<EntityStatus> _result = new ArrayList<EntityStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EntityStatus _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final RelType _tmpRelType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRelType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRelType);
            }
            // RelType is rebuilt from the stored text; a NULL column passes null into
            // fromRawString.
            _tmpRelType = RelTypeConverter.INSTANCE.fromRawString(_tmp_1);
            final String _tmpEnumRaw;
            if (_cursor.isNull(_cursorIndexOfEnumRaw)) {
              _tmpEnumRaw = null;
            } else {
              _tmpEnumRaw = _cursor.getString(_cursorIndexOfEnumRaw);
            }
            final String _tmpDisplayText;
            if (_cursor.isNull(_cursorIndexOfDisplayText)) {
              _tmpDisplayText = null;
            } else {
              _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item = new EntityStatus(_tmpId,_tmpRelType,_tmpEnumRaw,_tmpDisplayText,_tmpColorCode,_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when mapping a row
          // throws, so neither is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists no converter classes for the database to provide; RelTypeConverter is reached through
  // its INSTANCE singleton.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
