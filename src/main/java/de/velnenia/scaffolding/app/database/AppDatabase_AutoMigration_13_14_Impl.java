/*
 * Room migration from schema version 13 to 14 that adds four columns to
 * matrixMeasurementAvailableParts, three nullable and one required.
 */
package de.velnenia.scaffolding.app.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_13_14_Impl extends Migration {
  public AppDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `matrixMeasurementAvailableParts` ADD COLUMN `decorationType` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `matrixMeasurementAvailableParts` ADD COLUMN `decorationLayer` INTEGER DEFAULT NULL");
    // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, so the DEFAULT
    // fills rows that already exist.
    db.execSQL("ALTER TABLE `matrixMeasurementAvailableParts` ADD COLUMN `abbreviation` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `matrixMeasurementAvailableParts` ADD COLUMN `decorationColor` TEXT DEFAULT NULL");
  }
}
