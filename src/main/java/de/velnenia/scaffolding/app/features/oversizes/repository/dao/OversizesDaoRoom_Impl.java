/*
 * Stores and reads two linked tables, states and their actions, through Room, and exposes each
 * operation as a suspending call that finishes through a Continuation. The constructor builds four
 * statement adapters over the shared database handle: two write rows with INSERT OR REPLACE and
 * two delete rows by id. Single-type inserts and removes run their adapter inside an explicit
 * transaction through CoroutinesRoom.execute. Combined state-with-actions writes go to the
 * interface's default implementation inside RoomDatabaseKt.withTransaction. Reading loads every
 * state row, fills each state's action list with one keyed IN query per batch, and pairs the two.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesState;
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateAction;
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateWithActions;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.collection.LongSparseArray;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OversizesDaoRoom_Impl implements OversizesDaoRoom {
  // The database handle shared by all four adapters and by both queries; every method opens its
  // transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OversizesState> __insertionAdapterOfOversizesState;

  private final EntityInsertionAdapter<OversizesStateAction> __insertionAdapterOfOversizesStateAction;

  private final EntityDeletionOrUpdateAdapter<OversizesState> __deletionAdapterOfOversizesState;

  private final EntityDeletionOrUpdateAdapter<OversizesStateAction> __deletionAdapterOfOversizesStateAction;

  public OversizesDaoRoom_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOversizesState = new EntityInsertionAdapter<OversizesState>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an id that already exists overwrite that row instead of
        // failing on the key; bind below fills the four placeholders in this column order.
        return "INSERT OR REPLACE INTO `OversizesState` (`id`,`state`,`colorCode`,`displayText`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OversizesState value) {
        // The id is a primitive long and is always bound as a value; each nullable string column
        // is written as SQL NULL through bindNull when its getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColorCode());
        }
        if (value.getDisplayText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayText());
        }
      }
    };
    this.__insertionAdapterOfOversizesStateAction = new EntityInsertionAdapter<OversizesStateAction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OversizesStateAction` (`id`,`stateId`,`enumRaw`,`targetState`,`displayText`,`setReportedQuantity`,`maxNumberOfWorkers`,`maxNumberOfCoWorkers`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OversizesStateAction value) {
        stmt.bindLong(1, value.getId());
        // stateId links the action to its owning state row; the read path groups actions by this
        // column.
        stmt.bindLong(2, value.getStateId());
        if (value.getEnumRaw() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnumRaw());
        }
        if (value.getTargetState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTargetState());
        }
        if (value.getDisplayText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayText());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; the read path maps any
        // nonzero value back to true.
        _tmp = value.getSetReportedQuantity() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getMaxNumberOfWorkers());
        stmt.bindLong(8, value.getMaxNumberOfCoWorkers());
      }
    };
    this.__deletionAdapterOfOversizesState = new EntityDeletionOrUpdateAdapter<OversizesState>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so the other fields of the passed object play no part; an
        // object whose other fields are out of date still deletes its row.
        return "DELETE FROM `OversizesState` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OversizesState value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfOversizesStateAction = new EntityDeletionOrUpdateAdapter<OversizesStateAction>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OversizesStateAction` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OversizesStateAction value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final OversizesState[] states, Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor rather than the calling
    // thread, and the coroutine resumes with Unit once it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls back, so the whole array is written or none of it is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOversizesState.insert(states);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final OversizesStateAction[] actions,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOversizesStateAction.insert(actions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final OversizesStateWithActions[] stateActions,
      Continuation<? super Unit> $completion) {
    // withTransaction runs the suspending block inside one transaction, and nested Room calls made
    // while it runs join that transaction, so the default implementation's work commits or rolls
    // back as one unit.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return OversizesDaoRoom.DefaultImpls.insert(OversizesDaoRoom_Impl.this, stateActions, __cont);
      }
    }, $completion);
  }

  @Override
  public Object remove(final OversizesState[] states, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once for each element; an id with no matching row just
          // affects zero rows.
          __deletionAdapterOfOversizesState.handleMultiple(states);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object remove(final OversizesStateAction[] actions,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfOversizesStateAction.handleMultiple(actions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object remove(final OversizesStateWithActions[] stateActions,
      Continuation<? super Unit> $completion) {
    // Mirrors the combined insert: the interface's default removal runs as a single transaction.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return OversizesDaoRoom.DefaultImpls.remove(OversizesDaoRoom_Impl.this, stateActions, __cont);
      }
    }, $completion);
  }

  @Override
  public Object getAllStates(Continuation<? super List<OversizesStateWithActions>> $completion) {
    // Only the state columns are selected here; actions come from a second query keyed by these
    // ids.
    final String _sql = "SELECT `OversizesState`.`id` AS `id`, `OversizesState`.`state` AS `state`, `OversizesState`.`colorCode` AS `colorCode`, `OversizesState`.`displayText` AS `displayText` FROM OversizesState";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<OversizesStateWithActions>>() {
      @Override
      public List<OversizesStateWithActions> call() throws Exception {
        // The transaction keeps both queries on one snapshot; without it, a write between the
        // state read and the action read could pair states with actions that no longer match.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Fixed indexes work because the SELECT lists the columns in exactly this order.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfState = 1;
            final int _cursorIndexOfColorCode = 2;
            final int _cursorIndexOfDisplayText = 3;
            final LongSparseArray<ArrayList<OversizesStateAction>> _collectionOversizesStateAction = new LongSparseArray<ArrayList<OversizesStateAction>>();
            // The first pass creates one empty list per distinct state id; a repeated id finds its
            // existing list, so duplicates share one list.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<OversizesStateAction> _tmpRelation = _collectionOversizesStateAction.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<OversizesStateAction>();
                _collectionOversizesStateAction.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds to before the first row so the second pass starts again at row zero.
            _cursor.moveToPosition(-1);
            // Fills the lists in place, so they hold their actions before any result object is
            // built.
            __fetchRelationshipOversizesStateAction(_collectionOversizesStateAction);
            final List<OversizesStateWithActions> _result = new ArrayList<OversizesStateWithActions>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OversizesStateWithActions _item;
              final OversizesState _tmpState;
              // The state is left null only when all four columns are null; any non-null column
              // produces an object.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfColorCode) && _cursor.isNull(_cursorIndexOfDisplayText))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpState_1;
                if (_cursor.isNull(_cursorIndexOfState)) {
                  _tmpState_1 = null;
                } else {
                  _tmpState_1 = _cursor.getString(_cursorIndexOfState);
                }
                final String _tmpColorCode;
                if (_cursor.isNull(_cursorIndexOfColorCode)) {
                  _tmpColorCode = null;
                } else {
                  _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
                }
                final String _tmpDisplayText;
                if (_cursor.isNull(_cursorIndexOfDisplayText)) {
                  _tmpDisplayText = null;
                } else {
                  _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
                }
                _tmpState = new OversizesState(_tmpId,_tmpState_1,_tmpColorCode,_tmpDisplayText);
              }  else  {
                _tmpState = null;
              }
              ArrayList<OversizesStateAction> _tmpOversizesStateActionCollection = null;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Looks up the list filled earlier; if the key is absent, a fresh empty list is used
              // so the result never holds a null collection.
              _tmpOversizesStateActionCollection = _collectionOversizesStateAction.get(_tmpKey_1);
              if (_tmpOversizesStateActionCollection == null) {
                _tmpOversizesStateActionCollection = new ArrayList<OversizesStateAction>();
              }
              _item = new OversizesStateWithActions(_tmpState,_tmpOversizesStateActionCollection);
              _result.add(_item);
            }
            // The read changes nothing, but marking success makes endTransaction commit rather
            // than roll back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Returns the query object to Room's pool; it must not be used after this.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Fills the lists held in the given map with the actions whose stateId matches each key. Batches
  // put the same list objects into smaller maps, so filling a batch fills the caller's lists. With
  // limit L and 2L+5 keys, it queries two full batches of L and then one of 5.
  private void __fetchRelationshipOversizesStateAction(
      final LongSparseArray<ArrayList<OversizesStateAction>> _map) {
    // With no keys there is nothing to query; this also avoids building an IN clause with zero
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // split into batches when the key count exceeds the bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<OversizesStateAction>> _tmpInnerMap = new LongSparseArray<ArrayList<OversizesStateAction>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      final int _mapIndexCount = _map.size();
      int _tmpIndexInner = 0;
      while(_tmpIndex < _mapIndexCount) {
        _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpIndex++;
        _tmpIndexInner++;
        // When a batch reaches L keys, it is queried at once and a new map is started.
        if (_tmpIndexInner == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipOversizesStateAction(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OversizesStateAction>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndexInner = 0;
        }
      }
      // Flushes the last, partial batch; when the key count is an exact multiple of L this count
      // is zero and no extra query runs.
      if (_tmpIndexInner > 0) {
        __fetchRelationshipOversizesStateAction(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`stateId`,`enumRaw`,`targetState`,`displayText`,`setReportedQuantity`,`maxNumberOfWorkers`,`maxNumberOfCoWorkers` FROM `OversizesStateAction` WHERE `stateId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, so 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The key count is the only source of bind arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // SQLite parameters are 1-based, so keys are bound from index 1 in map order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // No transaction is opened here; the query runs inside the caller's transaction from
    // getAllStates.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name; if it is missing, no lists are filled and every state
      // keeps an empty action list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "stateId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfStateId = 1;
      final int _cursorIndexOfEnumRaw = 2;
      final int _cursorIndexOfTargetState = 3;
      final int _cursorIndexOfDisplayText = 4;
      final int _cursorIndexOfSetReportedQuantity = 5;
      final int _cursorIndexOfMaxNumberOfWorkers = 6;
      final int _cursorIndexOfMaxNumberOfCoWorkers = 7;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each action is appended to its state's list in cursor order; the query has no ORDER BY,
        // so that order is whatever SQLite returns.
        final ArrayList<OversizesStateAction> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OversizesStateAction _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpStateId;
          _tmpStateId = _cursor.getLong(_cursorIndexOfStateId);
          final String _tmpEnumRaw;
          if (_cursor.isNull(_cursorIndexOfEnumRaw)) {
            _tmpEnumRaw = null;
          } else {
            _tmpEnumRaw = _cursor.getString(_cursorIndexOfEnumRaw);
          }
          final String _tmpTargetState;
          if (_cursor.isNull(_cursorIndexOfTargetState)) {
            _tmpTargetState = null;
          } else {
            _tmpTargetState = _cursor.getString(_cursorIndexOfTargetState);
          }
          final String _tmpDisplayText;
          if (_cursor.isNull(_cursorIndexOfDisplayText)) {
            _tmpDisplayText = null;
          } else {
            _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
          }
          final boolean _tmpSetReportedQuantity;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSetReportedQuantity);
          // Any nonzero stored value reads back as true: 1 gives true and 0 gives false.
          _tmpSetReportedQuantity = _tmp != 0;
          final int _tmpMaxNumberOfWorkers;
          _tmpMaxNumberOfWorkers = _cursor.getInt(_cursorIndexOfMaxNumberOfWorkers);
          final int _tmpMaxNumberOfCoWorkers;
          _tmpMaxNumberOfCoWorkers = _cursor.getInt(_cursorIndexOfMaxNumberOfCoWorkers);
          _item_1 = new OversizesStateAction(_tmpId,_tmpStateId,_tmpEnumRaw,_tmpTargetState,_tmpDisplayText,_tmpSetReportedQuantity,_tmpMaxNumberOfWorkers,_tmpMaxNumberOfCoWorkers);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because every column maps directly to a string, long, int or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
