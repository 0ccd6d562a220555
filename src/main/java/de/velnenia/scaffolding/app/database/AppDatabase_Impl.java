/*
 * Defines the app's Room database at schema version 15, built on eighteen SQLite tables.
 * createOpenHelper wires a RoomOpenHelper delegate that creates or drops the whole schema, turns
 * on foreign keys at every open, and checks each table's live structure against a hard-coded
 * expected description. getAutoMigrations supplies the steps from 13 to 14 and from 14 to 15. The
 * invalidation tracker watches the same eighteen tables so that observers learn of writes.
 * clearAllTables empties them all in one transaction. Each DAO getter lazily builds one DAO bound
 * to this database and then reuses it.
 */
package de.velnenia.scaffolding.app.database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesDaoRoom;
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesDaoRoom_Impl;
import de.velnenia.scaffolding.app.features.attendanceReport.database.AttendanceReportDaoRoom;
import de.velnenia.scaffolding.app.features.attendanceReport.database.AttendanceReportDaoRoom_Impl;
import de.velnenia.scaffolding.app.features.availableActions.database.AvailableActionsDaoRoom;
import de.velnenia.scaffolding.app.features.availableActions.database.AvailableActionsDaoRoom_Impl;
import de.velnenia.scaffolding.app.features.entitystatus.database.EntityStatusDaoRoom;
import de.velnenia.scaffolding.app.features.entitystatus.database.EntityStatusDaoRoom_Impl;
import de.velnenia.scaffolding.app.features.matrixmeasurement.database.MatrixMeasurementDaoRoom;
import de.velnenia.scaffolding.app.features.matrixmeasurement.database.MatrixMeasurementDaoRoom_Impl;
import de.velnenia.scaffolding.app.features.oversizes.repository.dao.OversizePostActionsDaoRoom;
import de.velnenia.scaffolding.app.features.oversizes.repository.dao.OversizePostActionsDaoRoom_Impl;
import de.velnenia.scaffolding.app.features.oversizes.repository.dao.OversizesDaoRoom;
import de.velnenia.scaffolding.app.features.oversizes.repository.dao.OversizesDaoRoom_Impl;
import de.velnenia.scaffolding.app.features.user.UserDaoRoom;
import de.velnenia.scaffolding.app.features.user.UserDaoRoom_Impl;
import de.velnenia.scaffolding.app.workers.WoStatusDao;
import de.velnenia.scaffolding.app.workers.WoStatusDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase that fills in the parent's abstract DAO accessors. The base
 * class calls the protected factory methods below to get its open helper and invalidation tracker,
 * so those must describe exactly the same set of tables.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the one UpdateNotesDaoRoom built by updateNotesDao and stays null until that getter
   * first runs. volatile lets the getter's unlocked first read see an instance that another thread
   * has fully published.
   */
  private volatile UpdateNotesDaoRoom cachedUpdateNotesDao;

  /**
   * Instance cached by userDao. It follows the same lazy, volatile pattern as the other DAO
   * fields.
   */
  private volatile UserDaoRoom cachedUserDao;

  /**
   * Instance cached by matrixMeasurementDao, which is created on its first request.
   */
  private volatile MatrixMeasurementDaoRoom cachedMatrixMeasurementDao;

  /**
   * Instance cached by woStatusDao. This is the only DAO in the class whose type name does not end
   * in DaoRoom.
   */
  private volatile WoStatusDao cachedWoStatusDao;

  /**
   * Instance cached by entityStatusDao, which is created on its first request.
   */
  private volatile EntityStatusDaoRoom cachedEntityStatusDao;

  /**
   * Instance cached by availableActionsDao, which is created on its first request.
   */
  private volatile AvailableActionsDaoRoom cachedAvailableActionsDao;

  /**
   * Instance cached by oversizesDao, which is created on its first request.
   */
  private volatile OversizesDaoRoom cachedOversizesDao;

  /**
   * Instance cached by the getter oversizesPostDao. The field and the getter have different names,
   * so search for both when renaming.
   */
  private volatile OversizePostActionsDaoRoom cachedOversizePostActionsDao;

  /**
   * Instance cached by attendanceReportDao, which is created on its first request.
   */
  private volatile AttendanceReportDaoRoom cachedAttendanceReportDao;

  /**
   * Builds the SQLite open helper that Room uses for every connection. The RoomOpenHelper callback
   * wrapped inside it decides whether to create, migrate or validate, and it calls back into the
   * delegate defined inline here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 15 passed to Delegate is the schema version this code expects. The first hash string
    // passed after the delegate must equal the identity hash that createAllTables writes into
    // room_master_table. When a stored database is opened, Room compares the stored hash with this
    // value to detect a schema it does not know.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
      // Runs on an empty database file to lay down the full current schema. Every statement uses
      // IF NOT EXISTS, so running it over tables that already exist leaves them and their rows
      // untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // This child table is created before UpdateNotesHead, which it references. SQLite accepts
        // the forward reference because a foreign key is resolved only when rows are written.
        // Deleting a head row removes its children. Because updates use NO ACTION, changing a head
        // id that children still point to fails once foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateNotesChild` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `htmlContent` TEXT NOT NULL, `headId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`headId`) REFERENCES `UpdateNotesHead`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // SQLite does not index a child's foreign-key column by itself. Without this index, every
        // cascade from a deleted UpdateNotesHead row would scan all of UpdateNotesChild for
        // matching headId values.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_UpdateNotesChild_headId` ON `UpdateNotesChild` (`headId`)");
        // Parent table for UpdateNotesChild. Its text id is the key that child rows copy into
        // headId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateNotesHead` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `timeoutDelaySeconds` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The INTEGER column declared as PRIMARY KEY(id) becomes SQLite's rowid alias. There is no
        // AUTOINCREMENT, so if an insert omits the id, SQLite picks one above the current maximum
        // and may reuse a value freed by deleting the highest row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_weblink` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `targetUrl` TEXT NOT NULL, `iconUrl` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // Root of the matrix measurement tree, keyed by a text id. isPending is stored as INTEGER,
        // which is how Room keeps a boolean: 0 for false and 1 for true.
        db.execSQL("CREATE TABLE IF NOT EXISTS `matrixMeasurements` (`id` TEXT NOT NULL, `orientation` TEXT NOT NULL, `rows` INTEGER NOT NULL, `columns` INTEGER NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The column named index is a reserved word in SQL and works only because it is quoted in
        // backticks; any hand-written query on it needs the same quoting. AUTOINCREMENT keeps cell
        // ids from being reused after deletes. With ON UPDATE CASCADE, changing a matrix id
        // rewrites matrixId in every one of its cells.
        db.execSQL("CREATE TABLE IF NOT EXISTS `matrixMeasurementCells` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `originIndex` INTEGER, `heightInCentimeters` INTEGER NOT NULL, `widthInCentimeters` INTEGER NOT NULL, `isMounted` INTEGER NOT NULL, `matrixId` TEXT NOT NULL, FOREIGN KEY(`matrixId`) REFERENCES `matrixMeasurements`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Supports lookups of cells by matrix and keeps cascades from a deleted matrix from
        // scanning the whole cell table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_matrixMeasurementCells_matrixId` ON `matrixMeasurementCells` (`matrixId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `matrixMeasurementMarkers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachedTo` TEXT NOT NULL, `value` INTEGER NOT NULL, `isDisabled` INTEGER NOT NULL, `cellId` INTEGER NOT NULL, FOREIGN KEY(`cellId`) REFERENCES `matrixMeasurementCells`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on cellId, so that cascades and per-cell lookups of markers avoid a full table
        // scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_matrixMeasurementMarkers_cellId` ON `matrixMeasurementMarkers` (`cellId`)");
        // Anchors are a third kind of child of a cell, with the same cascade on update and delete
        // as markers. isDisabled and isChecked are stored as 0 or 1 integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `matrixMeasurementAnchors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachedTo` TEXT NOT NULL, `type` INTEGER NOT NULL, `heightInCentimeters` INTEGER NOT NULL, `isDisabled` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `cellId` INTEGER NOT NULL, FOREIGN KEY(`cellId`) REFERENCES `matrixMeasurementCells`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the anchors' foreign-key column, for the same reason as the markers index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_matrixMeasurementAnchors_cellId` ON `matrixMeasurementAnchors` (`cellId`)");
        // Building points are the fourth child table of a cell. Deleting a cell also clears its
        // rows here through the cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `matrixMeasurementBuildingPoints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `heightInCentimeters` INTEGER NOT NULL, `widthInCentimeters` INTEGER NOT NULL, `connectionOrder` INTEGER NOT NULL, `cellId` INTEGER NOT NULL, FOREIGN KEY(`cellId`) REFERENCES `matrixMeasurementCells`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on cellId for building points, matching the other cell children.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_matrixMeasurementBuildingPoints_cellId` ON `matrixMeasurementBuildingPoints` (`cellId`)");
        // The catalog tables that start here have no foreign keys. Their integer ids are supplied
        // by whoever inserts the rows, because none of them uses AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `matrixMeasurementAvailableAnchors` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `attachableTo` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The DEFAULT '' on abbreviation has to match the "''" default declared for it in onValidateSchema,
        // character for character. Otherwise validation fails even though the column is otherwise
        // identical.
        db.execSQL("CREATE TABLE IF NOT EXISTS `matrixMeasurementAvailableParts` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `abbreviation` TEXT NOT NULL DEFAULT '', `attachableTo` TEXT NOT NULL, `decorationType` TEXT, `decorationColor` TEXT, `decorationLayer` INTEGER, PRIMARY KEY(`id`))");
        // Unlike abbreviation in matrixMeasurementAvailableParts, this abbreviation column is NOT
        // NULL with no default, so an insert that leaves it out fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `matrixMeasurementAvailableBuildingPoints` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `abbreviation` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The id column is declared last but is still the auto-increment primary key. Column order
        // in the CREATE statement does not matter for validation, because the expected columns are
        // held in a map keyed by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkingOrderStatusChange` (`timestamp` TEXT NOT NULL, `action` TEXT NOT NULL, `woIds` TEXT NOT NULL, `isPending` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // relType is the only nullable column in this table. sortOrder is a required integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EntityStatus` (`id` TEXT NOT NULL, `relType` TEXT, `enumRaw` TEXT NOT NULL, `displayText` TEXT NOT NULL, `colorCode` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every column except apiCallToFire is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AvailableActions` (`id` TEXT NOT NULL, `enumString` TEXT NOT NULL, `description` TEXT NOT NULL, `displayText` TEXT NOT NULL, `apiCallToFire` TEXT, PRIMARY KEY(`id`))");
        // Parent table for OversizesStateAction. Its integer id is what stateId refers to.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OversizesState` (`id` INTEGER NOT NULL, `state` TEXT NOT NULL, `colorCode` TEXT NOT NULL, `displayText` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Both worker limits default to 0, so a row inserted without them reads as 0, not null.
        // The "0" defaults in onValidateSchema must stay in step with these.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OversizesStateAction` (`id` INTEGER NOT NULL, `stateId` INTEGER NOT NULL, `enumRaw` TEXT NOT NULL, `targetState` TEXT NOT NULL, `displayText` TEXT NOT NULL, `setReportedQuantity` INTEGER NOT NULL, `maxNumberOfWorkers` INTEGER NOT NULL DEFAULT 0, `maxNumberOfCoWorkers` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`stateId`) REFERENCES `OversizesState`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes OversizesStateAction.stateId so that cascades from OversizesState and lookups of
        // a state's actions avoid a full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_OversizesStateAction_stateId` ON `OversizesStateAction` (`stateId`)");
        // reportedWorkers and reportedCoWorkers default to an empty string, and reportedQuantity
        // is the only nullable column. The same defaults and nullability are checked again in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OversizePostActions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `oversizeIds` TEXT NOT NULL, `action` TEXT NOT NULL, `reportedQuantity` REAL, `reportedWorkers` TEXT NOT NULL DEFAULT '', `reportedCoWorkers` TEXT NOT NULL DEFAULT '')");
        // registrationTime and colorCode may be null, but expirationTime is required. The two
        // numbers are stored as INTEGER columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AttendanceReport` (`id` TEXT NOT NULL, `employeeNo` INTEGER NOT NULL, `projectNo` INTEGER NOT NULL, `registrationTime` TEXT, `expirationTime` TEXT NOT NULL, `stateRaw` TEXT NOT NULL, `colorCode` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. It is not listed in dropAllTables, clearAllTables or the
        // invalidation tracker.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one row, so running this again
        // overwrites the stored identity hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c34c3da09ddaf3fc4ba6f9a85da83908')");
      }

      // Called by Room when it rebuilds the schema instead of migrating it. Each DROP uses IF
      // EXISTS, so tables that were never created are skipped. room_master_table is left in place
      // and gets its hash rewritten when createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `UpdateNotesChild`");
        db.execSQL("DROP TABLE IF EXISTS `UpdateNotesHead`");
        db.execSQL("DROP TABLE IF EXISTS `user_weblink`");
        db.execSQL("DROP TABLE IF EXISTS `matrixMeasurements`");
        db.execSQL("DROP TABLE IF EXISTS `matrixMeasurementCells`");
        db.execSQL("DROP TABLE IF EXISTS `matrixMeasurementMarkers`");
        db.execSQL("DROP TABLE IF EXISTS `matrixMeasurementAnchors`");
        db.execSQL("DROP TABLE IF EXISTS `matrixMeasurementBuildingPoints`");
        db.execSQL("DROP TABLE IF EXISTS `matrixMeasurementAvailableAnchors`");
        db.execSQL("DROP TABLE IF EXISTS `matrixMeasurementAvailableParts`");
        db.execSQL("DROP TABLE IF EXISTS `matrixMeasurementAvailableBuildingPoints`");
        db.execSQL("DROP TABLE IF EXISTS `WorkingOrderStatusChange`");
        db.execSQL("DROP TABLE IF EXISTS `EntityStatus`");
        db.execSQL("DROP TABLE IF EXISTS `AvailableActions`");
        db.execSQL("DROP TABLE IF EXISTS `OversizesState`");
        db.execSQL("DROP TABLE IF EXISTS `OversizesStateAction`");
        db.execSQL("DROP TABLE IF EXISTS `OversizePostActions`");
        db.execSQL("DROP TABLE IF EXISTS `AttendanceReport`");
        // After the tables are gone, each registered callback receives onDestructiveMigration with the same database,
        // in registration order. A null list means no callbacks were registered and nothing is
        // notified.
        if (mCallbacks != null) {
          // The list size is read once before the loop, so the number of callbacks notified is
          // fixed when the loop starts.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // The callbacks get the same database handle that createAllTables wrote to, so any seeding
      // they do lands in the new schema.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // This method only forwards onCreate to each registered callback; it runs no SQL of its own.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks are invoked in list order; an exception from one stops the rest.
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open. The order matters: the base class must hold the handle and foreign
      // keys must be on before any callback touches data.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the handle on the base class, so that its transaction and query helpers work on
        // this connection from here on.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection, so the InvalidationTracker from
        // createInvalidationTracker can report writes to the tables it lists.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing needs to run before migrations, so this hook is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      // After migrations finish, this calls Room's helper that removes the FTS sync triggers it
      // finds in the database.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the live database. It stops at the first table that differs, and an invalid result makes
      // Room refuse the database with the message built here. Every detail must match
      // createAllTables and the migrations: type, nullability, primary-key position, default text,
      // foreign keys and indices.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gets, in order: the name, the declared type, whether it is NOT NULL, its
        // position in the primary key (1 for the first key column, 0 for none) and its default as
        // SQL text or null. The map's initial capacity of 6 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsUpdateNotesChild = new HashMap<String, TableInfo.Column>(6);
        _columnsUpdateNotesChild.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUpdateNotesChild.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsUpdateNotesChild.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsUpdateNotesChild.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsUpdateNotesChild.put("htmlContent", new TableInfo.Column("htmlContent", "TEXT", true, 0, null, 1));
        _columnsUpdateNotesChild.put("headId", new TableInfo.Column("headId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateNotesChild = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey constructor takes the ON DELETE action before the ON UPDATE action. Here
        // "CASCADE" then "NO ACTION" mirrors the DDL clause ON UPDATE NO ACTION ON DELETE CASCADE.
        // Swapping the two would make validation fail.
        _foreignKeysUpdateNotesChild.add(new TableInfo.ForeignKey("UpdateNotesHead", "CASCADE", "NO ACTION", Arrays.asList("headId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUpdateNotesChild = new HashSet<TableInfo.Index>(1);
        // The false marks the index as non-unique, and "ASC" is the sort order SQLite reports for
        // a plain CREATE INDEX column.
        _indicesUpdateNotesChild.add(new TableInfo.Index("index_UpdateNotesChild_headId", false, Arrays.asList("headId"), Arrays.asList("ASC")));
        final TableInfo _infoUpdateNotesChild = new TableInfo("UpdateNotesChild", _columnsUpdateNotesChild, _foreignKeysUpdateNotesChild, _indicesUpdateNotesChild);
        final TableInfo _existingUpdateNotesChild = TableInfo.read(db, "UpdateNotesChild");
        // Equality compares the table name, the column map, the foreign-key set and the indices. A
        // single different default or a missing index is enough to reject the database.
        if (!_infoUpdateNotesChild.equals(_existingUpdateNotesChild)) {
          // The message names the table and its entity class and prints both descriptions, so the
          // differing column or key can be spotted by comparing Expected with Found.
          return new RoomOpenHelper.ValidationResult(false, "UpdateNotesChild(de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesChild).\n"
                  + " Expected:\n" + _infoUpdateNotesChild + "\n"
                  + " Found:\n" + _existingUpdateNotesChild);
        }
        // UpdateNotesHead declares no foreign keys or indices. The empty sets built next must
        // match what the read finds, so adding an index in SQL alone would break validation.
        final HashMap<String, TableInfo.Column> _columnsUpdateNotesHead = new HashMap<String, TableInfo.Column>(3);
        _columnsUpdateNotesHead.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUpdateNotesHead.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsUpdateNotesHead.put("timeoutDelaySeconds", new TableInfo.Column("timeoutDelaySeconds", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateNotesHead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateNotesHead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateNotesHead = new TableInfo("UpdateNotesHead", _columnsUpdateNotesHead, _foreignKeysUpdateNotesHead, _indicesUpdateNotesHead);
        final TableInfo _existingUpdateNotesHead = TableInfo.read(db, "UpdateNotesHead");
        if (!_infoUpdateNotesHead.equals(_existingUpdateNotesHead)) {
          return new RoomOpenHelper.ValidationResult(false, "UpdateNotesHead(de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesHead).\n"
                  + " Expected:\n" + _infoUpdateNotesHead + "\n"
                  + " Found:\n" + _existingUpdateNotesHead);
        }
        // iconUrl and description pass false for NOT NULL, matching the nullable columns in the
        // DDL.
        final HashMap<String, TableInfo.Column> _columnsUserWeblink = new HashMap<String, TableInfo.Column>(5);
        _columnsUserWeblink.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserWeblink.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsUserWeblink.put("targetUrl", new TableInfo.Column("targetUrl", "TEXT", true, 0, null, 1));
        _columnsUserWeblink.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsUserWeblink.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserWeblink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserWeblink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserWeblink = new TableInfo("user_weblink", _columnsUserWeblink, _foreignKeysUserWeblink, _indicesUserWeblink);
        final TableInfo _existingUserWeblink = TableInfo.read(db, "user_weblink");
        if (!_infoUserWeblink.equals(_existingUserWeblink)) {
          return new RoomOpenHelper.ValidationResult(false, "user_weblink(de.velnenia.scaffolding.app.features.user.UserWeblink).\n"
                  + " Expected:\n" + _infoUserWeblink + "\n"
                  + " Found:\n" + _existingUserWeblink);
        }
        // All five columns of matrixMeasurements are required, and only the text id forms the
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsMatrixMeasurements = new HashMap<String, TableInfo.Column>(5);
        _columnsMatrixMeasurements.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMatrixMeasurements.put("orientation", new TableInfo.Column("orientation", "TEXT", true, 0, null, 1));
        _columnsMatrixMeasurements.put("rows", new TableInfo.Column("rows", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurements.put("columns", new TableInfo.Column("columns", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurements.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatrixMeasurements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatrixMeasurements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatrixMeasurements = new TableInfo("matrixMeasurements", _columnsMatrixMeasurements, _foreignKeysMatrixMeasurements, _indicesMatrixMeasurements);
        final TableInfo _existingMatrixMeasurements = TableInfo.read(db, "matrixMeasurements");
        if (!_infoMatrixMeasurements.equals(_existingMatrixMeasurements)) {
          return new RoomOpenHelper.ValidationResult(false, "matrixMeasurements(de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurement).\n"
                  + " Expected:\n" + _infoMatrixMeasurements + "\n"
                  + " Found:\n" + _existingMatrixMeasurements);
        }
        // Of the eight cell columns, only originIndex is nullable. The quoted column named index
        // appears here under its plain name, because TableInfo reads column names without quotes.
        final HashMap<String, TableInfo.Column> _columnsMatrixMeasurementCells = new HashMap<String, TableInfo.Column>(8);
        _columnsMatrixMeasurementCells.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMatrixMeasurementCells.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementCells.put("displayIndex", new TableInfo.Column("displayIndex", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementCells.put("originIndex", new TableInfo.Column("originIndex", "INTEGER", false, 0, null, 1));
        _columnsMatrixMeasurementCells.put("heightInCentimeters", new TableInfo.Column("heightInCentimeters", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementCells.put("widthInCentimeters", new TableInfo.Column("widthInCentimeters", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementCells.put("isMounted", new TableInfo.Column("isMounted", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementCells.put("matrixId", new TableInfo.Column("matrixId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatrixMeasurementCells = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are CASCADE, so this must stay paired with ON UPDATE CASCADE ON DELETE
        // CASCADE in the cells DDL.
        _foreignKeysMatrixMeasurementCells.add(new TableInfo.ForeignKey("matrixMeasurements", "CASCADE", "CASCADE", Arrays.asList("matrixId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMatrixMeasurementCells = new HashSet<TableInfo.Index>(1);
        _indicesMatrixMeasurementCells.add(new TableInfo.Index("index_matrixMeasurementCells_matrixId", false, Arrays.asList("matrixId"), Arrays.asList("ASC")));
        final TableInfo _infoMatrixMeasurementCells = new TableInfo("matrixMeasurementCells", _columnsMatrixMeasurementCells, _foreignKeysMatrixMeasurementCells, _indicesMatrixMeasurementCells);
        final TableInfo _existingMatrixMeasurementCells = TableInfo.read(db, "matrixMeasurementCells");
        if (!_infoMatrixMeasurementCells.equals(_existingMatrixMeasurementCells)) {
          return new RoomOpenHelper.ValidationResult(false, "matrixMeasurementCells(de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Cell).\n"
                  + " Expected:\n" + _infoMatrixMeasurementCells + "\n"
                  + " Found:\n" + _existingMatrixMeasurementCells);
        }
        // Markers: the cellId foreign key cascades on both update and delete, and cellId has its
        // own index, as declared above.
        final HashMap<String, TableInfo.Column> _columnsMatrixMeasurementMarkers = new HashMap<String, TableInfo.Column>(5);
        _columnsMatrixMeasurementMarkers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMatrixMeasurementMarkers.put("attachedTo", new TableInfo.Column("attachedTo", "TEXT", true, 0, null, 1));
        _columnsMatrixMeasurementMarkers.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementMarkers.put("isDisabled", new TableInfo.Column("isDisabled", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementMarkers.put("cellId", new TableInfo.Column("cellId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatrixMeasurementMarkers = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMatrixMeasurementMarkers.add(new TableInfo.ForeignKey("matrixMeasurementCells", "CASCADE", "CASCADE", Arrays.asList("cellId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMatrixMeasurementMarkers = new HashSet<TableInfo.Index>(1);
        _indicesMatrixMeasurementMarkers.add(new TableInfo.Index("index_matrixMeasurementMarkers_cellId", false, Arrays.asList("cellId"), Arrays.asList("ASC")));
        final TableInfo _infoMatrixMeasurementMarkers = new TableInfo("matrixMeasurementMarkers", _columnsMatrixMeasurementMarkers, _foreignKeysMatrixMeasurementMarkers, _indicesMatrixMeasurementMarkers);
        final TableInfo _existingMatrixMeasurementMarkers = TableInfo.read(db, "matrixMeasurementMarkers");
        if (!_infoMatrixMeasurementMarkers.equals(_existingMatrixMeasurementMarkers)) {
          return new RoomOpenHelper.ValidationResult(false, "matrixMeasurementMarkers(de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Marker).\n"
                  + " Expected:\n" + _infoMatrixMeasurementMarkers + "\n"
                  + " Found:\n" + _existingMatrixMeasurementMarkers);
        }
        // Anchors: seven required columns with the same cellId key and index pattern as markers.
        final HashMap<String, TableInfo.Column> _columnsMatrixMeasurementAnchors = new HashMap<String, TableInfo.Column>(7);
        _columnsMatrixMeasurementAnchors.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMatrixMeasurementAnchors.put("attachedTo", new TableInfo.Column("attachedTo", "TEXT", true, 0, null, 1));
        _columnsMatrixMeasurementAnchors.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementAnchors.put("heightInCentimeters", new TableInfo.Column("heightInCentimeters", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementAnchors.put("isDisabled", new TableInfo.Column("isDisabled", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementAnchors.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementAnchors.put("cellId", new TableInfo.Column("cellId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatrixMeasurementAnchors = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMatrixMeasurementAnchors.add(new TableInfo.ForeignKey("matrixMeasurementCells", "CASCADE", "CASCADE", Arrays.asList("cellId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMatrixMeasurementAnchors = new HashSet<TableInfo.Index>(1);
        _indicesMatrixMeasurementAnchors.add(new TableInfo.Index("index_matrixMeasurementAnchors_cellId", false, Arrays.asList("cellId"), Arrays.asList("ASC")));
        final TableInfo _infoMatrixMeasurementAnchors = new TableInfo("matrixMeasurementAnchors", _columnsMatrixMeasurementAnchors, _foreignKeysMatrixMeasurementAnchors, _indicesMatrixMeasurementAnchors);
        final TableInfo _existingMatrixMeasurementAnchors = TableInfo.read(db, "matrixMeasurementAnchors");
        if (!_infoMatrixMeasurementAnchors.equals(_existingMatrixMeasurementAnchors)) {
          return new RoomOpenHelper.ValidationResult(false, "matrixMeasurementAnchors(de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Anchor).\n"
                  + " Expected:\n" + _infoMatrixMeasurementAnchors + "\n"
                  + " Found:\n" + _existingMatrixMeasurementAnchors);
        }
        // Building points: six required columns, again tied to cells with CASCADE both ways.
        final HashMap<String, TableInfo.Column> _columnsMatrixMeasurementBuildingPoints = new HashMap<String, TableInfo.Column>(6);
        _columnsMatrixMeasurementBuildingPoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMatrixMeasurementBuildingPoints.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementBuildingPoints.put("heightInCentimeters", new TableInfo.Column("heightInCentimeters", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementBuildingPoints.put("widthInCentimeters", new TableInfo.Column("widthInCentimeters", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementBuildingPoints.put("connectionOrder", new TableInfo.Column("connectionOrder", "INTEGER", true, 0, null, 1));
        _columnsMatrixMeasurementBuildingPoints.put("cellId", new TableInfo.Column("cellId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatrixMeasurementBuildingPoints = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMatrixMeasurementBuildingPoints.add(new TableInfo.ForeignKey("matrixMeasurementCells", "CASCADE", "CASCADE", Arrays.asList("cellId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMatrixMeasurementBuildingPoints = new HashSet<TableInfo.Index>(1);
        _indicesMatrixMeasurementBuildingPoints.add(new TableInfo.Index("index_matrixMeasurementBuildingPoints_cellId", false, Arrays.asList("cellId"), Arrays.asList("ASC")));
        final TableInfo _infoMatrixMeasurementBuildingPoints = new TableInfo("matrixMeasurementBuildingPoints", _columnsMatrixMeasurementBuildingPoints, _foreignKeysMatrixMeasurementBuildingPoints, _indicesMatrixMeasurementBuildingPoints);
        final TableInfo _existingMatrixMeasurementBuildingPoints = TableInfo.read(db, "matrixMeasurementBuildingPoints");
        if (!_infoMatrixMeasurementBuildingPoints.equals(_existingMatrixMeasurementBuildingPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "matrixMeasurementBuildingPoints(de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.BuildingPoint).\n"
                  + " Expected:\n" + _infoMatrixMeasurementBuildingPoints + "\n"
                  + " Found:\n" + _existingMatrixMeasurementBuildingPoints);
        }
        // The three catalog tables from here on have empty foreign-key and index sets, matching
        // their DDL.
        final HashMap<String, TableInfo.Column> _columnsMatrixMeasurementAvailableAnchors = new HashMap<String, TableInfo.Column>(3);
        _columnsMatrixMeasurementAvailableAnchors.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMatrixMeasurementAvailableAnchors.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMatrixMeasurementAvailableAnchors.put("attachableTo", new TableInfo.Column("attachableTo", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatrixMeasurementAvailableAnchors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatrixMeasurementAvailableAnchors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatrixMeasurementAvailableAnchors = new TableInfo("matrixMeasurementAvailableAnchors", _columnsMatrixMeasurementAvailableAnchors, _foreignKeysMatrixMeasurementAvailableAnchors, _indicesMatrixMeasurementAvailableAnchors);
        final TableInfo _existingMatrixMeasurementAvailableAnchors = TableInfo.read(db, "matrixMeasurementAvailableAnchors");
        if (!_infoMatrixMeasurementAvailableAnchors.equals(_existingMatrixMeasurementAvailableAnchors)) {
          return new RoomOpenHelper.ValidationResult(false, "matrixMeasurementAvailableAnchors(de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors.MatrixMeasurementAvailableAnchor).\n"
                  + " Expected:\n" + _infoMatrixMeasurementAvailableAnchors + "\n"
                  + " Found:\n" + _existingMatrixMeasurementAvailableAnchors);
        }
        // Capacity 7 matches the seven columns. The three decoration columns are the only nullable
        // ones.
        final HashMap<String, TableInfo.Column> _columnsMatrixMeasurementAvailableParts = new HashMap<String, TableInfo.Column>(7);
        _columnsMatrixMeasurementAvailableParts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMatrixMeasurementAvailableParts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMatrixMeasurementAvailableParts.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", true, 0, "''", 1));
        _columnsMatrixMeasurementAvailableParts.put("attachableTo", new TableInfo.Column("attachableTo", "TEXT", true, 0, null, 1));
        _columnsMatrixMeasurementAvailableParts.put("decorationType", new TableInfo.Column("decorationType", "TEXT", false, 0, null, 1));
        _columnsMatrixMeasurementAvailableParts.put("decorationColor", new TableInfo.Column("decorationColor", "TEXT", false, 0, null, 1));
        _columnsMatrixMeasurementAvailableParts.put("decorationLayer", new TableInfo.Column("decorationLayer", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatrixMeasurementAvailableParts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatrixMeasurementAvailableParts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatrixMeasurementAvailableParts = new TableInfo("matrixMeasurementAvailableParts", _columnsMatrixMeasurementAvailableParts, _foreignKeysMatrixMeasurementAvailableParts, _indicesMatrixMeasurementAvailableParts);
        final TableInfo _existingMatrixMeasurementAvailableParts = TableInfo.read(db, "matrixMeasurementAvailableParts");
        if (!_infoMatrixMeasurementAvailableParts.equals(_existingMatrixMeasurementAvailableParts)) {
          return new RoomOpenHelper.ValidationResult(false, "matrixMeasurementAvailableParts(de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts.MatrixMeasurementAvailablePart).\n"
                  + " Expected:\n" + _infoMatrixMeasurementAvailableParts + "\n"
                  + " Found:\n" + _existingMatrixMeasurementAvailableParts);
        }
        // abbreviation here passes null as its default, matching the DDL for this table, which has
        // no DEFAULT clause.
        final HashMap<String, TableInfo.Column> _columnsMatrixMeasurementAvailableBuildingPoints = new HashMap<String, TableInfo.Column>(3);
        _columnsMatrixMeasurementAvailableBuildingPoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMatrixMeasurementAvailableBuildingPoints.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMatrixMeasurementAvailableBuildingPoints.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatrixMeasurementAvailableBuildingPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatrixMeasurementAvailableBuildingPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatrixMeasurementAvailableBuildingPoints = new TableInfo("matrixMeasurementAvailableBuildingPoints", _columnsMatrixMeasurementAvailableBuildingPoints, _foreignKeysMatrixMeasurementAvailableBuildingPoints, _indicesMatrixMeasurementAvailableBuildingPoints);
        final TableInfo _existingMatrixMeasurementAvailableBuildingPoints = TableInfo.read(db, "matrixMeasurementAvailableBuildingPoints");
        if (!_infoMatrixMeasurementAvailableBuildingPoints.equals(_existingMatrixMeasurementAvailableBuildingPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "matrixMeasurementAvailableBuildingPoints(de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints.MatrixMeasurementAvailableBuildingPoint).\n"
                  + " Expected:\n" + _infoMatrixMeasurementAvailableBuildingPoints + "\n"
                  + " Found:\n" + _existingMatrixMeasurementAvailableBuildingPoints);
        }
        // id is listed last but carries primary-key position 1. The map is keyed by name, so its
        // place in the list does not matter.
        final HashMap<String, TableInfo.Column> _columnsWorkingOrderStatusChange = new HashMap<String, TableInfo.Column>(5);
        _columnsWorkingOrderStatusChange.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        _columnsWorkingOrderStatusChange.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsWorkingOrderStatusChange.put("woIds", new TableInfo.Column("woIds", "TEXT", true, 0, null, 1));
        _columnsWorkingOrderStatusChange.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 0, null, 1));
        _columnsWorkingOrderStatusChange.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkingOrderStatusChange = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkingOrderStatusChange = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkingOrderStatusChange = new TableInfo("WorkingOrderStatusChange", _columnsWorkingOrderStatusChange, _foreignKeysWorkingOrderStatusChange, _indicesWorkingOrderStatusChange);
        final TableInfo _existingWorkingOrderStatusChange = TableInfo.read(db, "WorkingOrderStatusChange");
        if (!_infoWorkingOrderStatusChange.equals(_existingWorkingOrderStatusChange)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkingOrderStatusChange(de.velnenia.scaffolding.app.workers.WorkingOrderStatusChange).\n"
                  + " Expected:\n" + _infoWorkingOrderStatusChange + "\n"
                  + " Found:\n" + _existingWorkingOrderStatusChange);
        }
        // In EntityStatus, relType is the only column passed with NOT NULL false.
        final HashMap<String, TableInfo.Column> _columnsEntityStatus = new HashMap<String, TableInfo.Column>(6);
        _columnsEntityStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsEntityStatus.put("relType", new TableInfo.Column("relType", "TEXT", false, 0, null, 1));
        _columnsEntityStatus.put("enumRaw", new TableInfo.Column("enumRaw", "TEXT", true, 0, null, 1));
        _columnsEntityStatus.put("displayText", new TableInfo.Column("displayText", "TEXT", true, 0, null, 1));
        _columnsEntityStatus.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, 1));
        _columnsEntityStatus.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityStatus = new TableInfo("EntityStatus", _columnsEntityStatus, _foreignKeysEntityStatus, _indicesEntityStatus);
        final TableInfo _existingEntityStatus = TableInfo.read(db, "EntityStatus");
        if (!_infoEntityStatus.equals(_existingEntityStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "EntityStatus(de.velnenia.scaffolding.app.features.entitystatus.model.EntityStatus).\n"
                  + " Expected:\n" + _infoEntityStatus + "\n"
                  + " Found:\n" + _existingEntityStatus);
        }
        // In AvailableActions, apiCallToFire is the only optional column.
        final HashMap<String, TableInfo.Column> _columnsAvailableActions = new HashMap<String, TableInfo.Column>(5);
        _columnsAvailableActions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAvailableActions.put("enumString", new TableInfo.Column("enumString", "TEXT", true, 0, null, 1));
        _columnsAvailableActions.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsAvailableActions.put("displayText", new TableInfo.Column("displayText", "TEXT", true, 0, null, 1));
        _columnsAvailableActions.put("apiCallToFire", new TableInfo.Column("apiCallToFire", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableActions = new TableInfo("AvailableActions", _columnsAvailableActions, _foreignKeysAvailableActions, _indicesAvailableActions);
        final TableInfo _existingAvailableActions = TableInfo.read(db, "AvailableActions");
        if (!_infoAvailableActions.equals(_existingAvailableActions)) {
          return new RoomOpenHelper.ValidationResult(false, "AvailableActions(de.velnenia.scaffolding.app.features.availableActions.model.AvailableActions).\n"
                  + " Expected:\n" + _infoAvailableActions + "\n"
                  + " Found:\n" + _existingAvailableActions);
        }
        // OversizesState is the parent that OversizesStateAction checks its stateId against.
        final HashMap<String, TableInfo.Column> _columnsOversizesState = new HashMap<String, TableInfo.Column>(4);
        _columnsOversizesState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOversizesState.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsOversizesState.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, 1));
        _columnsOversizesState.put("displayText", new TableInfo.Column("displayText", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOversizesState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOversizesState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOversizesState = new TableInfo("OversizesState", _columnsOversizesState, _foreignKeysOversizesState, _indicesOversizesState);
        final TableInfo _existingOversizesState = TableInfo.read(db, "OversizesState");
        if (!_infoOversizesState.equals(_existingOversizesState)) {
          return new RoomOpenHelper.ValidationResult(false, "OversizesState(de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesState).\n"
                  + " Expected:\n" + _infoOversizesState + "\n"
                  + " Found:\n" + _existingOversizesState);
        }
        // Eight columns. The two worker limits are the only ones here with a non-null default.
        final HashMap<String, TableInfo.Column> _columnsOversizesStateAction = new HashMap<String, TableInfo.Column>(8);
        _columnsOversizesStateAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOversizesStateAction.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 0, null, 1));
        _columnsOversizesStateAction.put("enumRaw", new TableInfo.Column("enumRaw", "TEXT", true, 0, null, 1));
        _columnsOversizesStateAction.put("targetState", new TableInfo.Column("targetState", "TEXT", true, 0, null, 1));
        _columnsOversizesStateAction.put("displayText", new TableInfo.Column("displayText", "TEXT", true, 0, null, 1));
        _columnsOversizesStateAction.put("setReportedQuantity", new TableInfo.Column("setReportedQuantity", "INTEGER", true, 0, null, 1));
        _columnsOversizesStateAction.put("maxNumberOfWorkers", new TableInfo.Column("maxNumberOfWorkers", "INTEGER", true, 0, "0", 1));
        _columnsOversizesStateAction.put("maxNumberOfCoWorkers", new TableInfo.Column("maxNumberOfCoWorkers", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOversizesStateAction = new HashSet<TableInfo.ForeignKey>(1);
        // The foreign key to OversizesState cascades both ways, matching the OversizesStateAction
        // DDL.
        _foreignKeysOversizesStateAction.add(new TableInfo.ForeignKey("OversizesState", "CASCADE", "CASCADE", Arrays.asList("stateId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOversizesStateAction = new HashSet<TableInfo.Index>(1);
        _indicesOversizesStateAction.add(new TableInfo.Index("index_OversizesStateAction_stateId", false, Arrays.asList("stateId"), Arrays.asList("ASC")));
        final TableInfo _infoOversizesStateAction = new TableInfo("OversizesStateAction", _columnsOversizesStateAction, _foreignKeysOversizesStateAction, _indicesOversizesStateAction);
        final TableInfo _existingOversizesStateAction = TableInfo.read(db, "OversizesStateAction");
        if (!_infoOversizesStateAction.equals(_existingOversizesStateAction)) {
          return new RoomOpenHelper.ValidationResult(false, "OversizesStateAction(de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateAction).\n"
                  + " Expected:\n" + _infoOversizesStateAction + "\n"
                  + " Found:\n" + _existingOversizesStateAction);
        }
        // This table has no foreign keys, even though its rows carry oversize ids in the
        // oversizeIds text column.
        final HashMap<String, TableInfo.Column> _columnsOversizePostActions = new HashMap<String, TableInfo.Column>(6);
        _columnsOversizePostActions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOversizePostActions.put("oversizeIds", new TableInfo.Column("oversizeIds", "TEXT", true, 0, null, 1));
        _columnsOversizePostActions.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsOversizePostActions.put("reportedQuantity", new TableInfo.Column("reportedQuantity", "REAL", false, 0, null, 1));
        _columnsOversizePostActions.put("reportedWorkers", new TableInfo.Column("reportedWorkers", "TEXT", true, 0, "''", 1));
        _columnsOversizePostActions.put("reportedCoWorkers", new TableInfo.Column("reportedCoWorkers", "TEXT", true, 0, "''", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOversizePostActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOversizePostActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOversizePostActions = new TableInfo("OversizePostActions", _columnsOversizePostActions, _foreignKeysOversizePostActions, _indicesOversizePostActions);
        final TableInfo _existingOversizePostActions = TableInfo.read(db, "OversizePostActions");
        if (!_infoOversizePostActions.equals(_existingOversizePostActions)) {
          return new RoomOpenHelper.ValidationResult(false, "OversizePostActions(de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizePostActions).\n"
                  + " Expected:\n" + _infoOversizePostActions + "\n"
                  + " Found:\n" + _existingOversizePostActions);
        }
        // AttendanceReport is the last table checked. Its nullability must match the DDL, where
        // registrationTime and colorCode may be null.
        final HashMap<String, TableInfo.Column> _columnsAttendanceReport = new HashMap<String, TableInfo.Column>(7);
        _columnsAttendanceReport.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAttendanceReport.put("employeeNo", new TableInfo.Column("employeeNo", "INTEGER", true, 0, null, 1));
        _columnsAttendanceReport.put("projectNo", new TableInfo.Column("projectNo", "INTEGER", true, 0, null, 1));
        _columnsAttendanceReport.put("registrationTime", new TableInfo.Column("registrationTime", "TEXT", false, 0, null, 1));
        _columnsAttendanceReport.put("expirationTime", new TableInfo.Column("expirationTime", "TEXT", true, 0, null, 1));
        _columnsAttendanceReport.put("stateRaw", new TableInfo.Column("stateRaw", "TEXT", true, 0, null, 1));
        _columnsAttendanceReport.put("colorCode", new TableInfo.Column("colorCode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttendanceReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttendanceReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttendanceReport = new TableInfo("AttendanceReport", _columnsAttendanceReport, _foreignKeysAttendanceReport, _indicesAttendanceReport);
        final TableInfo _existingAttendanceReport = TableInfo.read(db, "AttendanceReport");
        if (!_infoAttendanceReport.equals(_existingAttendanceReport)) {
          return new RoomOpenHelper.ValidationResult(false, "AttendanceReport(de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReport).\n"
                  + " Expected:\n" + _infoAttendanceReport + "\n"
                  + " Found:\n" + _existingAttendanceReport);
        }
        // This is reached only when all eighteen tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c34c3da09ddaf3fc4ba6f9a85da83908", "04b8c12fe9585021cbe70e83338b8920");
    // name comes from the database configuration. A null name gives an in-memory database instead
    // of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the SQLite implementation can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells the base class which tables to watch for writes. The list must name every table in
   * createAllTables, or observers of a missing table never hear about its changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UpdateNotesChild","UpdateNotesHead","user_weblink","matrixMeasurements","matrixMeasurementCells","matrixMeasurementMarkers","matrixMeasurementAnchors","matrixMeasurementBuildingPoints","matrixMeasurementAvailableAnchors","matrixMeasurementAvailableParts","matrixMeasurementAvailableBuildingPoints","WorkingOrderStatusChange","EntityStatus","AvailableActions","OversizesState","OversizesStateAction","OversizePostActions","AttendanceReport");
  }

  /**
   * Deletes every row from all eighteen tables in one transaction, then checkpoints the
   * write-ahead log and tries to shrink the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so callers have to run this on a background thread.
    super.assertNotMainThread();
    // Getting the writable database may open it for the first time, which can trigger creation or
    // migration before anything is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Older platforms cannot defer foreign key checks, so they are switched off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All the deletes below share this transaction, so either every table ends up empty or,
      // after a failure, none changes.
      super.beginTransaction();
      // defer_foreign_keys resets when a transaction ends, so it is set after beginning the
      // transaction. Reference checks then run only at commit, when every table is already empty.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The order is not strictly child before parent: matrixMeasurements is cleared before
      // matrixMeasurementCells. With foreign keys on, that delete already cascades through cells
      // and their children, and the later DELETEs find nothing left.
      _db.execSQL("DELETE FROM `UpdateNotesChild`");
      _db.execSQL("DELETE FROM `UpdateNotesHead`");
      _db.execSQL("DELETE FROM `user_weblink`");
      _db.execSQL("DELETE FROM `matrixMeasurements`");
      _db.execSQL("DELETE FROM `matrixMeasurementCells`");
      _db.execSQL("DELETE FROM `matrixMeasurementMarkers`");
      _db.execSQL("DELETE FROM `matrixMeasurementAnchors`");
      _db.execSQL("DELETE FROM `matrixMeasurementBuildingPoints`");
      _db.execSQL("DELETE FROM `matrixMeasurementAvailableAnchors`");
      _db.execSQL("DELETE FROM `matrixMeasurementAvailableParts`");
      _db.execSQL("DELETE FROM `matrixMeasurementAvailableBuildingPoints`");
      _db.execSQL("DELETE FROM `WorkingOrderStatusChange`");
      _db.execSQL("DELETE FROM `EntityStatus`");
      _db.execSQL("DELETE FROM `AvailableActions`");
      _db.execSQL("DELETE FROM `OversizesState`");
      _db.execSQL("DELETE FROM `OversizesStateAction`");
      _db.execSQL("DELETE FROM `OversizePostActions`");
      _db.execSQL("DELETE FROM `AttendanceReport`");
      // Without this mark, the endTransaction call in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws. This closes the transaction and, on older platforms, turns
      // enforcement back on, so a failure never leaves foreign keys disabled.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies the write-ahead log back into the main file. The returned cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when inTransaction returns false, and always outside the transaction, because SQLite
      // refuses VACUUM inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares. Room uses this
   * to check that every required converter was supplied when the database was built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the DAO implementation for its own list, so this map follows whatever the
    // DAO declares.
    _typeConvertersMap.put(UpdateNotesDaoRoom.class, UpdateNotesDaoRoom_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDaoRoom.class, UserDaoRoom_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatrixMeasurementDaoRoom.class, MatrixMeasurementDaoRoom_Impl.getRequiredConverters());
    _typeConvertersMap.put(WoStatusDao.class, WoStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EntityStatusDaoRoom.class, EntityStatusDaoRoom_Impl.getRequiredConverters());
    _typeConvertersMap.put(AvailableActionsDaoRoom.class, AvailableActionsDaoRoom_Impl.getRequiredConverters());
    _typeConvertersMap.put(OversizesDaoRoom.class, OversizesDaoRoom_Impl.getRequiredConverters());
    _typeConvertersMap.put(OversizePostActionsDaoRoom.class, OversizePostActionsDaoRoom_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttendanceReportDaoRoom.class, AttendanceReportDaoRoom_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set, so neither auto-migration here asks the builder for an AutoMigrationSpec
   * instance.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns the two steps in order, 13 to 14 and 14 to 15. A device still on version 13 runs both
   * in sequence to reach 15. The specs map is not consulted here.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[]{new AppDatabase_AutoMigration_13_14_Impl(),
        new AppDatabase_AutoMigration_14_15_Impl()});
  }

  /**
   * Double-checked lazy creation. The unlocked read returns at once after the first call, and the
   * second check inside the lock stops two threads that both saw null from each building a DAO.
   */
  @Override
  public UpdateNotesDaoRoom updateNotesDao() {
    if (cachedUpdateNotesDao != null) {
      return cachedUpdateNotesDao;
    } else {
      // Locks on the database object itself, so all DAO getters share one lock and wait on each
      // other only during first creation.
      synchronized(this) {
        if(cachedUpdateNotesDao == null) {
          // The DAO is constructed with this database, so it runs its queries through the open
          // helper and invalidation tracker set up above.
          cachedUpdateNotesDao = new UpdateNotesDaoRoom_Impl(this);
        }
        return cachedUpdateNotesDao;
      }
    }
  }

  /**
   * Same lazy pattern: one UserDaoRoom per database instance.
   */
  @Override
  public UserDaoRoom userDao() {
    if (cachedUserDao != null) {
      return cachedUserDao;
    } else {
      synchronized(this) {
        if(cachedUserDao == null) {
          cachedUserDao = new UserDaoRoom_Impl(this);
        }
        return cachedUserDao;
      }
    }
  }

  /**
   * Returns the shared MatrixMeasurementDaoRoom, creating it under the lock on first use.
   */
  @Override
  public MatrixMeasurementDaoRoom matrixMeasurementDao() {
    if (cachedMatrixMeasurementDao != null) {
      return cachedMatrixMeasurementDao;
    } else {
      synchronized(this) {
        if(cachedMatrixMeasurementDao == null) {
          cachedMatrixMeasurementDao = new MatrixMeasurementDaoRoom_Impl(this);
        }
        return cachedMatrixMeasurementDao;
      }
    }
  }

  /**
   * Returns the single WoStatusDao, creating it on first use.
   */
  @Override
  public WoStatusDao woStatusDao() {
    if (cachedWoStatusDao != null) {
      return cachedWoStatusDao;
    } else {
      synchronized(this) {
        if(cachedWoStatusDao == null) {
          cachedWoStatusDao = new WoStatusDao_Impl(this);
        }
        return cachedWoStatusDao;
      }
    }
  }

  /**
   * The first call builds the EntityStatusDaoRoom, and later calls reuse the cached instance.
   */
  @Override
  public EntityStatusDaoRoom entityStatusDao() {
    if (cachedEntityStatusDao != null) {
      return cachedEntityStatusDao;
    } else {
      synchronized(this) {
        if(cachedEntityStatusDao == null) {
          cachedEntityStatusDao = new EntityStatusDaoRoom_Impl(this);
        }
        return cachedEntityStatusDao;
      }
    }
  }

  /**
   * Returns the cached AvailableActionsDaoRoom, created on demand.
   */
  @Override
  public AvailableActionsDaoRoom availableActionsDao() {
    if (cachedAvailableActionsDao != null) {
      return cachedAvailableActionsDao;
    } else {
      synchronized(this) {
        if(cachedAvailableActionsDao == null) {
          cachedAvailableActionsDao = new AvailableActionsDaoRoom_Impl(this);
        }
        return cachedAvailableActionsDao;
      }
    }
  }

  /**
   * Returns the single OversizesDaoRoom for this database.
   */
  @Override
  public OversizesDaoRoom oversizesDao() {
    if (cachedOversizesDao != null) {
      return cachedOversizesDao;
    } else {
      synchronized(this) {
        if(cachedOversizesDao == null) {
          cachedOversizesDao = new OversizesDaoRoom_Impl(this);
        }
        return cachedOversizesDao;
      }
    }
  }

  /**
   * Backs the cachedOversizePostActionsDao field even though the method is named oversizesPostDao.
   */
  @Override
  public OversizePostActionsDaoRoom oversizesPostDao() {
    if (cachedOversizePostActionsDao != null) {
      return cachedOversizePostActionsDao;
    } else {
      synchronized(this) {
        if(cachedOversizePostActionsDao == null) {
          cachedOversizePostActionsDao = new OversizePostActionsDaoRoom_Impl(this);
        }
        return cachedOversizePostActionsDao;
      }
    }
  }

  /**
   * Last DAO getter. It builds AttendanceReportDaoRoom once and hands back the same object
   * afterwards.
   */
  @Override
  public AttendanceReportDaoRoom attendanceReportDao() {
    if (cachedAttendanceReportDao != null) {
      return cachedAttendanceReportDao;
    } else {
      synchronized(this) {
        if(cachedAttendanceReportDao == null) {
          cachedAttendanceReportDao = new AttendanceReportDaoRoom_Impl(this);
        }
        return cachedAttendanceReportDao;
      }
    }
  }
}
