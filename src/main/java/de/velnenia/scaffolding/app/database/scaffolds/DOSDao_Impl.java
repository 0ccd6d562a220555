/*
 * Stores and reads two related SQLite tables, dos_head and dos_item, through Room, and exposes
 * each operation as a Kotlin suspend function whose Continuation is the last parameter. Writes go
 * through CoroutinesRoom.execute with the transaction flag set, and wrap each batch insert or
 * delete in begin, mark-successful and end steps, so a failure rolls the whole batch back. Reads
 * build a pooled RoomSQLiteQuery, bind the DOSType as text through DOSTypeConverter, run with a
 * cancellation signal, and map every cursor row into a DirectoryOfService or a
 * DirectoryOfServiceItem. The item searches join dos_item to dos_head by directoryOfServicesId and
 * filter on the head's rawType. They can also narrow the result by head ids, by a full-text match
 * on dos_item_fts, and by a 150-row cap.
 */
package de.velnenia.scaffolding.app.database.scaffolds;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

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

/**
 * Implements DOSDao against one RoomDatabase. Every adapter, statement and query below is tied to
 * the database passed to the constructor.
 */
public final class DOSDao_Impl implements DOSDao {
  /**
   * Shared by every method: the adapters and the delete statement compile against it, each read
   * runs on it, and its beginTransaction and endTransaction calls bracket the writes.
   */
  private final RoomDatabase database;

  /**
   * Writes DirectoryOfService rows into dos_head. When handed a list, it binds and executes its
   * statement once per entity.
   */
  private final EntityInsertionAdapter<DirectoryOfService> headInsertionAdapter;

  /**
   * Writes DirectoryOfServiceItem rows into dos_item, one execution per item in the list it is
   * given.
   */
  private final EntityInsertionAdapter<DirectoryOfServiceItem> itemInsertionAdapter;

  /**
   * Converts the DOSType argument of the item queries into the string that is compared with
   * dos_head.rawType. A null result is bound as SQL NULL.
   */
  private final DOSTypeConverter typeConverter = new DOSTypeConverter();

  /**
   * Reusable DELETE statement for wipe. It is acquired and released around each use, so one
   * compiled statement serves repeated calls.
   */
  private final SharedSQLiteStatement deleteHeadsStatement;

