/*
 * Stores matrix measurements and their cell tree in SQLite through Room. A matrix is a row in
 * matrixMeasurements, its cells live in matrixMeasurementCells linked by matrixId, and each cell's
 * markers, anchors and building points live in their own tables linked by cellId; three catalogue
 * tables hold the available anchors, parts and building points. Every write goes through
 * CoroutinesRoom.execute inside an explicit transaction, using one prepared statement per entity
 * type or per fixed update query, kept for the life of this object. getById loads the tree from
 * the top down: the matrix row, then its cells with one IN query, then the markers, anchors and
 * building points of those cells with one IN query per table, and finally builds MatrixWithCells
 * from the filled maps. Enum and list columns pass through the converter singletons in both
 * directions, and booleans are stored as 1 or 0.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.database;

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

import de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors.MatrixMeasurementAvailableAnchor;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints.MatrixMeasurementAvailableBuildingPoint;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Anchor;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.BuildingPoint;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Cell;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.CellWithAccessories;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Marker;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurement;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixWithCells;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts.MatrixMeasurementAvailablePart;
import de.velnenia.scaffolding.app.features.matrixmeasurement.typeconverters.DecorationTypeConverter;
import de.velnenia.scaffolding.app.features.matrixmeasurement.typeconverters.MatrixOrientationConverter;
import de.velnenia.scaffolding.app.features.matrixmeasurement.typeconverters.MatrixOrientationListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatrixMeasurementDaoRoom_Impl implements MatrixMeasurementDaoRoom {
  // Shared by every adapter, statement and query below; each method reaches the database only
  // through it.
  private final RoomDatabase __db;

  // Each insertion adapter keeps one compiled INSERT OR REPLACE for its table and binds one entity
  // at a time into it, so a vararg call reuses a single statement for all rows.
  private final EntityInsertionAdapter<MatrixMeasurement> __insertionAdapterOfMatrixMeasurement;

  private final EntityInsertionAdapter<Cell> __insertionAdapterOfCell;

  private final EntityInsertionAdapter<Marker> __insertionAdapterOfMarker;

  private final EntityInsertionAdapter<Anchor> __insertionAdapterOfAnchor;

  private final EntityInsertionAdapter<BuildingPoint> __insertionAdapterOfBuildingPoint;

  private final EntityInsertionAdapter<MatrixMeasurementAvailableAnchor> __insertionAdapterOfMatrixMeasurementAvailableAnchor;

  private final EntityInsertionAdapter<MatrixMeasurementAvailablePart> __insertionAdapterOfMatrixMeasurementAvailablePart;

  private final EntityInsertionAdapter<MatrixMeasurementAvailableBuildingPoint> __insertionAdapterOfMatrixMeasurementAvailableBuildingPoint;

  // The four shared statements hold fixed DELETE and UPDATE queries. Each is acquired per call and
  // must be released afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPending;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePendingStateById;

  // Builds every adapter and shared statement up front. The SQL text of each is fixed, and the
  // statement is compiled from it when first acquired.
  public MatrixMeasurementDaoRoom_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatrixMeasurement = new EntityInsertionAdapter<MatrixMeasurement>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a matrix whose row conflicts with a stored one overwrite that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `matrixMeasurements` (`id`,`orientation`,`rows`,`columns`,`isPending`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MatrixMeasurement entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The orientation enum is stored as text through the converter, and getById turns it back
        // with fromRawString on the same converter.
        final String _tmp_2 = MatrixOrientationConverter.INSTANCE.enumToString(entity.getOrientation());
        if (_tmp_2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_2);
        }
        statement.bindLong(3, entity.getRows());
        statement.bindLong(4, entity.getColumns());
        // isPending is stored as 1 or 0. deleteAllPending removes the matrices written with true,
        // and updatePendingStateById can change the flag later.
        final int _tmp_5 = entity.isPending() ? 1 : 0;
        statement.bindLong(5, _tmp_5);
      }
    };
    this.__insertionAdapterOfCell = new EntityInsertionAdapter<Cell>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new cell built with id 0 is inserted
        // without an explicit id, while a cell with id 42 keeps 42 and replaces any row it
        // conflicts with.
        return "INSERT OR REPLACE INTO `matrixMeasurementCells` (`id`,`index`,`displayIndex`,`originIndex`,`heightInCentimeters`,`widthInCentimeters`,`isMounted`,`matrixId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Cell entity) {
        // Bound in the column order of the SQL above: id, index, displayIndex, originIndex, the
        // two sizes, isMounted, matrixId.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIndex());
        statement.bindLong(3, entity.getDisplayIndex());
        // originIndex is optional and stored as NULL when absent; the cell reader maps NULL back
        // to null.
        if (entity.getOriginIndex() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getOriginIndex());
        }
        statement.bindLong(5, entity.getHeightInCentimeters());
        statement.bindLong(6, entity.getWidthInCentimeters());
        final int _tmp_7 = entity.isMounted() ? 1 : 0;
        statement.bindLong(7, _tmp_7);
        // matrixId links the cell to its matrix, and the cell relation fetch later finds cells by
        // this column in its IN query.
        if (entity.getMatrixId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMatrixId());
        }
      }
    };
    this.__insertionAdapterOfMarker = new EntityInsertionAdapter<Marker>(__db) {
      @Override
      protected String createQuery() {
        // Same nullif rule as for cells, so a marker with id 0 is inserted with a NULL id.
        return "INSERT OR REPLACE INTO `matrixMeasurementMarkers` (`id`,`attachedTo`,`value`,`isDisabled`,`cellId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Marker entity) {
        statement.bindLong(1, entity.getId());
        // attachedTo uses the single-orientation converter, the same one used for the matrix
        // orientation.
        final String _tmp_2 = MatrixOrientationConverter.INSTANCE.enumToString(entity.getAttachedTo());
        if (_tmp_2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_2);
        }
        // value is bound as a long and read back with getLong, so the full 64-bit range survives
        // the round trip.
        statement.bindLong(3, entity.getValue());
        final int _tmp_4 = entity.isDisabled() ? 1 : 0;
        statement.bindLong(4, _tmp_4);
        // cellId is a primitive long and always bound; the marker fetch later files each marker
        // only under the cell whose id equals this value.
        statement.bindLong(5, entity.getCellId());
      }
    };
    this.__insertionAdapterOfAnchor = new EntityInsertionAdapter<Anchor>(__db) {
      @Override
      protected String createQuery() {
        // Same column pattern as markers, with type, height and an extra isChecked flag; id 0
        // again becomes NULL.
        return "INSERT OR REPLACE INTO `matrixMeasurementAnchors` (`id`,`attachedTo`,`type`,`heightInCentimeters`,`isDisabled`,`isChecked`,`cellId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Anchor entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp_2 = MatrixOrientationConverter.INSTANCE.enumToString(entity.getAttachedTo());
        if (_tmp_2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_2);
        }
        statement.bindLong(3, entity.getType());
        statement.bindLong(4, entity.getHeightInCentimeters());
        final int _tmp_5 = entity.isDisabled() ? 1 : 0;
        statement.bindLong(5, _tmp_5);
        // Both isDisabled and isChecked are stored as 1 or 0, and the anchor reader treats any
        // non-zero value as true.
        final int _tmp_6 = entity.isChecked() ? 1 : 0;
        statement.bindLong(6, _tmp_6);
        statement.bindLong(7, entity.getCellId());
      }
    };
    this.__insertionAdapterOfBuildingPoint = new EntityInsertionAdapter<BuildingPoint>(__db) {
      @Override
      protected String createQuery() {
        // Building points carry no orientation; every column here is a plain number bound with
        // bindLong.
        return "INSERT OR REPLACE INTO `matrixMeasurementBuildingPoints` (`id`,`type`,`heightInCentimeters`,`widthInCentimeters`,`connectionOrder`,`cellId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final BuildingPoint entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getHeightInCentimeters());
        statement.bindLong(4, entity.getWidthInCentimeters());
        // connectionOrder is bound as a plain number, and the building point fetch reads it back
        // with getInt.
        statement.bindLong(5, entity.getConnectionOrder());
        statement.bindLong(6, entity.getCellId());
      }
    };
    this.__insertionAdapterOfMatrixMeasurementAvailableAnchor = new EntityInsertionAdapter<MatrixMeasurementAvailableAnchor>(__db) {
      @Override
      protected String createQuery() {
        // Catalogue rows bind their id as given, without nullif, so an available anchor with id 0
        // is stored under id 0.
        return "INSERT OR REPLACE INTO `matrixMeasurementAvailableAnchors` (`id`,`title`,`attachableTo`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MatrixMeasurementAvailableAnchor entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        // The list of attachable orientations is packed into one text column by the list converter
        // and unpacked by fromRawString in getAvailableAnchors.
        final String _tmp_3 = MatrixOrientationListConverter.INSTANCE.enumToString(entity.getAttachableTo());
        if (_tmp_3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfMatrixMeasurementAvailablePart = new EntityInsertionAdapter<MatrixMeasurementAvailablePart>(__db) {
      @Override
      protected String createQuery() {
        // decorationType goes through DecorationTypeConverter, while decorationColor and
        // decorationLayer are bound directly and may be NULL.
        return "INSERT OR REPLACE INTO `matrixMeasurementAvailableParts` (`id`,`title`,`abbreviation`,`attachableTo`,`decorationType`,`decorationColor`,`decorationLayer`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MatrixMeasurementAvailablePart entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getAbbreviation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAbbreviation());
        }
        final String _tmp_4 = MatrixOrientationListConverter.INSTANCE.enumToString(entity.getAttachableTo());
        if (_tmp_4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_4);
        }
        final String _tmp_5 = DecorationTypeConverter.INSTANCE.enumToString(entity.getDecorationType());
        if (_tmp_5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_5);
        }
        if (entity.getDecorationColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDecorationColor());
        }
        // decorationLayer is a nullable Integer, and getAvailableParts reads NULL back as null
        // rather than 0.
        if (entity.getDecorationLayer() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDecorationLayer());
        }
      }
    };
    this.__insertionAdapterOfMatrixMeasurementAvailableBuildingPoint = new EntityInsertionAdapter<MatrixMeasurementAvailableBuildingPoint>(__db) {
      @Override
      protected String createQuery() {
        // The simplest catalogue: id, title and abbreviation, with the id bound as given.
        return "INSERT OR REPLACE INTO `matrixMeasurementAvailableBuildingPoints` (`id`,`title`,`abbreviation`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MatrixMeasurementAvailableBuildingPoint entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getAbbreviation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAbbreviation());
        }
      }
    };
    // Removes the matrixMeasurements row only; this statement names no other table.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        final String _query = "DELETE FROM matrixMeasurements WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPending = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // Matches rows whose flag was bound as 1, either by the matrix insert or by
        // updatePendingStateById(id, true).
        final String _query = "DELETE FROM matrixMeasurements WHERE isPending = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // The new id fills the first placeholder and the old id the second, and updateId binds
        // them in that order.
        final String _query = "UPDATE matrixMeasurements SET id = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePendingStateById = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        final String _query = "UPDATE matrixMeasurements SET isPending = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Writes a single matrix row without its cells; cells and accessories need their own insert
  // calls or the MatrixWithCells overload.
  @Override
  public Object insert(final MatrixMeasurement matrix, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Every single-table write has this shape: begin, write, mark successful, end in finally.
        // The transaction opens on Room's transaction dispatcher because execute is called with
        // true.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMatrixMeasurement.insert(matrix);
          // Marks the transaction for commit. If the insert throws first, this line is skipped and
          // endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Unlike the other inserts, returns the row id SQLite reports for each cell, in input order; the
  // whole batch is one transaction.
  @Override
  public Object insert(final Cell[] cells, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList executes the prepared insert once per cell and collects each
          // reported row id into the list.
          final List<Long> _result = __insertionAdapterOfCell.insertAndReturnIdsList(cells);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Markers, anchors and building points each have their own insert, each in its own transaction,
  // so a failure in one type leaves the rows from earlier calls committed.
  @Override
  public Object insert(final Marker[] markers, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMarker.insert(markers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Anchor[] anchors, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnchor.insert(anchors);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final BuildingPoint[] buildingPoints, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBuildingPoint.insert(buildingPoints);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Catalogue inserts replace any row they conflict with, so writing the same catalogue twice
  // leaves one copy per key instead of failing.
  @Override
  public Object insert(final MatrixMeasurementAvailableAnchor[] anchors, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMatrixMeasurementAvailableAnchor.insert(anchors);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final MatrixMeasurementAvailablePart[] parts, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMatrixMeasurementAvailablePart.insert(parts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final MatrixMeasurementAvailableBuildingPoint[] buildingPoints, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMatrixMeasurementAvailableBuildingPoint.insert(buildingPoints);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the default insert body declared on MatrixMeasurementDaoRoom inside one withTransaction
  // block, so every write it makes through this DAO joins that transaction and commits or rolls
  // back with it; the String the body yields is returned.
  @Override
  public Object insert(final MatrixWithCells matrix, final Continuation<? super String> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MatrixMeasurementDaoRoom.DefaultImpls.insert(MatrixMeasurementDaoRoom_Impl.this, matrix, __cont), $completion);
  }

  // Deletes by id inside a transaction; an unknown id changes nothing and still completes
  // normally.
  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts, and the outer
        // finally returns it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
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
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every matrix still flagged pending, such as one written with isPending true that was
  // never set back to false.
  @Override
  public Object deleteAllPending(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPending.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfDeleteAllPending.release(_stmt);
        }
      }
    }, $completion);
  }

  // Renames a matrix row: updateId("a", "b") binds b to the SET placeholder and a to the WHERE
  // placeholder. Only the matrixMeasurements row changes here; cells hold their own matrixId
  // column, which this statement does not touch.
  @Override
  public Object updateId(final String oldId, final String newId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
        int _argIndex = 1;
        if (newId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newId);
        }
        _argIndex = 2;
        if (oldId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oldId);
        }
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
          __preparedStmtOfUpdateId.release(_stmt);
        }
      }
    }, $completion);
  }

  // pending true binds 1 and false binds 0, the same values as the matrix insert, so
  // deleteAllPending sees consistent flags.
  @Override
  public Object updatePendingStateById(final String id, final boolean pending, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePendingStateById.acquire();
        int _argIndex = 1;
        final int _tmp = pending ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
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
          __preparedStmtOfUpdatePendingStateById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads the whole anchor catalogue with no filter and no ORDER BY, so rows come in whatever
  // order SQLite returns; an empty table gives an empty list.
  @Override
  public Object getAvailableAnchors(final Continuation<? super List<MatrixMeasurementAvailableAnchor>> $completion) {
    final String _sql = "SELECT * FROM matrixMeasurementAvailableAnchors";
    // Zero bind arguments, since the query has no placeholders; the pooled query is released in
    // the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs these catalogue reads outside a transaction, unlike getById, which reads several
    // tables and needs them consistent.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MatrixMeasurementAvailableAnchor>>() {
      @Override
      public List<MatrixMeasurementAvailableAnchor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAttachableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "attachableTo");
          // Presized to the row count, so an empty catalogue yields an empty list, never null.
          final List<MatrixMeasurementAvailableAnchor> _result = new ArrayList<MatrixMeasurementAvailableAnchor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // id is read as a primitive long, while nullable text columns are checked with isNull
            // first so that NULL stays null.
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpAttachableToRaw;
            if (_cursor.isNull(_cursorIndexOfAttachableTo)) {
              _tmpAttachableToRaw = null;
            } else {
              _tmpAttachableToRaw = _cursor.getString(_cursorIndexOfAttachableTo);
            }
            // Rebuilds the orientation list from the single text column; a NULL column passes null
            // to the converter.
            final List<MatrixMeasurement.Orientation> _tmpAttachableTo = MatrixOrientationListConverter.INSTANCE.fromRawString(_tmpAttachableToRaw);
            final MatrixMeasurementAvailableAnchor _item = new MatrixMeasurementAvailableAnchor(_tmpId,_tmpTitle,_tmpAttachableTo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same single-table pattern as getAvailableAnchors, mapping id, title and abbreviation straight
  // into each row object.
  @Override
  public Object getAvailableBuildingPoints(final Continuation<? super List<MatrixMeasurementAvailableBuildingPoint>> $completion) {
    final String _sql = "SELECT * FROM matrixMeasurementAvailableBuildingPoints";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MatrixMeasurementAvailableBuildingPoint>>() {
      @Override
      public List<MatrixMeasurementAvailableBuildingPoint> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
          final List<MatrixMeasurementAvailableBuildingPoint> _result = new ArrayList<MatrixMeasurementAvailableBuildingPoint>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpAbbreviation;
            if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
              _tmpAbbreviation = null;
            } else {
              _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
            }
            final MatrixMeasurementAvailableBuildingPoint _item = new MatrixMeasurementAvailableBuildingPoint(_tmpId,_tmpTitle,_tmpAbbreviation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads the parts catalogue, converting attachableTo and decorationType back through their
  // converters and keeping decorationColor and decorationLayer nullable.
  @Override
  public Object getAvailableParts(final Continuation<? super List<MatrixMeasurementAvailablePart>> $completion) {
    final String _sql = "SELECT * FROM matrixMeasurementAvailableParts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MatrixMeasurementAvailablePart>>() {
      @Override
      public List<MatrixMeasurementAvailablePart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
          final int _cursorIndexOfAttachableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "attachableTo");
          final int _cursorIndexOfDecorationType = CursorUtil.getColumnIndexOrThrow(_cursor, "decorationType");
          final int _cursorIndexOfDecorationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "decorationColor");
          final int _cursorIndexOfDecorationLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "decorationLayer");
          final List<MatrixMeasurementAvailablePart> _result = new ArrayList<MatrixMeasurementAvailablePart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpAbbreviation;
            if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
              _tmpAbbreviation = null;
            } else {
              _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
            }
            final String _tmpAttachableToRaw;
            if (_cursor.isNull(_cursorIndexOfAttachableTo)) {
              _tmpAttachableToRaw = null;
            } else {
              _tmpAttachableToRaw = _cursor.getString(_cursorIndexOfAttachableTo);
            }
            final List<MatrixMeasurement.Orientation> _tmpAttachableTo = MatrixOrientationListConverter.INSTANCE.fromRawString(_tmpAttachableToRaw);
            final String _tmpDecorationTypeRaw;
            if (_cursor.isNull(_cursorIndexOfDecorationType)) {
              _tmpDecorationTypeRaw = null;
            } else {
              _tmpDecorationTypeRaw = _cursor.getString(_cursorIndexOfDecorationType);
            }
            // decorationType is rebuilt by DecorationTypeConverter from its stored text, the
            // reverse of the binding in the part insert.
            final MatrixMeasurementAvailablePart.DecorationType _tmpDecorationType = DecorationTypeConverter.INSTANCE.fromRawString(_tmpDecorationTypeRaw);
            final String _tmpDecorationColor;
            if (_cursor.isNull(_cursorIndexOfDecorationColor)) {
              _tmpDecorationColor = null;
            } else {
              _tmpDecorationColor = _cursor.getString(_cursorIndexOfDecorationColor);
            }
            // Integer rather than int, so a NULL layer stays null instead of becoming 0.
            final Integer _tmpDecorationLayer;
            if (_cursor.isNull(_cursorIndexOfDecorationLayer)) {
              _tmpDecorationLayer = null;
            } else {
              _tmpDecorationLayer = _cursor.getInt(_cursorIndexOfDecorationLayer);
            }
            final MatrixMeasurementAvailablePart _item = new MatrixMeasurementAvailablePart(_tmpId,_tmpTitle,_tmpAbbreviation,_tmpAttachableTo,_tmpDecorationType,_tmpDecorationColor,_tmpDecorationLayer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the matrix with the given id and its full cell tree, or null when no row matches. For
  // example, an unknown id leaves the cursor empty, moveToFirst fails, and the result is null.
  @Override
  public Object getById(final String id, final Continuation<? super MatrixWithCells> $completion) {
    final String _sql = "SELECT * FROM matrixMeasurements WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs this read in a transaction, so the matrix, cell and accessory queries below all
    // see one consistent state of the tables.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<MatrixWithCells>() {
      @Override
      public MatrixWithCells call() throws Exception {
        // Opened by hand so that setTransactionSuccessful before the return ends it normally; if
        // mapping throws, endTransaction in the finally still closes it.
        __db.beginTransaction();
        try {
          // Passing true lets Room copy the rows into memory if needed, because this cursor is
          // walked more than once.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
            final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
            final int _cursorIndexOfColumns = CursorUtil.getColumnIndexOrThrow(_cursor, "columns");
            final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
            // Maps each matrix id to an empty list before any cell is read, so every matrix found
            // gets a list even when it has no cells.
            final HashMap<String, ArrayList<CellWithAccessories>> _collectionCells = new HashMap<String, ArrayList<CellWithAccessories>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionCells.containsKey(_tmpKey)) {
                _collectionCells.put(_tmpKey, new ArrayList<CellWithAccessories>());
              }
            }
            _cursor.moveToPosition(-1);
            // Fills each list in _collectionCells in place; the result below then picks the list
            // up by matrix id.
            __fetchRelationshipMatrixMeasurementCellsAsCellWithAccessories(_collectionCells);
            final MatrixWithCells _result;
            // Only the first row becomes the result; any further rows with the same id are
            // ignored.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpOrientationRaw;
              if (_cursor.isNull(_cursorIndexOfOrientation)) {
                _tmpOrientationRaw = null;
              } else {
                _tmpOrientationRaw = _cursor.getString(_cursorIndexOfOrientation);
              }
              final MatrixMeasurement.Orientation _tmpOrientation = MatrixOrientationConverter.INSTANCE.fromRawString(_tmpOrientationRaw);
              final int _tmpRows = _cursor.getInt(_cursorIndexOfRows);
              final int _tmpColumns = _cursor.getInt(_cursorIndexOfColumns);
              // Any non-zero stored value counts as pending, so 1 reads as true and 0 as false.
              final boolean _tmpIsPending = _cursor.getInt(_cursorIndexOfIsPending) != 0;
              final MatrixMeasurement _tmpMatrix = new MatrixMeasurement(_tmpId,_tmpOrientation,_tmpRows,_tmpColumns,_tmpIsPending);
              // Takes the list filled for this matrix id, so the attached cells are exactly those
              // fetched by matrixId above.
              final ArrayList<CellWithAccessories> _tmpCellsCollection = _collectionCells.get(_cursor.getString(_cursorIndexOfId));
              _result = new MatrixWithCells(_tmpMatrix,_tmpCellsCollection);
            } else {
              // No matching matrix: the transaction is still marked successful and null is
              // returned.
              _result = null;
            }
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

  // Lists no converter classes for the database to provide; the converters above are reached
  // through their INSTANCE singletons.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map, keyed by matrixId, with each matrix's cells together with their markers, anchors
  // and building points. It uses one cell query plus one query per accessory table.
  private void __fetchRelationshipMatrixMeasurementCellsAsCellWithAccessories(final HashMap<String, ArrayList<CellWithAccessories>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than RoomDatabase.MAX_BIND_PARAMETER_CNT cannot fit in one IN list, so
    // recursiveFetchHashMap splits the keys into chunks of at most that size and calls this method
    // once per chunk. Each chunk holds the same list objects as _map, so filling a chunk fills
    // _map. For example, a map holding twice the limit plus one key takes three passes.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk arrives as its own map and recurses, so every chunk of matrices triggers its
      // own accessory queries.
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipMatrixMeasurementCellsAsCellWithAccessories(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`index`,`displayIndex`,`originIndex`,`heightInCentimeters`,`widthInCentimeters`,`isMounted`,`matrixId` FROM `matrixMeasurementCells` WHERE `matrixId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, separated by commas, so three matrix ids produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys are bound in key-set order, one per placeholder. A null key is bound as NULL, which IN
    // never matches.
    for (String _key : __mapKeySet) {
      if (_key == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _key);
      }
      _argIndex++;
    }
    // The cell cursor is walked twice, first to collect cell ids and then to build the cells, so
    // Room may copy it into memory.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Found by name; if the matrixId column is absent, the method returns early and every list
      // stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "matrixId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions 0 to 7 follow the explicit column list of the SELECT above, so a
      // change to that list means changing these numbers too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIndex = 1;
      final int _cursorIndexOfDisplayIndex = 2;
      final int _cursorIndexOfOriginIndex = 3;
      final int _cursorIndexOfHeightInCentimeters = 4;
      final int _cursorIndexOfWidthInCentimeters = 5;
      final int _cursorIndexOfIsMounted = 6;
      final int _cursorIndexOfMatrixId = 7;
      // Three maps keyed by cell id get empty lists in the first pass, so a cell without markers,
      // anchors or building points still receives empty lists rather than null.
      final HashMap<Long, ArrayList<Marker>> _collectionMarkers = new HashMap<Long, ArrayList<Marker>>();
      final HashMap<Long, ArrayList<Anchor>> _collectionAnchors = new HashMap<Long, ArrayList<Anchor>>();
      final HashMap<Long, ArrayList<BuildingPoint>> _collectionBuildingPoints = new HashMap<Long, ArrayList<BuildingPoint>>();
      // The first pass only collects cell ids; no Cell object is built yet.
      while (_cursor.moveToNext()) {
        final long _tmpCellKey = _cursor.getLong(_cursorIndexOfId);
        if (!_collectionMarkers.containsKey(_tmpCellKey)) {
          _collectionMarkers.put(_tmpCellKey, new ArrayList<Marker>());
        }
        if (!_collectionAnchors.containsKey(_tmpCellKey)) {
          _collectionAnchors.put(_tmpCellKey, new ArrayList<Anchor>());
        }
        if (!_collectionBuildingPoints.containsKey(_tmpCellKey)) {
          _collectionBuildingPoints.put(_tmpCellKey, new ArrayList<BuildingPoint>());
        }
      }
      // Rewinds before the second pass so that cells are built starting again from the first row.
      _cursor.moveToPosition(-1);
      // The three accessory fetches fill their maps in place before any cell object is made, since
      // CellWithAccessories takes the finished lists.
      __fetchRelationshipMatrixMeasurementMarkersAsMarker(_collectionMarkers);
      __fetchRelationshipMatrixMeasurementAnchorsAsAnchor(_collectionAnchors);
      __fetchRelationshipMatrixMeasurementBuildingPointsAsBuildingPoint(_collectionBuildingPoints);
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Looks up the list for this cell's matrixId; a cell whose matrixId is not among the
        // requested keys is skipped.
        final ArrayList<CellWithAccessories> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpId = _cursor.getLong(_cursorIndexOfId);
          final int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          final int _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
          final Integer _tmpOriginIndex;
          if (_cursor.isNull(_cursorIndexOfOriginIndex)) {
            _tmpOriginIndex = null;
          } else {
            _tmpOriginIndex = _cursor.getInt(_cursorIndexOfOriginIndex);
          }
          final int _tmpHeightInCentimeters = _cursor.getInt(_cursorIndexOfHeightInCentimeters);
          final int _tmpWidthInCentimeters = _cursor.getInt(_cursorIndexOfWidthInCentimeters);
          final boolean _tmpIsMounted = _cursor.getInt(_cursorIndexOfIsMounted) != 0;
          final String _tmpMatrixId;
          if (_cursor.isNull(_cursorIndexOfMatrixId)) {
            _tmpMatrixId = null;
          } else {
            _tmpMatrixId = _cursor.getString(_cursorIndexOfMatrixId);
          }
          final Cell _tmpCell = new Cell(_tmpId,_tmpIndex,_tmpDisplayIndex,_tmpOriginIndex,_tmpHeightInCentimeters,_tmpWidthInCentimeters,_tmpIsMounted,_tmpMatrixId);
          // The accessory lists are the same objects the fetches just filled, looked up by this
          // cell's id.
          final CellWithAccessories _item = new CellWithAccessories(_tmpCell,_collectionMarkers.get(_tmpId),_collectionAnchors.get(_tmpId),_collectionBuildingPoints.get(_tmpId));
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Fills _map, keyed by cell id, with the markers whose cellId is among the keys. It follows the
  // same empty-map and chunking rules as the cell fetch.
  private void __fetchRelationshipMatrixMeasurementMarkersAsMarker(final HashMap<Long, ArrayList<Marker>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking applies here too when many cells are loaded: each chunk of cell ids becomes a
    // separate marker query.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipMatrixMeasurementMarkersAsMarker(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`attachedTo`,`value`,`isDisabled`,`cellId` FROM `matrixMeasurementMarkers` WHERE `cellId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Cell ids are primitive long keys, so there is no NULL binding case, unlike the String keys
    // of the cell fetch.
    for (Long _key : __mapKeySet) {
      _stmt.bindLong(_argIndex, _key);
      _argIndex++;
    }
    // false because markers are read in a single pass and the cursor is never rewound.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cellId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAttachedTo = 1;
      final int _cursorIndexOfValue = 2;
      final int _cursorIndexOfIsDisabled = 3;
      final int _cursorIndexOfCellId = 4;
      while (_cursor.moveToNext()) {
        // cellId is read as a long and boxed to match the Long map keys; a row whose cellId is not
        // a requested key finds no list and is dropped.
        final Long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Marker> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpAttachedToRaw;
          if (_cursor.isNull(_cursorIndexOfAttachedTo)) {
            _tmpAttachedToRaw = null;
          } else {
            _tmpAttachedToRaw = _cursor.getString(_cursorIndexOfAttachedTo);
          }
          // attachedTo goes back through the single-orientation converter, the reverse of the
          // binding in the marker insert.
          final MatrixMeasurement.Orientation _tmpAttachedTo = MatrixOrientationConverter.INSTANCE.fromRawString(_tmpAttachedToRaw);
          final long _tmpValue = _cursor.getLong(_cursorIndexOfValue);
          final boolean _tmpIsDisabled = _cursor.getInt(_cursorIndexOfIsDisabled) != 0;
          final long _tmpCellId = _cursor.getLong(_cursorIndexOfCellId);
          final Marker _item = new Marker(_tmpId,_tmpAttachedTo,_tmpValue,_tmpIsDisabled,_tmpCellId);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same shape as the marker fetch, here for anchors, which add type, height and the isChecked
  // flag.
  private void __fetchRelationshipMatrixMeasurementAnchorsAsAnchor(final HashMap<Long, ArrayList<Anchor>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipMatrixMeasurementAnchorsAsAnchor(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`attachedTo`,`type`,`heightInCentimeters`,`isDisabled`,`isChecked`,`cellId` FROM `matrixMeasurementAnchors` WHERE `cellId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _key : __mapKeySet) {
      _stmt.bindLong(_argIndex, _key);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cellId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAttachedTo = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfHeightInCentimeters = 3;
      final int _cursorIndexOfIsDisabled = 4;
      final int _cursorIndexOfIsChecked = 5;
      final int _cursorIndexOfCellId = 6;
      while (_cursor.moveToNext()) {
        final Long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Anchor> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpAttachedToRaw;
          if (_cursor.isNull(_cursorIndexOfAttachedTo)) {
            _tmpAttachedToRaw = null;
          } else {
            _tmpAttachedToRaw = _cursor.getString(_cursorIndexOfAttachedTo);
          }
          final MatrixMeasurement.Orientation _tmpAttachedTo = MatrixOrientationConverter.INSTANCE.fromRawString(_tmpAttachedToRaw);
          final long _tmpType = _cursor.getLong(_cursorIndexOfType);
          final int _tmpHeightInCentimeters = _cursor.getInt(_cursorIndexOfHeightInCentimeters);
          final boolean _tmpIsDisabled = _cursor.getInt(_cursorIndexOfIsDisabled) != 0;
          // isChecked and isDisabled read any non-zero value as true, matching the 1 or 0 written
          // by the anchor insert.
          final boolean _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0;
          final long _tmpCellId = _cursor.getLong(_cursorIndexOfCellId);
          final Anchor _item = new Anchor(_tmpId,_tmpAttachedTo,_tmpType,_tmpHeightInCentimeters,_tmpIsDisabled,_tmpIsChecked,_tmpCellId);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same shape as the marker fetch, here for building points, which have no orientation column and
  // are built only from numeric columns.
  private void __fetchRelationshipMatrixMeasurementBuildingPointsAsBuildingPoint(final HashMap<Long, ArrayList<BuildingPoint>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipMatrixMeasurementBuildingPointsAsBuildingPoint(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`type`,`heightInCentimeters`,`widthInCentimeters`,`connectionOrder`,`cellId` FROM `matrixMeasurementBuildingPoints` WHERE `cellId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _key : __mapKeySet) {
      _stmt.bindLong(_argIndex, _key);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cellId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfHeightInCentimeters = 2;
      final int _cursorIndexOfWidthInCentimeters = 3;
      final int _cursorIndexOfConnectionOrder = 4;
      final int _cursorIndexOfCellId = 5;
      while (_cursor.moveToNext()) {
        final Long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<BuildingPoint> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpId = _cursor.getLong(_cursorIndexOfId);
          // type is read as a long, as the building point insert binds it, and connectionOrder
          // comes back unchanged as an int.
          final long _tmpType = _cursor.getLong(_cursorIndexOfType);
          final int _tmpHeightInCentimeters = _cursor.getInt(_cursorIndexOfHeightInCentimeters);
          final int _tmpWidthInCentimeters = _cursor.getInt(_cursorIndexOfWidthInCentimeters);
          final int _tmpConnectionOrder = _cursor.getInt(_cursorIndexOfConnectionOrder);
          final long _tmpCellId = _cursor.getLong(_cursorIndexOfCellId);
          final BuildingPoint _item = new BuildingPoint(_tmpId,_tmpType,_tmpHeightInCentimeters,_tmpWidthInCentimeters,_tmpConnectionOrder,_tmpCellId);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

}
