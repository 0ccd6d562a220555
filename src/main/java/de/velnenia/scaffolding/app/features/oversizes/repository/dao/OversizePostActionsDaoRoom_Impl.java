/*
 * Implements the OversizePostActions DAO on a RoomDatabase. Two adapters, built once in the
 * constructor, hold the insert and delete SQL, and each public method wraps its work in a Callable
 * run by CoroutinesRoom.execute, which suspends the caller until it finishes. List fields travel
 * as Strings through StringListConverter and LongListConverter, and the Action enum travels as its
 * constant name through actionToString and actionFromString, so a row written by insert reads back
 * through getById in the same shape. Writes run inside a transaction; getById reads outside one.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.dao;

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

import de.velnenia.scaffolding.app.features.availableActions.typeconverters.LongListConverter;
import de.velnenia.scaffolding.app.features.availableActions.typeconverters.StringListConverter;
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizePostActions;
import de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecord;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class OversizePostActionsDaoRoom_Impl implements OversizePostActionsDaoRoom {
  /**
   * The one database handle shared by both adapters and every query below; all work runs through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Turns each entity into one INSERT OR REPLACE row, so a row that conflicts on a key is replaced
   * instead of failing the batch.
   */
  private final EntityInsertionAdapter<OversizePostActions> __insertionAdapterOfOversizePostActions;

  private final EntityDeletionOrUpdateAdapter<OversizePostActions> __deletionAdapterOfOversizePostActions;

  public OversizePostActionsDaoRoom_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOversizePostActions = new EntityInsertionAdapter<OversizePostActions>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders follow the column list in order, and bind must fill them at the
        // same positions. nullif(?, 0) writes an id of 0 as NULL rather than as the number 0.
        return "INSERT OR REPLACE INTO `OversizePostActions` (`id`,`oversizeIds`,`action`,`reportedQuantity`,`reportedWorkers`,`reportedCoWorkers`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OversizePostActions entity) {
        statement.bindLong(1, entity.getId());
        // The oversize id list is stored as one String; if the converter returns null, the column
        // gets SQL NULL instead of a string.
        final String _tmp = StringListConverter.INSTANCE.fromList(entity.getOversizeIds());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // A null action is bound as SQL NULL here, so actionToString only ever receives a non-null
        // value from this path.
        if (entity.getAction() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, actionToString(entity.getAction()));
        }
        if (entity.getReportedQuantity() == null) {
          statement.bindNull(4);
        } else {
          // The null check above is required because bindDouble takes a primitive, and unboxing a
          // null Double would throw a NullPointerException.
          statement.bindDouble(4, entity.getReportedQuantity());
        }
        // Both worker lists go through LongListConverter into Strings, with the same null-to-NULL
        // rule as column 2.
        final String _tmp_1 = LongListConverter.INSTANCE.fromList(entity.getReportedWorkers());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = LongListConverter.INSTANCE.fromList(entity.getReportedCoWorkers());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
      }
    };
    // Matches rows only on id, so the other fields of an entity passed for deletion play no part.
    this.__deletionAdapterOfOversizePostActions = new EntityDeletionOrUpdateAdapter<OversizePostActions>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OversizePostActions` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OversizePostActions entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  /**
   * Maps each Action constant to its exact name, for example AmountPartial to "AmountPartial".
   * actionFromString must accept the same spellings, or rows written here could not be read back.
   */
  private String actionToString(
      final PerformanceRecord.Action value) {
    if (value == null) {
      return null;
    }
    final String _tmp;
    switch (value) {
      case AmountOk: {
        _tmp = "AmountOk";
        break;
      }
      case AmountNotOk: {
        _tmp = "AmountNotOk";
        break;
      }
      case AmountPartial: {
        _tmp = "AmountPartial";
        break;
      }
      case Reset: {
        _tmp = "Reset";
        break;
      }
      // Reached only for an Action constant missing from the cases above; the write then fails
      // with IllegalArgumentException instead of storing an unreadable value.
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
      }
    }
    return _tmp;
  }

  /**
   * The inverse of actionToString. Matching is exact and case-sensitive, so a stored "amountok"
   * throws IllegalArgumentException, while null maps to a null action.
   */
  private de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecord.Action actionFromString(
      final String value) {
    if (value == null) {
      return null;
    }
    final de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecord.Action _tmp;
    switch(value) {
      case "AmountOk": {
        _tmp = de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecord.Action.AmountOk;
        break;
      }
      case "AmountNotOk": {
        _tmp = de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecord.Action.AmountNotOk;
        break;
      }
      case "AmountPartial": {
        _tmp = de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecord.Action.AmountPartial;
        break;
      }
      case "Reset": {
        _tmp = de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecord.Action.Reset;
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
    return _tmp;
  }

  /**
   * Returns an empty list because the converters are used through their INSTANCE singletons inside
   * this class, not supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getById(final int id,
      final Continuation<? super OversizePostActions> continuation) {
    // Selects every column of the row with the given id; the single placeholder is filled from id.
    final String _sql = "SELECT * FROM OversizePostActions WHERE id=?";
    // Takes a pooled statement sized for one argument; it must be handed back with release, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal lets the running query stop when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction, unlike insert and remove.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OversizePostActions>() {
      @Override
      public OversizePostActions call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name, before rows are read. A missing column
          // throws at this point instead of yielding wrong values later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOversizeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "oversizeIds");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfReportedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedQuantity");
          final int _cursorIndexOfReportedWorkers = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedWorkers");
          final int _cursorIndexOfReportedCoWorkers = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedCoWorkers");
          final OversizePostActions _result;
          // Only the first row is read; if the cursor is empty, the result is null. For example,
          // asking for id 42 with no such row completes the continuation with null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpOversizeIds;
            if (_cursor.isNull(_cursorIndexOfOversizeIds)) {
              _tmpOversizeIds = null;
            } else {
              _tmpOversizeIds = _cursor.getString(_cursorIndexOfOversizeIds);
            }
            // The converter rebuilds the list from the stored String, or from null when the column
            // was NULL.
            final List<String> _tmpOversizeIds_1 = StringListConverter.INSTANCE.fromString(_tmpOversizeIds);
            final de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecord.Action _tmpAction;
            // Unlike the other nullable columns, this one has no isNull check; if getString yields
            // null, actionFromString turns it into a null action.
            _tmpAction = actionFromString(_cursor.getString(_cursorIndexOfAction));
            final Double _tmpReportedQuantity;
            // The isNull check keeps a NULL quantity as null instead of reading it as a number.
            if (_cursor.isNull(_cursorIndexOfReportedQuantity)) {
              _tmpReportedQuantity = null;
            } else {
              _tmpReportedQuantity = _cursor.getDouble(_cursorIndexOfReportedQuantity);
            }
            final String _tmpReportedWorkers;
            if (_cursor.isNull(_cursorIndexOfReportedWorkers)) {
              _tmpReportedWorkers = null;
            } else {
              _tmpReportedWorkers = _cursor.getString(_cursorIndexOfReportedWorkers);
            }
            final List<Long> _tmpReportedWorkers_1 = LongListConverter.INSTANCE.fromString(_tmpReportedWorkers);
            final String _tmpReportedCoWorkers;
            if (_cursor.isNull(_cursorIndexOfReportedCoWorkers)) {
              _tmpReportedCoWorkers = null;
            } else {
              _tmpReportedCoWorkers = _cursor.getString(_cursorIndexOfReportedCoWorkers);
            }
            final List<Long> _tmpReportedCoWorkers_1 = LongListConverter.INSTANCE.fromString(_tmpReportedCoWorkers);
            // Arguments follow the constructor order: id, oversize ids, action, quantity, workers
            // and co-workers.
            _result = new OversizePostActions(_tmpId, _tmpOversizeIds_1, _tmpAction, _tmpReportedQuantity, _tmpReportedWorkers_1, _tmpReportedCoWorkers_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even when reading
          // or conversion throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final OversizePostActions[] post,
      final Continuation<? super List<Long>> continuation) {
    // true runs the Callable as a write. The explicit transaction inside makes the whole array
    // commit together, so a failure on any entity leaves none of the batch stored.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in array order; for example, two entities give a list
          // of two Longs.
          final List<Long> _result = __insertionAdapterOfOversizePostActions.insertAndReturnIdsList(post);
          // Must come after the insert and before endTransaction; without it, endTransaction rolls
          // the inserts back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(final OversizePostActions[] entries,
      final Continuation<? super Unit> continuation) {
    // Deletes inside one transaction, so either every matching row in the array is removed or, on
    // an exception, none are.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the id-based DELETE once per entity. An entity whose id matches no row removes
          // nothing and raises no error.
          __deletionAdapterOfOversizePostActions.handleMultiple(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
