/*
 * Room migration from schema version 14 to 15 that adds two text columns to OversizePostActions
 * and two integer counts to OversizesStateAction.
 */
package de.velnenia.scaffolding.app.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_14_15_Impl extends Migration {
  public AppDatabase_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `OversizePostActions` ADD COLUMN `reportedWorkers` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `OversizePostActions` ADD COLUMN `reportedCoWorkers` TEXT NOT NULL DEFAULT ''");
    // Both count columns are NOT NULL, so SQLite needs the default; existing rows start with 0.
    db.execSQL("ALTER TABLE `OversizesStateAction` ADD COLUMN `maxNumberOfWorkers` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `OversizesStateAction` ADD COLUMN `maxNumberOfCoWorkers` INTEGER NOT NULL DEFAULT 0");
  }
}