  /**
   * Prepares the two adapters and the delete statement only; their SQL is supplied through
   * createQuery, so nothing is run against the database here.
   */
  public DOSDao_Impl(final RoomDatabase __db) {
    this.database = __db;
    this.headInsertionAdapter = new EntityInsertionAdapter<DirectoryOfService>(__db) {
      @Override
      protected String createQuery() {
        // On a uniqueness conflict SQLite deletes the existing dos_head row and inserts the new
        // one. Re-inserting a head whose key is already present therefore overwrites every column
        // instead of failing.
        return "INSERT OR REPLACE INTO `dos_head` (`id`,`directoryNo`,`directoryVersion`,`directoryName`,`description`,`rawType`,`pages`) VALUES (?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 7 follow the column order in the INSERT text. Changing one list
      // without the other would put values into the wrong columns.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DirectoryOfService entity) {
        // id is bound straight from a primitive and is never NULL. Each of the five string fields
        // that follow is bound as NULL when the entity holds null.
        statement.bindLong(1, entity.getId());
        if (entity.getDirectoryNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDirectoryNo());
        }
        if (entity.getDirectoryVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDirectoryVersion());
        }
        if (entity.getDirectoryName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDirectoryName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getRawType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRawType());
        }
        // pages is read back with getInt in fetchAllHeads, so any value stored here has to fit an
        // int to come back unchanged.
        statement.bindLong(7, entity.getPages());
      }
    };
    this.itemInsertionAdapter = new EntityInsertionAdapter<DirectoryOfServiceItem>(__db) {
      @Override
      protected String createQuery() {
        // Same replace-on-conflict rule as dos_head. The tenth column, id, is text, while the
        // first, directoryOfServicesId, is the numeric link that every item join below compares
        // with dos_head.id.
        return "INSERT OR REPLACE INTO `dos_item` (`directoryOfServicesId`,`serviceNo`,`customerNo`,`surchargeCalculationOption`,`description`,`quotationText`,`measuringUnitKey`,`unitPrice`,`unitPriceRent`,`id`,`directoryOfServicesName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Uses eleven positions matching the column list above. Only directoryOfServicesId is bound
      // without a null check, because it is a primitive long, so every stored item carries some
      // head id.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DirectoryOfServiceItem entity) {
        statement.bindLong(1, entity.getDirectoryOfServicesId());
        if (entity.getServiceNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServiceNo());
        }
        if (entity.getCustomerNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomerNo());
        }
        if (entity.getSurchargeCalculationOption() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSurchargeCalculationOption());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getQuotationText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getQuotationText());
        }
        if (entity.getMeasuringUnitKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMeasuringUnitKey());
        }
        if (entity.getUnitPrice() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUnitPrice());
        }
        if (entity.getUnitPriceRent() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUnitPriceRent());
        }
        // id is nullable on the entity and is bound as NULL when missing. fetchByIds can never
        // find such a row, because NULL never satisfies an IN test.
        if (entity.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getId());
        }
        // Stored like any other column, but on reading it is filled in through a setter after
        // construction rather than passed to the constructor.
        if (entity.getDirectoryOfServicesName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDirectoryOfServicesName());
        }
      }
    };
    // DELETE with no WHERE clause: executing it removes every row from dos_head, and the statement
    // names no other table.
    this.deleteHeadsStatement = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        final String _query = "DELETE FROM dos_head";
        return _query;
      }
    };
  }

  /**
   * Inserts all heads in one transaction. If any row fails, setTransactionSuccessful is never
   * reached and endTransaction rolls back the earlier rows of the same list. An empty list commits
   * an empty transaction. The returned Object follows the Kotlin suspend convention and comes
   * straight from CoroutinesRoom.execute.
   */
  @Override
  public Object insertHeads(final List<DirectoryOfService> heads,
      final Continuation<? super Unit> continuation) {
    // true marks the work as transactional, so CoroutinesRoom runs the callable in the database's
    // transaction context rather than the one used for plain queries.
    return CoroutinesRoom.execute(database,true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            database.beginTransaction();
            try {
              // Entities are bound and executed in list order. With INSERT OR REPLACE, a later
              // entry that conflicts with an earlier one in the same list replaces it, so the last
              // duplicate wins.
              headInsertionAdapter.insert(heads);
              // Must come after the insert and before endTransaction. endTransaction commits only
              // when this flag was set and rolls back otherwise, and the finally block always ends
              // the transaction, even when the insert throws.
              database.setTransactionSuccessful();
              // Unit is the value the suspend caller resumes with; the insert reports no row ids
              // or counts.
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
  }

  /**
   * Same all-or-nothing pattern as insertHeads, for dos_item. Items only show up in the type
   * queries below when a dos_head row with a matching id and rawType exists, because those queries
   * use an inner JOIN.
   */
  @Override
  public Object insertItems(final List<DirectoryOfServiceItem> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database,true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            database.beginTransaction();
            try {
              // An exception on any item escapes call after the finally block has rolled the batch
              // back, and the coroutine resumes with that exception.
              itemInsertionAdapter.insert(items);
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
  }

  /**
   * Deletes every head row inside a transaction and resumes with Unit once committed.
   */
  @Override
  public Object wipe(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database,true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins and released in finally after it ends, so the
        // shared statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteHeadsStatement.acquire();
        database.beginTransaction();
        try {
          // The affected-row count is discarded; wipe reports completion only, and an already
          // empty table still succeeds.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Released after endTransaction, so the compiled statement is free for the next wipe
          // call.
          deleteHeadsStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads every head into a new list sorted by directoryName. An empty table gives an empty list,
   * never null.
   */
  @Override
  public Object fetchAllHeads(final Continuation<? super List<DirectoryOfService>> continuation) {
    // Columns are listed explicitly in a fixed order, which is why the loop below reads them by
    // position 0 to 6 instead of looking indexes up by name. Changing this column list means
    // changing those positions too. In ascending order SQLite puts rows with a NULL directoryName
    // first.
    final String _sql = "SELECT `dos_head`.`id` AS `id`, `dos_head`.`directoryNo` AS `directoryNo`, `dos_head`.`directoryVersion` AS `directoryVersion`, `dos_head`.`directoryName` AS `directoryName`, `dos_head`.`description` AS `description`, `dos_head`.`rawType` AS `rawType`, `dos_head`.`pages` AS `pages` FROM dos_head ORDER BY dos_head.directoryName";
    // Pooled query object with zero bound arguments. It must be released exactly once, which the
    // finally block inside the callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Links cancellation of the calling coroutine to the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, run without opening a transaction.
    return CoroutinesRoom.execute(database,false,
        _cancellationSignal, new Callable<List<DirectoryOfService>>() {
          @Override
          public List<DirectoryOfService> call() throws Exception {
            // false tells DBUtil not to copy the cursor into memory, so rows are read straight
            // from the returned cursor.
            final Cursor _cursor = DBUtil.query(database,_statement,false,null);
            try {
              // getCount presizes the list to the number of result rows.
              final List<DirectoryOfService> _result = new ArrayList<>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final DirectoryOfService _item;
                final long _tmpId;
                // id and pages are read without a null check because the entity holds them as
                // primitives.
                _tmpId = _cursor.getLong(0);
                final String _tmpDirectoryNo;
                // Each nullable text column is tested with isNull first, so a stored NULL becomes
                // a Java null.
                if (_cursor.isNull(1)) {
                  _tmpDirectoryNo = null;
                } else {
                  _tmpDirectoryNo = _cursor.getString(1);
                }
                final String _tmpDirectoryVersion;
                if (_cursor.isNull(2)) {
                  _tmpDirectoryVersion = null;
                } else {
                  _tmpDirectoryVersion = _cursor.getString(2);
                }
                final String _tmpDirectoryName;
                if (_cursor.isNull(3)) {
                  _tmpDirectoryName = null;
                } else {
                  _tmpDirectoryName = _cursor.getString(3);
                }
                final String _tmpDescription;
                if (_cursor.isNull(4)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(4);
                }
                final String _tmpRawType;
                if (_cursor.isNull(5)) {
                  _tmpRawType = null;
                } else {
                  _tmpRawType = _cursor.getString(5);
                }
                final int _tmpPages;
                _tmpPages = _cursor.getInt(6);
                // Positional constructor: the argument order must match the parameter order of
                // DirectoryOfService.
                _item = new DirectoryOfService(_tmpId,_tmpDirectoryNo,_tmpDirectoryVersion,_tmpDirectoryName,_tmpDescription,_tmpRawType,_tmpPages);
                _result.add(_item);
              }
              return _result;
            } finally {
              // Closing the cursor and then releasing the query returns the query object to Room's
              // pool. Both happen whether mapping succeeds or throws.
              _cursor.close();
              _statement.release();
            }
          }
        }, continuation);
  }

  /**
   * Finds up to 150 items whose head has the given type and whose head id is in relevantHeadIds.
   * The SQL text is built on each call because the IN list needs one placeholder per id.
   */
  @Override
  public Object fetchItemsForType(final DOSType type,
      final List<Long> relevantHeadIds,
      final Continuation<? super List<DirectoryOfServiceItem>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The inner JOIN drops items that have no head row with a matching id.
    _stringBuilder.append("SELECT dos_item.* FROM dos_item JOIN dos_head ON dos_head.id = dos_item.directoryOfServicesId WHERE dos_head.rawType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND dos_head.id IN (");
    final int _inputSize = relevantHeadIds.size();
    // Appends comma-separated question marks; three ids give IN (?,?,?). An empty list gives IN
    // (), which SQLite accepts and which matches nothing, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The limit caps the count, but with no ORDER BY it is up to SQLite which 150 rows come back
    // when more match.
    _stringBuilder.append(") limit 150");
    final String _sql = _stringBuilder.toString();
    // One placeholder for the type plus one per id: three ids give four arguments, bound at
    // positions 1 to 4. A list longer than SQLite's limit on bound parameters makes the statement
    // fail when it is prepared.
    final int _argCount = 1 + _inputSize;
    // Sized to exactly the placeholder count built above. Binding past it, or leaving a position
    // unbound, would not line up with the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // If enumToString yields null, NULL is bound. Because rawType = NULL is never true in SQL, no
    // rows match in that case.
    final String _tmp = typeConverter.enumToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Ids start right after the type at position 2 and advance by one per element, in list order.
    _argIndex = 2;
    for (Long _item : relevantHeadIds) {
      // A null element binds NULL, which never matches inside an IN list; the other ids still
      // apply.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query text and its arguments are fixed before execute, so the callable only runs and
    // maps. Every read below follows the same pattern.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database,false,
        _cancellationSignal, new Callable<List<DirectoryOfServiceItem>>() {
          @Override
          public List<DirectoryOfServiceItem> call() throws Exception {
            final Cursor _cursor = DBUtil.query(database,_statement,false,null);
            try {
              // SELECT dos_item.* leaves column order to the table definition, so indexes are
              // looked up by name once per call. A missing column throws before any row is read.
              final int _cursorIndexOfDirectoryOfServicesId = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryOfServicesId");
              final int _cursorIndexOfServiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNo");
              final int _cursorIndexOfCustomerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerNo");
              final int _cursorIndexOfSurchargeCalculationOption = CursorUtil.getColumnIndexOrThrow(_cursor, "surchargeCalculationOption");
              final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
              final int _cursorIndexOfQuotationText = CursorUtil.getColumnIndexOrThrow(_cursor, "quotationText");
              final int _cursorIndexOfMeasuringUnitKey = CursorUtil.getColumnIndexOrThrow(_cursor, "measuringUnitKey");
              final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
              final int _cursorIndexOfUnitPriceRent = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPriceRent");
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfDirectoryOfServicesName = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryOfServicesName");
              final List<DirectoryOfServiceItem> _result = new ArrayList<>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final DirectoryOfServiceItem _item;
                final long _tmpDirectoryOfServicesId;
                // Read with no null check because the entity holds it as a primitive long.
                _tmpDirectoryOfServicesId = _cursor.getLong(_cursorIndexOfDirectoryOfServicesId);
                final String _tmpServiceNo;
                if (_cursor.isNull(_cursorIndexOfServiceNo)) {
                  _tmpServiceNo = null;
                } else {
                  _tmpServiceNo = _cursor.getString(_cursorIndexOfServiceNo);
                }
                final String _tmpCustomerNo;
                if (_cursor.isNull(_cursorIndexOfCustomerNo)) {
                  _tmpCustomerNo = null;
                } else {
                  _tmpCustomerNo = _cursor.getString(_cursorIndexOfCustomerNo);
                }
                final String _tmpSurchargeCalculationOption;
                if (_cursor.isNull(_cursorIndexOfSurchargeCalculationOption)) {
                  _tmpSurchargeCalculationOption = null;
                } else {
                  _tmpSurchargeCalculationOption = _cursor.getString(_cursorIndexOfSurchargeCalculationOption);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpQuotationText;
                if (_cursor.isNull(_cursorIndexOfQuotationText)) {
                  _tmpQuotationText = null;
                } else {
                  _tmpQuotationText = _cursor.getString(_cursorIndexOfQuotationText);
                }
                final String _tmpMeasuringUnitKey;
                if (_cursor.isNull(_cursorIndexOfMeasuringUnitKey)) {
                  _tmpMeasuringUnitKey = null;
                } else {
                  _tmpMeasuringUnitKey = _cursor.getString(_cursorIndexOfMeasuringUnitKey);
                }
                final String _tmpUnitPrice;
                if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                  _tmpUnitPrice = null;
                } else {
                  _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                }
                final String _tmpUnitPriceRent;
                if (_cursor.isNull(_cursorIndexOfUnitPriceRent)) {
                  _tmpUnitPriceRent = null;
                } else {
                  _tmpUnitPriceRent = _cursor.getString(_cursorIndexOfUnitPriceRent);
                }
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                // The constructor takes ten arguments in their declared order.
                // directoryOfServicesName is not among them and is filled in by the setter just
                // below.
                _item = new DirectoryOfServiceItem(_tmpDirectoryOfServicesId,_tmpServiceNo,_tmpCustomerNo,_tmpSurchargeCalculationOption,_tmpDescription,_tmpQuotationText,_tmpMeasuringUnitKey,_tmpUnitPrice,_tmpUnitPriceRent,_tmpId);
                final String _tmpDirectoryOfServicesName;
                if (_cursor.isNull(_cursorIndexOfDirectoryOfServicesName)) {
                  _tmpDirectoryOfServicesName = null;
                } else {
                  _tmpDirectoryOfServicesName = _cursor.getString(_cursorIndexOfDirectoryOfServicesName);
                }
                // Set after construction, so a NULL stored name leaves the property null.
                _item.setDirectoryOfServicesName(_tmpDirectoryOfServicesName);
                _result.add(_item);
              }
              // The list may be shorter than 150 and is empty when nothing matches.
              return _result;
            } finally {
              _cursor.close();
              _statement.release();
            }
          }
        }, continuation);
  }

  /**
   * Same type filter and 150-row cap as the overload above, but with no restriction on head ids,
   * so the SQL is a constant and takes exactly one argument.
   */
  @Override
  public Object fetchItemsForType(final DOSType type,
      final Continuation<? super List<DirectoryOfServiceItem>> continuation) {
    // The join only serves to reach dos_head.rawType; only dos_item columns are selected, so head
    // fields never appear in the result.
    final String _sql = "SELECT dos_item.* FROM dos_item JOIN dos_head ON dos_head.id = dos_item.directoryOfServicesId WHERE dos_head.rawType = ? limit 150";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = typeConverter.enumToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database,false,
        _cancellationSignal, new Callable<List<DirectoryOfServiceItem>>() {
          @Override
          public List<DirectoryOfServiceItem> call() throws Exception {
            // Mapping matches the overload above: columns looked up by name, nullable strings
            // tested with isNull, and the name set after construction.
            final Cursor _cursor = DBUtil.query(database,_statement,false,null);
            try {
              final int _cursorIndexOfDirectoryOfServicesId = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryOfServicesId");
              final int _cursorIndexOfServiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNo");
              final int _cursorIndexOfCustomerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerNo");
              final int _cursorIndexOfSurchargeCalculationOption = CursorUtil.getColumnIndexOrThrow(_cursor, "surchargeCalculationOption");
              final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
              final int _cursorIndexOfQuotationText = CursorUtil.getColumnIndexOrThrow(_cursor, "quotationText");
              final int _cursorIndexOfMeasuringUnitKey = CursorUtil.getColumnIndexOrThrow(_cursor, "measuringUnitKey");
              final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
              final int _cursorIndexOfUnitPriceRent = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPriceRent");
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfDirectoryOfServicesName = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryOfServicesName");
              final List<DirectoryOfServiceItem> _result = new ArrayList<>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final DirectoryOfServiceItem _item;
                final long _tmpDirectoryOfServicesId;
                _tmpDirectoryOfServicesId = _cursor.getLong(_cursorIndexOfDirectoryOfServicesId);
                final String _tmpServiceNo;
                if (_cursor.isNull(_cursorIndexOfServiceNo)) {
                  _tmpServiceNo = null;
                } else {
                  _tmpServiceNo = _cursor.getString(_cursorIndexOfServiceNo);
                }
                final String _tmpCustomerNo;
                if (_cursor.isNull(_cursorIndexOfCustomerNo)) {
                  _tmpCustomerNo = null;
                } else {
                  _tmpCustomerNo = _cursor.getString(_cursorIndexOfCustomerNo);
                }
                final String _tmpSurchargeCalculationOption;
                if (_cursor.isNull(_cursorIndexOfSurchargeCalculationOption)) {
                  _tmpSurchargeCalculationOption = null;
                } else {
                  _tmpSurchargeCalculationOption = _cursor.getString(_cursorIndexOfSurchargeCalculationOption);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpQuotationText;
                if (_cursor.isNull(_cursorIndexOfQuotationText)) {
                  _tmpQuotationText = null;
                } else {
                  _tmpQuotationText = _cursor.getString(_cursorIndexOfQuotationText);
                }
                final String _tmpMeasuringUnitKey;
                if (_cursor.isNull(_cursorIndexOfMeasuringUnitKey)) {
                  _tmpMeasuringUnitKey = null;
                } else {
                  _tmpMeasuringUnitKey = _cursor.getString(_cursorIndexOfMeasuringUnitKey);
                }
                final String _tmpUnitPrice;
                if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                  _tmpUnitPrice = null;
                } else {
                  _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                }
                final String _tmpUnitPriceRent;
                if (_cursor.isNull(_cursorIndexOfUnitPriceRent)) {
                  _tmpUnitPriceRent = null;
                } else {
                  _tmpUnitPriceRent = _cursor.getString(_cursorIndexOfUnitPriceRent);
                }
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item = new DirectoryOfServiceItem(_tmpDirectoryOfServicesId,_tmpServiceNo,_tmpCustomerNo,_tmpSurchargeCalculationOption,_tmpDescription,_tmpQuotationText,_tmpMeasuringUnitKey,_tmpUnitPrice,_tmpUnitPriceRent,_tmpId);
                final String _tmpDirectoryOfServicesName;
                if (_cursor.isNull(_cursorIndexOfDirectoryOfServicesName)) {
                  _tmpDirectoryOfServicesName = null;
                } else {
                  _tmpDirectoryOfServicesName = _cursor.getString(_cursorIndexOfDirectoryOfServicesName);
                }
                _item.setDirectoryOfServicesName(_tmpDirectoryOfServicesName);
                _result.add(_item);
              }
              // Which rows fill the cap is again left to SQLite, since the query has no ORDER BY.
              return _result;
            } finally {
              _cursor.close();
              _statement.release();
            }
          }
        }, continuation);
  }

  /**
   * Full-text search that returns up to 150 items of the given head type whose row in dos_item_fts
   * matches query.
   */
  @Override
  public Object fetchItemsForTypeWithQuery(final DOSType type, final String query,
      final Continuation<? super List<DirectoryOfServiceItem>> continuation) {
    // dos_item_fts is joined on rowid, so each full-text row must share its rowid with the
    // dos_item row it indexes. The MATCH operand is parsed with SQLite's full-text syntax, so
    // operators such as a trailing star for prefix search take effect, and a malformed expression
    // makes the query throw.
    final String _sql = "SELECT dos_item.* FROM dos_item JOIN dos_item_fts ON dos_item.rowid = dos_item_fts.rowid JOIN dos_head ON dos_item.directoryOfServicesId = dos_head.id WHERE dos_head.rawType = ? AND dos_item_fts MATCH ? limit 150";
    // Two arguments: position 1 holds the type string, position 2 the search text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = typeConverter.enumToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // query is bound as given, with no escaping, so every character reaches the full-text parser
    // unchanged.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database,false,
        _cancellationSignal, new Callable<List<DirectoryOfServiceItem>>() {
          @Override
          public List<DirectoryOfServiceItem> call() throws Exception {
            // The join and the MATCH filter run inside SQLite; mapping here sees only rows that
            // passed both.
            final Cursor _cursor = DBUtil.query(database,_statement,false,null);
            try {
              final int _cursorIndexOfDirectoryOfServicesId = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryOfServicesId");
              final int _cursorIndexOfServiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNo");
              final int _cursorIndexOfCustomerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerNo");
              final int _cursorIndexOfSurchargeCalculationOption = CursorUtil.getColumnIndexOrThrow(_cursor, "surchargeCalculationOption");
              final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
              final int _cursorIndexOfQuotationText = CursorUtil.getColumnIndexOrThrow(_cursor, "quotationText");
              final int _cursorIndexOfMeasuringUnitKey = CursorUtil.getColumnIndexOrThrow(_cursor, "measuringUnitKey");
              final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
              final int _cursorIndexOfUnitPriceRent = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPriceRent");
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfDirectoryOfServicesName = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryOfServicesName");
              final List<DirectoryOfServiceItem> _result = new ArrayList<>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final DirectoryOfServiceItem _item;
                final long _tmpDirectoryOfServicesId;
                _tmpDirectoryOfServicesId = _cursor.getLong(_cursorIndexOfDirectoryOfServicesId);
                final String _tmpServiceNo;
                if (_cursor.isNull(_cursorIndexOfServiceNo)) {
                  _tmpServiceNo = null;
                } else {
                  _tmpServiceNo = _cursor.getString(_cursorIndexOfServiceNo);
                }
                final String _tmpCustomerNo;
                if (_cursor.isNull(_cursorIndexOfCustomerNo)) {
                  _tmpCustomerNo = null;
                } else {
                  _tmpCustomerNo = _cursor.getString(_cursorIndexOfCustomerNo);
                }
                final String _tmpSurchargeCalculationOption;
                if (_cursor.isNull(_cursorIndexOfSurchargeCalculationOption)) {
                  _tmpSurchargeCalculationOption = null;
                } else {
                  _tmpSurchargeCalculationOption = _cursor.getString(_cursorIndexOfSurchargeCalculationOption);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpQuotationText;
                if (_cursor.isNull(_cursorIndexOfQuotationText)) {
                  _tmpQuotationText = null;
                } else {
                  _tmpQuotationText = _cursor.getString(_cursorIndexOfQuotationText);
                }
                final String _tmpMeasuringUnitKey;
                if (_cursor.isNull(_cursorIndexOfMeasuringUnitKey)) {
                  _tmpMeasuringUnitKey = null;
                } else {
                  _tmpMeasuringUnitKey = _cursor.getString(_cursorIndexOfMeasuringUnitKey);
                }
                final String _tmpUnitPrice;
                if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                  _tmpUnitPrice = null;
                } else {
                  _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                }
                final String _tmpUnitPriceRent;
                if (_cursor.isNull(_cursorIndexOfUnitPriceRent)) {
                  _tmpUnitPriceRent = null;
                } else {
                  _tmpUnitPriceRent = _cursor.getString(_cursorIndexOfUnitPriceRent);
                }
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item = new DirectoryOfServiceItem(_tmpDirectoryOfServicesId,_tmpServiceNo,_tmpCustomerNo,_tmpSurchargeCalculationOption,_tmpDescription,_tmpQuotationText,_tmpMeasuringUnitKey,_tmpUnitPrice,_tmpUnitPriceRent,_tmpId);
                final String _tmpDirectoryOfServicesName;
                if (_cursor.isNull(_cursorIndexOfDirectoryOfServicesName)) {
                  _tmpDirectoryOfServicesName = null;
                } else {
                  _tmpDirectoryOfServicesName = _cursor.getString(_cursorIndexOfDirectoryOfServicesName);
                }
                _item.setDirectoryOfServicesName(_tmpDirectoryOfServicesName);
                _result.add(_item);
              }
              // Returns at most 150 items; an empty list means no row matched the text within that
              // type.
              return _result;
            } finally {
              _cursor.close();
              _statement.release();
            }
          }
        }, continuation);
  }

  /**
   * Same full-text search as fetchItemsForTypeWithQuery but without a limit, so every matching
   * item is loaded into the list and its size grows with the data.
   */
  @Override
  public Object fetchItemsForTypeWithQueryNoLimit(final DOSType type, final String query,
      final Continuation<? super List<DirectoryOfServiceItem>> continuation) {
    // Only the missing limit clause sets this text apart from the limited variant. Keep the two
    // texts in step when the join or the filter changes.
    final String _sql = "SELECT dos_item.* FROM dos_item JOIN dos_item_fts ON dos_item.rowid = dos_item_fts.rowid JOIN dos_head ON dos_item.directoryOfServicesId = dos_head.id WHERE dos_head.rawType = ? AND dos_item_fts MATCH ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = typeConverter.enumToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database,false,
        _cancellationSignal, new Callable<List<DirectoryOfServiceItem>>() {
          @Override
          public List<DirectoryOfServiceItem> call() throws Exception {
            final Cursor _cursor = DBUtil.query(database,_statement,false,null);
            try {
              final int _cursorIndexOfDirectoryOfServicesId = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryOfServicesId");
              final int _cursorIndexOfServiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNo");
              final int _cursorIndexOfCustomerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerNo");
              final int _cursorIndexOfSurchargeCalculationOption = CursorUtil.getColumnIndexOrThrow(_cursor, "surchargeCalculationOption");
              final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
              final int _cursorIndexOfQuotationText = CursorUtil.getColumnIndexOrThrow(_cursor, "quotationText");
              final int _cursorIndexOfMeasuringUnitKey = CursorUtil.getColumnIndexOrThrow(_cursor, "measuringUnitKey");
              final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
              final int _cursorIndexOfUnitPriceRent = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPriceRent");
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfDirectoryOfServicesName = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryOfServicesName");
              // With no cap, getCount here can be as large as the whole matching set, and the list
              // is presized to it.
              final List<DirectoryOfServiceItem> _result = new ArrayList<>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final DirectoryOfServiceItem _item;
                final long _tmpDirectoryOfServicesId;
                _tmpDirectoryOfServicesId = _cursor.getLong(_cursorIndexOfDirectoryOfServicesId);
                final String _tmpServiceNo;
                if (_cursor.isNull(_cursorIndexOfServiceNo)) {
                  _tmpServiceNo = null;
                } else {
                  _tmpServiceNo = _cursor.getString(_cursorIndexOfServiceNo);
                }
                final String _tmpCustomerNo;
                if (_cursor.isNull(_cursorIndexOfCustomerNo)) {
                  _tmpCustomerNo = null;
                } else {
                  _tmpCustomerNo = _cursor.getString(_cursorIndexOfCustomerNo);
                }
                final String _tmpSurchargeCalculationOption;
                if (_cursor.isNull(_cursorIndexOfSurchargeCalculationOption)) {
                  _tmpSurchargeCalculationOption = null;
                } else {
                  _tmpSurchargeCalculationOption = _cursor.getString(_cursorIndexOfSurchargeCalculationOption);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpQuotationText;
                if (_cursor.isNull(_cursorIndexOfQuotationText)) {
                  _tmpQuotationText = null;
                } else {
                  _tmpQuotationText = _cursor.getString(_cursorIndexOfQuotationText);
                }
                final String _tmpMeasuringUnitKey;
                if (_cursor.isNull(_cursorIndexOfMeasuringUnitKey)) {
                  _tmpMeasuringUnitKey = null;
                } else {
                  _tmpMeasuringUnitKey = _cursor.getString(_cursorIndexOfMeasuringUnitKey);
                }
                final String _tmpUnitPrice;
                if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                  _tmpUnitPrice = null;
                } else {
                  _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                }
                final String _tmpUnitPriceRent;
                if (_cursor.isNull(_cursorIndexOfUnitPriceRent)) {
                  _tmpUnitPriceRent = null;
                } else {
                  _tmpUnitPriceRent = _cursor.getString(_cursorIndexOfUnitPriceRent);
                }
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item = new DirectoryOfServiceItem(_tmpDirectoryOfServicesId,_tmpServiceNo,_tmpCustomerNo,_tmpSurchargeCalculationOption,_tmpDescription,_tmpQuotationText,_tmpMeasuringUnitKey,_tmpUnitPrice,_tmpUnitPriceRent,_tmpId);
                final String _tmpDirectoryOfServicesName;
                if (_cursor.isNull(_cursorIndexOfDirectoryOfServicesName)) {
                  _tmpDirectoryOfServicesName = null;
                } else {
                  _tmpDirectoryOfServicesName = _cursor.getString(_cursorIndexOfDirectoryOfServicesName);
                }
                _item.setDirectoryOfServicesName(_tmpDirectoryOfServicesName);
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

  /**
   * Loads items whose string id is in ids, with no type or head filter. Ids that are not found are
   * simply absent from the result, and nothing marks which ones were missing.
   */
  @Override
  public Object fetchByIds(final List<String> ids,
      final Continuation<? super List<DirectoryOfServiceItem>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Unlike the other item reads, this one queries dos_item alone, so it also returns items whose
    // head row no longer exists.
    _stringBuilder.append("SELECT * FROM dos_item WHERE id IN (");
    final int _inputSize = ids.size();
    // Two ids give IN (?,?). An empty list gives IN (), which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed argument comes before the list, so the count equals ids.size() and binding starts
    // at position 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Duplicate ids are bound twice, but IN is a membership test, so each matching row still
    // appears once.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database,false,
        _cancellationSignal, new Callable<List<DirectoryOfServiceItem>>() {
          @Override
          public List<DirectoryOfServiceItem> call() throws Exception {
            // Rows come back in whatever order SQLite produces, not in the order of ids.
            final Cursor _cursor = DBUtil.query(database,_statement,false,null);
            try {
              final int _cursorIndexOfDirectoryOfServicesId = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryOfServicesId");
              final int _cursorIndexOfServiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNo");
              final int _cursorIndexOfCustomerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerNo");
              final int _cursorIndexOfSurchargeCalculationOption = CursorUtil.getColumnIndexOrThrow(_cursor, "surchargeCalculationOption");
              final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
              final int _cursorIndexOfQuotationText = CursorUtil.getColumnIndexOrThrow(_cursor, "quotationText");
              final int _cursorIndexOfMeasuringUnitKey = CursorUtil.getColumnIndexOrThrow(_cursor, "measuringUnitKey");
              final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
              final int _cursorIndexOfUnitPriceRent = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPriceRent");
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfDirectoryOfServicesName = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryOfServicesName");
              final List<DirectoryOfServiceItem> _result = new ArrayList<>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final DirectoryOfServiceItem _item_1;
                final long _tmpDirectoryOfServicesId;
                _tmpDirectoryOfServicesId = _cursor.getLong(_cursorIndexOfDirectoryOfServicesId);
                final String _tmpServiceNo;
                if (_cursor.isNull(_cursorIndexOfServiceNo)) {
                  _tmpServiceNo = null;
                } else {
                  _tmpServiceNo = _cursor.getString(_cursorIndexOfServiceNo);
                }
                final String _tmpCustomerNo;
                if (_cursor.isNull(_cursorIndexOfCustomerNo)) {
                  _tmpCustomerNo = null;
                } else {
                  _tmpCustomerNo = _cursor.getString(_cursorIndexOfCustomerNo);
                }
                final String _tmpSurchargeCalculationOption;
                if (_cursor.isNull(_cursorIndexOfSurchargeCalculationOption)) {
                  _tmpSurchargeCalculationOption = null;
                } else {
                  _tmpSurchargeCalculationOption = _cursor.getString(_cursorIndexOfSurchargeCalculationOption);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpQuotationText;
                if (_cursor.isNull(_cursorIndexOfQuotationText)) {
                  _tmpQuotationText = null;
                } else {
                  _tmpQuotationText = _cursor.getString(_cursorIndexOfQuotationText);
                }
                final String _tmpMeasuringUnitKey;
                if (_cursor.isNull(_cursorIndexOfMeasuringUnitKey)) {
                  _tmpMeasuringUnitKey = null;
                } else {
                  _tmpMeasuringUnitKey = _cursor.getString(_cursorIndexOfMeasuringUnitKey);
                }
                final String _tmpUnitPrice;
                if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                  _tmpUnitPrice = null;
                } else {
                  _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                }
                final String _tmpUnitPriceRent;
                if (_cursor.isNull(_cursorIndexOfUnitPriceRent)) {
                  _tmpUnitPriceRent = null;
                } else {
                  _tmpUnitPriceRent = _cursor.getString(_cursorIndexOfUnitPriceRent);
                }
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item_1 = new DirectoryOfServiceItem(_tmpDirectoryOfServicesId,_tmpServiceNo,_tmpCustomerNo,_tmpSurchargeCalculationOption,_tmpDescription,_tmpQuotationText,_tmpMeasuringUnitKey,_tmpUnitPrice,_tmpUnitPriceRent,_tmpId);
                final String _tmpDirectoryOfServicesName;
                if (_cursor.isNull(_cursorIndexOfDirectoryOfServicesName)) {
                  _tmpDirectoryOfServicesName = null;
                } else {
                  _tmpDirectoryOfServicesName = _cursor.getString(_cursorIndexOfDirectoryOfServicesName);
                }
                _item_1.setDirectoryOfServicesName(_tmpDirectoryOfServicesName);
                _result.add(_item_1);
              }
              return _result;
            } finally {
              _cursor.close();
              _statement.release();
            }
          }
        }, continuation);
  }

  /**
   * Reports that no converter classes have to be supplied to the database for this DAO; the
   * converter it uses is constructed in the typeConverter field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
