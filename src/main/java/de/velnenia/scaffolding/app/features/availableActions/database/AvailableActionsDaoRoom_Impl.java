/*
 * Implements AvailableActionsDaoRoom on a Room database, storing AvailableActions in a five-column
 * text table keyed by id. Writes go through two adapters built once in the constructor, an INSERT
 * OR REPLACE adapter and a DELETE-by-id adapter, and each write runs inside an explicit
 * transaction. Reads acquire a pooled RoomSQLiteQuery, run it through CoroutinesRoom.execute with
 * a cancellation signal, map each cursor row to a new AvailableActions, and always close the
 * cursor and release the query afterwards. Every method suspends through the given Continuation
 * instead of returning a value directly.
 */
package de.velnenia.scaffolding.app.features.availableActions.database;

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

import de.velnenia.scaffolding.app.features.availableActions.model.AvailableActions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvailableActionsDaoRoom_Impl implements AvailableActionsDaoRoom {
    // Database shared by both adapters and every query; transactions and cursors are all opened on
    // it.
    private final RoomDatabase __db;

    // Built once and reused by every insert call; its statement text and bind order fix the column
    // layout for writes.
    private final EntityInsertionAdapter<AvailableActions> __insertAdapterOfAvailableActions;

    // Matches rows on id alone, so the other fields of a passed entity have no effect on which row
    // is removed.
    private final EntityDeletionOrUpdateAdapter<AvailableActions> __deletionAdapterOfAvailableActions;

    // Both adapters are built here against the given database, so they exist before any DAO method
    // can run; each adapter supplies only its SQL text and its binding.
    public AvailableActionsDaoRoom_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfAvailableActions = new EntityInsertionAdapter<AvailableActions>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an id that already exists is overwritten, so inserting the same
                // id twice keeps the later values instead of failing. The placeholder order is id,
                // enumString, description, displayText, apiCallToFire, and bind must follow it.
                return "INSERT OR REPLACE INTO `AvailableActions` (`id`,`enumString`,`description`,`displayText`,`apiCallToFire`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AvailableActions entity) {
                // Bind positions are 1-based and match the placeholders above; each nullable field
                // binds SQL NULL rather than passing null to bindString.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getEnumString() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEnumString());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getDisplayText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDisplayText());
                }
                if (entity.getApiCallToFire() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getApiCallToFire());
                }
            }
        };
        this.__deletionAdapterOfAvailableActions = new EntityDeletionOrUpdateAdapter<AvailableActions>(__db) {
            @Override
            public String createQuery() {
                // Only the primary key is bound, so an entity with a null id binds NULL, and
                // because = NULL is never true in SQL, that entity deletes nothing.
                return "DELETE FROM `AvailableActions` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AvailableActions entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
    }

    // No type converters are needed, since every column is written and read as a plain string.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public Object insert(@NotNull AvailableActions[] availableActions,
            @NotNull Continuation<? super Unit> $completion) {
        // The true flag runs the callable as a transaction in CoroutinesRoom.execute, and the
        // explicit begin and end make the whole array one unit: if any row throws, none of the
        // inserts are kept.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertAdapterOfAvailableActions.insert(availableActions);
                    // Marked successful only after every insert has returned; if insert throws,
                    // this line is skipped and endTransaction in the finally block rolls back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public Object remove(@NotNull AvailableActions[] availableActions,
            @NotNull Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Deletes each entity by id inside the same transaction; the count of deleted
                    // rows is discarded, so ids with no row pass without error.
                    __deletionAdapterOfAvailableActions.handleMultiple(availableActions);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public Object getAll(@NotNull Continuation<? super List<AvailableActions>> $completion) {
        // The columns are selected in a fixed order, so the loop below reads them by position 0 to
        // 4 instead of looking up names.
        final String _sql = "SELECT `AvailableActions`.`id` AS `id`, `AvailableActions`.`enumString` AS `enumString`, `AvailableActions`.`description` AS `description`, `AvailableActions`.`displayText` AS `displayText`, `AvailableActions`.`apiCallToFire` AS `apiCallToFire` from AvailableActions";
        // Takes zero bind arguments; the query is acquired from Room's pool and has to be
        // released, which the finally block in the callable does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets the running query be cancelled when the awaiting coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false runs this read without opening a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AvailableActions>>() {
            @Override
            public List<AvailableActions> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Presized to the row count; an empty table gives an empty list, never null.
                    final List<AvailableActions> _result = new ArrayList<AvailableActions>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AvailableActions _item;
                        final String _tmpId;
                        // Each column is tested for NULL before reading, so SQL NULL becomes a
                        // Java null in the built entity.
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final String _tmpEnumString;
                        if (_cursor.isNull(1)) {
                            _tmpEnumString = null;
                        } else {
                            _tmpEnumString = _cursor.getString(1);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(2)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(2);
                        }
                        final String _tmpDisplayText;
                        if (_cursor.isNull(3)) {
                            _tmpDisplayText = null;
                        } else {
                            _tmpDisplayText = _cursor.getString(3);
                        }
                        final String _tmpApiCallToFire;
                        if (_cursor.isNull(4)) {
                            _tmpApiCallToFire = null;
                        } else {
                            _tmpApiCallToFire = _cursor.getString(4);
                        }
                        _item = new AvailableActions(_tmpId,_tmpEnumString,_tmpDescription,_tmpDisplayText,_tmpApiCallToFire);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs on both success and failure, so the cursor is closed and the query goes
                    // back to the pool; the statement must not be used after this.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public Object getByEnum(@NotNull final String enumString,
            @NotNull Continuation<? super AvailableActions> $completion) {
        // SELECT * leaves the column order to the table, so the indices are looked up by name
        // below rather than by fixed position.
        final String _sql = "SELECT * from AvailableActions where enumString = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // enumString is annotated NotNull, yet a null would still bind SQL NULL, and enumString =
        // NULL matches no row, so the call would return null.
        if (enumString == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, enumString);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AvailableActions>() {
            @Override
            public AvailableActions call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow fails the whole call if a named column is missing from
                    // the result.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEnumString = CursorUtil.getColumnIndexOrThrow(_cursor, "enumString");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
                    final int _cursorIndexOfApiCallToFire = CursorUtil.getColumnIndexOrThrow(_cursor, "apiCallToFire");
                    final AvailableActions _result;
                    // Only the first matching row is mapped; if several rows share the enumString
                    // the rest are ignored, and with no match the result is null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpEnumString;
                        if (_cursor.isNull(_cursorIndexOfEnumString)) {
                            _tmpEnumString = null;
                        } else {
                            _tmpEnumString = _cursor.getString(_cursorIndexOfEnumString);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpDisplayText;
                        if (_cursor.isNull(_cursorIndexOfDisplayText)) {
                            _tmpDisplayText = null;
                        } else {
                            _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
                        }
                        final String _tmpApiCallToFire;
                        if (_cursor.isNull(_cursorIndexOfApiCallToFire)) {
                            _tmpApiCallToFire = null;
                        } else {
                            _tmpApiCallToFire = _cursor.getString(_cursorIndexOfApiCallToFire);
                        }
                        _result = new AvailableActions(_tmpId,_tmpEnumString,_tmpDescription,_tmpDisplayText,_tmpApiCallToFire);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
