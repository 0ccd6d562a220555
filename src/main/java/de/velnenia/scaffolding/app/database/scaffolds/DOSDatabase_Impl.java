/*
 * Builds and maintains the Room-backed SQLite schema for service directories: a head table, an
 * item table that references it with cascading deletes, and an FTS4 full-text index over two item
 * columns that triggers keep current. createOpenHelper hands a delegate to RoomOpenHelper, which
 * calls createAllTables on a fresh file, the pre- and post-migrate hooks around migrations,
 * onValidateSchema to compare the live schema with the expected one, and onOpen on every open.
 * createInvalidationTracker tells Room which tables to observe, clearAllTables empties all three
 * tables, and dosDao lazily hands out one shared DAO bound to this database.
 */
package de.velnenia.scaffolding.app.database.scaffolds;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every table named in createAllTables also appears in dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a schema change has to touch all of them
 * consistently.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DOSDatabase_Impl extends DOSDatabase {
  // Volatile so that the unsynchronized fast-path read in dosDao sees a fully constructed instance
  // published by another thread.
  private volatile DOSDao _dOSDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The argument 1 is the schema version this delegate describes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // All seven columns are NOT NULL, matching the seven entries checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dos_head` (`id` INTEGER NOT NULL, `directoryNo` TEXT NOT NULL, `directoryVersion` TEXT NOT NULL, `directoryName` TEXT NOT NULL, `description` TEXT NOT NULL, `rawType` TEXT NOT NULL, `pages` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Item rows reference dos_head.id with ON DELETE CASCADE, so deleting a head row removes
        // its items, but only while foreign-key enforcement is on (see onOpen).
        db.execSQL("CREATE TABLE IF NOT EXISTS `dos_item` (`directoryOfServicesId` INTEGER NOT NULL, `serviceNo` TEXT NOT NULL, `customerNo` TEXT NOT NULL, `surchargeCalculationOption` TEXT NOT NULL, `description` TEXT NOT NULL, `quotationText` TEXT NOT NULL, `measuringUnitKey` TEXT NOT NULL, `unitPrice` TEXT NOT NULL, `unitPriceRent` TEXT NOT NULL, `id` TEXT NOT NULL, `directoryOfServicesName` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`directoryOfServicesId`) REFERENCES `dos_head`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign-key column, so cascades and lookups by head id need not scan all of
        // dos_item.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_dos_item_directoryOfServicesId` ON `dos_item` (`directoryOfServicesId`)");
        // External-content FTS4 table: it keeps only the full-text index for serviceNo and
        // description and reads row contents from dos_item, with docid equal to dos_item's
        // implicit rowid, not its TEXT id.
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `dos_item_fts` USING FTS4(`serviceNo` TEXT NOT NULL, `description` TEXT NOT NULL, content=`dos_item`)");
        // The four triggers keep the index in step: before an update or delete the old row's entry
        // is removed by rowid, and after an update or insert the new values are indexed, so an
        // update is a delete followed by an insert.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_dos_item_fts_BEFORE_UPDATE BEFORE UPDATE ON `dos_item` BEGIN DELETE FROM `dos_item_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_dos_item_fts_BEFORE_DELETE BEFORE DELETE ON `dos_item` BEGIN DELETE FROM `dos_item_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_dos_item_fts_AFTER_UPDATE AFTER UPDATE ON `dos_item` BEGIN INSERT INTO `dos_item_fts`(`docid`, `serviceNo`, `description`) VALUES (NEW.`rowid`, NEW.`serviceNo`, NEW.`description`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_dos_item_fts_AFTER_INSERT AFTER INSERT ON `dos_item` BEGIN INSERT INTO `dos_item_fts`(`docid`, `serviceNo`, `description`) VALUES (NEW.`rowid`, NEW.`serviceNo`, NEW.`description`); END");
        // room_master_table holds one row with fixed id 42 storing the identity hash; INSERT OR
        // REPLACE overwrites that row rather than adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23f347d60598a1c8bda6899cc33a0f4d')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // SQLite drops a table's indexes and triggers together with it; registered callbacks are
        // told about the destructive migration only after all three drops.
        db.execSQL("DROP TABLE IF EXISTS `dos_head`");
        db.execSQL("DROP TABLE IF EXISTS `dos_item`");
        db.execSQL("DROP TABLE IF EXISTS `dos_item_fts`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Restores the triggers onPreMigrate dropped; these statements must stay identical to
        // those in createAllTables so a migrated file ends up with the same triggers as a fresh
        // one.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_dos_item_fts_BEFORE_UPDATE BEFORE UPDATE ON `dos_item` BEGIN DELETE FROM `dos_item_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_dos_item_fts_BEFORE_DELETE BEFORE DELETE ON `dos_item` BEGIN DELETE FROM `dos_item_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_dos_item_fts_AFTER_UPDATE AFTER UPDATE ON `dos_item` BEGIN INSERT INTO `dos_item_fts`(`docid`, `serviceNo`, `description`) VALUES (NEW.`rowid`, NEW.`serviceNo`, NEW.`description`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_dos_item_fts_AFTER_INSERT AFTER INSERT ON `dos_item` BEGIN INSERT INTO `dos_item_fts`(`docid`, `serviceNo`, `description`) VALUES (NEW.`rowid`, NEW.`serviceNo`, NEW.`description`); END");
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops the FTS content-sync triggers before migration steps run, so statements that
        // change dos_item do not touch dos_item_fts through them; onPostMigrate recreates them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column gives name, SQL type, NOT NULL flag and primary-key position (1 for the key
        // column, 0 otherwise) with no default; the map is compared with what TableInfo.read finds
        // in the file.
        final HashMap<String, TableInfo.Column> _columnsDosHead = new HashMap<String, TableInfo.Column>(7);
        _columnsDosHead.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDosHead.put("directoryNo", new TableInfo.Column("directoryNo", "TEXT", true, 0, null, 1));
        _columnsDosHead.put("directoryVersion", new TableInfo.Column("directoryVersion", "TEXT", true, 0, null, 1));
        _columnsDosHead.put("directoryName", new TableInfo.Column("directoryName", "TEXT", true, 0, null, 1));
        _columnsDosHead.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsDosHead.put("rawType", new TableInfo.Column("rawType", "TEXT", true, 0, null, 1));
        _columnsDosHead.put("pages", new TableInfo.Column("pages", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDosHead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDosHead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDosHead = new TableInfo("dos_head", _columnsDosHead, _foreignKeysDosHead, _indicesDosHead);
        final TableInfo _existingDosHead = TableInfo.read(db, "dos_head");
        // Tables are checked in the order dos_head, dos_item, dos_item_fts; the first mismatch
        // returns a failed result whose message shows expected and found definitions, and later
        // tables are not checked.
        if (!_infoDosHead.equals(_existingDosHead)) {
          return new RoomOpenHelper.ValidationResult(false, "dos_head(de.velnenia.scaffolding.app.database.scaffolds.DirectoryOfService).\n"
                  + " Expected:\n" + _infoDosHead + "\n"
                  + " Found:\n" + _existingDosHead);
        }
        final HashMap<String, TableInfo.Column> _columnsDosItem = new HashMap<String, TableInfo.Column>(11);
        _columnsDosItem.put("directoryOfServicesId", new TableInfo.Column("directoryOfServicesId", "INTEGER", true, 0, null, 1));
        _columnsDosItem.put("serviceNo", new TableInfo.Column("serviceNo", "TEXT", true, 0, null, 1));
        _columnsDosItem.put("customerNo", new TableInfo.Column("customerNo", "TEXT", true, 0, null, 1));
        _columnsDosItem.put("surchargeCalculationOption", new TableInfo.Column("surchargeCalculationOption", "TEXT", true, 0, null, 1));
        _columnsDosItem.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsDosItem.put("quotationText", new TableInfo.Column("quotationText", "TEXT", true, 0, null, 1));
        _columnsDosItem.put("measuringUnitKey", new TableInfo.Column("measuringUnitKey", "TEXT", true, 0, null, 1));
        _columnsDosItem.put("unitPrice", new TableInfo.Column("unitPrice", "TEXT", true, 0, null, 1));
        _columnsDosItem.put("unitPriceRent", new TableInfo.Column("unitPriceRent", "TEXT", true, 0, null, 1));
        // Here the primary key is the TEXT id, unlike the INTEGER id of dos_head.
        _columnsDosItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDosItem.put("directoryOfServicesName", new TableInfo.Column("directoryOfServicesName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDosItem = new HashSet<TableInfo.ForeignKey>(1);
        // Expects on-delete CASCADE and on-update NO ACTION from directoryOfServicesId to
        // dos_head.id, as in the CREATE TABLE clause.
        _foreignKeysDosItem.add(new TableInfo.ForeignKey("dos_head", "CASCADE", "NO ACTION",Arrays.asList("directoryOfServicesId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDosItem = new HashSet<TableInfo.Index>(1);
        // Non-unique ascending index whose name must equal the one created in createAllTables, or
        // validation fails.
        _indicesDosItem.add(new TableInfo.Index("index_dos_item_directoryOfServicesId", false, Arrays.asList("directoryOfServicesId"), Arrays.asList("ASC")));
        final TableInfo _infoDosItem = new TableInfo("dos_item", _columnsDosItem, _foreignKeysDosItem, _indicesDosItem);
        final TableInfo _existingDosItem = TableInfo.read(db, "dos_item");
        if (!_infoDosItem.equals(_existingDosItem)) {
          return new RoomOpenHelper.ValidationResult(false, "dos_item(de.velnenia.scaffolding.app.database.scaffolds.DirectoryOfServiceItem).\n"
                  + " Expected:\n" + _infoDosItem + "\n"
                  + " Found:\n" + _existingDosItem);
        }
        final HashSet<String> _columnsDosItemFts = new HashSet<String>(2);
        _columnsDosItemFts.add("serviceNo");
        _columnsDosItemFts.add("description");
        // FTS tables are compared by column set and by options taken from this CREATE statement,
        // so the string must match the one in createAllTables.
        final FtsTableInfo _infoDosItemFts = new FtsTableInfo("dos_item_fts", _columnsDosItemFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `dos_item_fts` USING FTS4(`serviceNo` TEXT NOT NULL, `description` TEXT NOT NULL, content=`dos_item`)");
        final FtsTableInfo _existingDosItemFts = FtsTableInfo.read(db, "dos_item_fts");
        if (!_infoDosItemFts.equals(_existingDosItemFts)) {
          return new RoomOpenHelper.ValidationResult(false, "dos_item_fts(de.velnenia.scaffolding.app.database.scaffolds.DirectoryOfServiceItemFts).\n"
                  + " Expected:\n" + _infoDosItemFts + "\n"
                  + " Found:\n" + _existingDosItemFts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "23f347d60598a1c8bda6899cc33a0f4d", "961591d822f78c0fef6db562a6cbe7d3");
    // The SQLite configuration carries the database name and the RoomOpenHelper callback; the
    // factory from the Room configuration produces the helper that actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // Maps the FTS table to its content table, so observers of queries on dos_item_fts are also
    // notified when dos_item changes; no views are tracked.
    _shadowTablesMap.put("dos_item_fts", "dos_item");
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dos_head", "dos_item", "dos_item_fts");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting every row and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API 21 foreign keys are deferred inside the transaction; older versions switch them off
    // instead, which must happen before beginTransaction because SQLite ignores changes to
    // foreign_keys inside a transaction.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // With deferral, foreign-key violations are checked only at commit instead of after each
        // DELETE.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys on, deleting heads cascades to their items; the explicit dos_item delete
      // covers API levels below 21, where enforcement is off, and its triggers clear the matching
      // FTS entries.
      _db.execSQL("DELETE FROM `dos_head`");
      _db.execSQL("DELETE FROM `dos_item`");
      _db.execSQL("DELETE FROM `dos_item_fts`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE throws; the transaction commits only if setTransactionSuccessful was
      // reached.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still has an
      // outer transaction open and the one above was only nested.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes DOSDao_Impl needs, so Room can check when the database is built
    // that each was supplied.
    _typeConvertersMap.put(DOSDao.class, DOSDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Auto-migration is not used: this method and getAutoMigrations both return empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public DOSDao dosDao() {
    // Double-checked locking: a non-null first read returns without locking, and the second check
    // inside synchronized(this) keeps two threads from each creating a DAO, so every caller gets
    // the same instance.
    if (_dOSDao != null) {
      return _dOSDao;
    } else {
      synchronized(this) {
        if(_dOSDao == null) {
          _dOSDao = new DOSDao_Impl(this);
        }
        return _dOSDao;
      }
    }
  }
}
