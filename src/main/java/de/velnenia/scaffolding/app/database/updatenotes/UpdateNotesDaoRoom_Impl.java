/*
 * Room access for update notes kept in two tables, UpdateNotesHead and UpdateNotesChild, a child
 * pointing to its head through headId. Every insert and delete runs as a coroutine on Room's
 * transaction dispatcher inside its own transaction. getAll reads the heads in descending id order
 * and attaches their children with a second query, giving UpdateNotes pairs. deleteAll and
 * insertOrUpdate hold no SQL: they run the interface's default bodies inside withTransaction, so
 * whatever those bodies write commits or rolls back as one.
 */
package de.velnenia.scaffolding.app.database.updatenotes;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.velnenia.scaffolding.app.network.updatenotes.UpdateNotesHeadMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateNotesDaoRoom_Impl implements UpdateNotesDaoRoom {
  // The database every statement runs on; each write opens and ends its own transaction on it.
  private final RoomDatabase __db;

  // Compiles and binds the head insert once and reuses it for each row.
  private final EntityInsertionAdapter<UpdateNotesHead> __insertionAdapterOfUpdateNotesHead;

  private final EntityInsertionAdapter<UpdateNotesChild> __insertionAdapterOfUpdateNotesChild;

  // Shared statements are compiled once; the delete methods acquire the single instance and
  // release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHeads;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChildren;

  public UpdateNotesDaoRoom_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateNotesHead = new EntityInsertionAdapter<UpdateNotesHead>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE: a row that clashes with a stored key replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `UpdateNotesHead` (`id`,`title`,`timeoutDelaySeconds`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UpdateNotesHead entity) {
        // Placeholders are 1-based in the order of the column list; a null text binds SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        // The seconds are a primitive and bind as a number, so there is no null case.
        statement.bindLong(3, entity.getTimeoutDelaySeconds());
      }
    };
    this.__insertionAdapterOfUpdateNotesChild = new EntityInsertionAdapter<UpdateNotesChild>(__db) {
      @Override
      protected String createQuery() {
        // Children are replaced the same way; headId links each child to its head.
        return "INSERT OR REPLACE INTO `UpdateNotesChild` (`id`,`title`,`description`,`imageUrl`,`htmlContent`,`headId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UpdateNotesChild entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getHtmlContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHtmlContent());
        }
        // A child with a null headId is never loaded by getAll, since IN never matches NULL.
        if (entity.getHeadId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHeadId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllHeads = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // No WHERE clause: every head row is removed.
        final String _query = "DELETE FROM UpdateNotesHead";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChildren = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        final String _query = "DELETE FROM UpdateNotesChild";
        return _query;
      }
    };
  }

  @Override
  public Object insertHead(final UpdateNotesHead head, final Continuation<? super Unit> $completion) {
    // true runs the Callable on Room's transaction dispatcher; the explicit begin and end below
    // still wrap the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUpdateNotesHead.insert(head);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction rolls back unless setTransactionSuccessful ran, so an exception from
          // insert leaves the table unchanged and reaches the caller.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertChildren(final List<UpdateNotesChild> notes, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction for the whole list: a failure on any child undoes all of them.
          __insertionAdapterOfUpdateNotesChild.insert(notes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // withTransaction suspends until the default body returns and commits only if it does not
    // throw; the DAO calls it makes join that outer transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UpdateNotesDaoRoom.DefaultImpls.deleteAll(UpdateNotesDaoRoom_Impl.this, __cont), $completion);
  }

  @Override
  public Object insertOrUpdate(final UpdateNotesHeadMapper update, final Continuation<? super Unit> $completion) {
    // As in deleteAll, everything the default body writes commits together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UpdateNotesDaoRoom.DefaultImpls.insertOrUpdate(UpdateNotesDaoRoom_Impl.this, update, __cont), $completion);
  }

  @Override
  public Object deleteAllHeads(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // release in the outer finally returns the shared statement even when the delete throws,
        // so the next call can use it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHeads.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of removed rows is dropped; an empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllHeads.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllChildren(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same shape as deleteAllHeads, for the child table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChildren.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllChildren.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<UpdateNotes>> $completion) {
    // With text ids the order is by string, so for example 9 comes before 10.
    final String _sql = "SELECT * FROM UpdateNotesHead ORDER BY id DESC";
    // No bind arguments; the pooled query is released in the finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine cancels this signal and so stops the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UpdateNotes>>() {
      @Override
      public List<UpdateNotes> call() throws Exception {
        // The read runs in a transaction so the heads and the second query for their children see
        // the same data.
        __db.beginTransaction();
        try {
          // The cursor is walked twice below, first for the ids and then for the results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Indexes are looked up by name once; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTimeoutDelaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeoutDelaySeconds");
            // Maps each head id to the list its children go into.
            final HashMap<String, ArrayList<UpdateNotesChild>> _collectionNotes = new HashMap<String, ArrayList<UpdateNotesChild>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              // Every head gets an entry, so a head without children ends with an empty list
              // rather than null, and duplicate ids share one list.
              if (!_collectionNotes.containsKey(_tmpKey)) {
                _collectionNotes.put(_tmpKey, new ArrayList<UpdateNotesChild>());
              }
            }
            // Rewinds to before the first row so the second pass starts again at row 0.
            _cursor.moveToPosition(-1);
            // All lists are filled before any result is built, so each UpdateNotes receives its
            // complete list.
            __fetchRelationshipUpdateNotesChildAsUpdateNotesChild(_collectionNotes);
            // Sized to the head count, as each row yields exactly one UpdateNotes.
            final List<UpdateNotes> _result = new ArrayList<UpdateNotes>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UpdateNotes _item;
              final UpdateNotesHead _tmpHead;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final int _tmpTimeoutDelaySeconds;
              _tmpTimeoutDelaySeconds = _cursor.getInt(_cursorIndexOfTimeoutDelaySeconds);
              _tmpHead = new UpdateNotesHead(_tmpId,_tmpTitle,_tmpTimeoutDelaySeconds);
              final ArrayList<UpdateNotesChild> _tmpNotesCollection;
              final String _tmpKey_1;
              // The id is read again as the map key; it equals _tmpId.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpNotesCollection = _collectionNotes.get(_tmpKey_1);
              _item = new UpdateNotes(_tmpHead,_tmpNotesCollection);
              _result.add(_item);
            }
            // Commits the read-only transaction so endTransaction does not roll back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // These tables need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds to each list in _map the children whose headId equals its key; keys without children keep
  // their empty list.
  private void __fetchRelationshipUpdateNotesChildAsUpdateNotesChild(
      final HashMap<String, ArrayList<UpdateNotesChild>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No heads, no query, which also avoids building an empty IN ().
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps bind parameters per statement, so above MAX_BIND_PARAMETER_CNT the map is split
    // into chunks that are each fed back into this method; for example, with the limit of 999,
    // 2000 ids make three queries of 999, 999 and 2.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipUpdateNotesChildAsUpdateNotesChild(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is fixed, which is why the cursor indexes below are the constants 0 to 5.
    _stringBuilder.append("SELECT `id`,`title`,`description`,`imageUrl`,`htmlContent`,`headId` FROM `UpdateNotesChild` WHERE `headId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key, so for example three heads give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN placeholders take arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds NULL, which IN never matches, so such a head gets no children.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex gives -1 instead of throwing; without headId the method returns and the
      // lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "headId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfImageUrl = 3;
      final int _cursorIndexOfHtmlContent = 4;
      final int _cursorIndexOfHeadId = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<UpdateNotesChild> _tmpRelation = _map.get(_tmpKey);
        // A row whose headId is not a key of this map is skipped.
        if (_tmpRelation != null) {
          final UpdateNotesChild _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final String _tmpHtmlContent;
          _tmpHtmlContent = _cursor.getString(_cursorIndexOfHtmlContent);
          final String _tmpHeadId;
          _tmpHeadId = _cursor.getString(_cursorIndexOfHeadId);
          _item_1 = new UpdateNotesChild(_tmpId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpHtmlContent,_tmpHeadId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally so a failing read still frees the cursor and the pooled query.
      _cursor.close();
      _stmt.release();
    }
  }
}
