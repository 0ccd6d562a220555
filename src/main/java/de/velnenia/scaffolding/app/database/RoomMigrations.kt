/*
 * Defines the Room schema migrations that carry the SQLite database from version 1 to version 13,
 * one step per object, each running raw SQL through execSQL. Room can chain the registered steps
 * in version order, so each step starts from the schema the previous step leaves. Most steps only
 * add tables, and the CREATE TABLE IF NOT EXISTS form skips any table that is already present.
 * Step 6→7 drops a table, and step 8→9 rebuilds the cells table. Foreign keys tie cells to
 * measurements, and tie markers, anchors and building points to cells, each with cascading updates
 * and deletes.
 */
package de.velnenia.scaffolding.app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object RoomMigrations {

    /**
     * Adds user_weblink, where title and targetUrl are required and iconUrl and description may be
     * NULL.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {

        private val tableName = "user_weblink"

        override fun migrate(database: SupportSQLiteDatabase) {
            val statement =
                "CREATE TABLE IF NOT EXISTS `$tableName` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                        "`targetUrl` TEXT NOT NULL, `iconUrl` TEXT, `description` TEXT, " +
                        "PRIMARY KEY(`id`))"

            database.execSQL(statement)
        }
    }

    /**
     * Creates the matrix measurement schema: a measurement owns cells, and each cell owns markers
     * and anchors.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {

        private val measurementsTable = "matrixMeasurements"
        private val cellsTable = "matrixMeasurementCells"
        private val markersTable = "matrixMeasurementMarkers"
        private val anchorsTable = "matrixMeasurementAnchors"

        override fun migrate(database: SupportSQLiteDatabase) {
            // isPending defaults to 1, which is true in Room's 0/1 INTEGER encoding of Boolean, so
            // a row inserted without that column counts as pending.
            var statement =
                "CREATE TABLE IF NOT EXISTS `$measurementsTable` " +
                        "(`id` TEXT PRIMARY KEY NOT NULL, `orientation` TEXT NOT NULL, `rows` INTEGER NOT NULL" +
                        ", `columns` INTEGER NOT NULL, `isPending` INTEGER NOT NULL DEFAULT 1)"
            database.execSQL(statement)

            // The backticks let `index` be used as a column name even though it is an SQL keyword.
            // Changing or deleting a measurement id carries over to its cells through matrixId.
            statement =
                "CREATE TABLE IF NOT EXISTS `$cellsTable` " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index` INTEGER NOT NULL" +
                        ", `heightInCentimeters` INTEGER NOT NULL, `widthInCentimeters` INTEGER NOT NULL" +
                        ", `isMounted` INTEGER NOT NULL, `matrixId` TEXT NOT NULL, FOREIGN KEY" +
                        "(`matrixId`) REFERENCES `$measurementsTable`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
            database.execSQL(statement)

            // Indexes the foreign-key column under Room's index_<table>_<column> naming, so
            // cascades and lookups by matrixId need not scan the whole cells table.
            statement = "CREATE INDEX IF NOT EXISTS `index_${cellsTable}_matrixId` ON `$cellsTable` (`matrixId`)"
            database.execSQL(statement)

            // Markers point at cells, which gives a cascade chain: deleting a measurement removes
            // its cells, and removing those cells removes their markers.
            statement =
                "CREATE TABLE IF NOT EXISTS `$markersTable` " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachedTo` TEXT NOT NULL" +
                        ", `value` INTEGER NOT NULL, `isDisabled` INTEGER NOT NULL" +
                        ", `cellId` INTEGER NOT NULL, FOREIGN KEY" +
                        "(`cellId`) REFERENCES `$cellsTable`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
            database.execSQL(statement)
            statement = "CREATE INDEX IF NOT EXISTS `index_${markersTable}_cellId` ON `$markersTable` (`cellId`)"
            database.execSQL(statement)

            // Anchors follow the marker layout and add a type code, a height and a checked flag,
            // cascading with their cell in the same way.
            statement =
                "CREATE TABLE IF NOT EXISTS `$anchorsTable` " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachedTo` TEXT NOT NULL" +
                        ", `type` INTEGER NOT NULL, `heightInCentimeters` INTEGER NOT NULL" +
                        ", `isDisabled` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL" +
                        ", `cellId` INTEGER NOT NULL, FOREIGN KEY" +
                        "(`cellId`) REFERENCES `$cellsTable`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
            database.execSQL(statement)
            statement = "CREATE INDEX IF NOT EXISTS `index_${anchorsTable}_cellId` ON `$anchorsTable` (`cellId`)"
            database.execSQL(statement)
        }
    }

    /**
     * Adds two lookup tables with caller-supplied integer ids, each recording a title and what the
     * entry is attachable to.
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {

        private val availableAnchorsTable = "matrixMeasurementAvailableAnchors"
        private val availablePartsTable = "matrixMeasurementAvailableParts"

        override fun migrate(database: SupportSQLiteDatabase) {
            var statement =
                "CREATE TABLE IF NOT EXISTS `$availableAnchorsTable` " +
                        "(`id` INTEGER NOT NULL, `title` TEXT NOT NULL" +
                        ", `attachableTo` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            database.execSQL(statement)

            statement =
                "CREATE TABLE IF NOT EXISTS `$availablePartsTable` " +
                        "(`id` INTEGER NOT NULL, `title` TEXT NOT NULL" +
                        ", `attachableTo` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            database.execSQL(statement)
        }
    }

    /**
     * WorkerInfo is keyed by a text id and stores a progress count next to the total amount of
     * work.
     */
    val MIGRATION_4_5 = object : Migration(4, 5) {

        private val tableName = "WorkerInfo"

        override fun migrate(database: SupportSQLiteDatabase) {
            val statement =
                "CREATE TABLE IF NOT EXISTS `$tableName` (" +
                        "`id` TEXT NOT NULL, " +
                        "`tag` TEXT NOT NULL, " +
                        "`progress` INTEGER NOT NULL, " +
                        "`amountOfWork` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            database.execSQL(statement)
        }
    }

    /**
     * AUTOINCREMENT on the last column means SQLite never hands out the id of a deleted row again.
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {

        private val tableName = "WorkingOrderStatusChange"

        override fun migrate(database: SupportSQLiteDatabase) {
            val statement =
                "CREATE TABLE IF NOT EXISTS `$tableName` (" +
                        "`timestamp` TEXT NOT NULL, " +
                        "`action` TEXT NOT NULL, " +
                        "`woIds` TEXT NOT NULL, " +
                        "`isPending` INTEGER NOT NULL, " +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                        ")"
            database.execSQL(statement)
        }
    }

    val MIGRATION_6_7 = object : Migration(6, 7) {

        private val tableName = "WorkerInfo"

        override fun migrate(database: SupportSQLiteDatabase) {
            // Removes the WorkerInfo table from step 4→5 together with its rows. Without IF
            // EXISTS, SQLite raises an error and this step fails if the table is absent.
            val statement = "DROP TABLE $tableName"
            database.execSQL(statement)
        }
    }

    /**
     * Only relType is nullable here; every other column, including the sortOrder integer, is
     * required.
     */
    val MIGRATION_7_8 = object : Migration(7, 8) {

        private val tableName = "EntityStatus"

        override fun migrate(database: SupportSQLiteDatabase) {
            val statement =
                "CREATE TABLE IF NOT EXISTS `$tableName` (" +
                        "`id` TEXT NOT NULL, " +
                        "`relType` TEXT, " +
                        "`enumRaw` TEXT NOT NULL, " +
                        "`displayText` TEXT NOT NULL, " +
                        "`colorCode` TEXT NOT NULL, " +
                        "`sortOrder` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            database.execSQL(statement)
        }
    }

    /**
     * The cells table is rebuilt instead of altered: existing cell rows, ids included, are copied
     * into a new table that then replaces the old one. Through the cascades, markers and anchors
     * tied to those cells are deleted if foreign keys are enforced while the old table is dropped.
     */
    val MIGRATION_8_9 = object : Migration(8, 9) {

        private val cellsTable = "matrixMeasurementCells"

        override fun migrate(database: SupportSQLiteDatabase) {
            // The replacement table adds a required displayIndex and a nullable originIndex. Its
            // foreign key names matrixMeasurements directly instead of through a field.
            var statement =
                "CREATE TABLE IF NOT EXISTS `${cellsTable}_new` " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index` INTEGER NOT NULL" +
                        ", `displayIndex` INTEGER NOT NULL, `originIndex` INTEGER, `heightInCentimeters` INTEGER NOT NULL" +
                        ", `widthInCentimeters` INTEGER NOT NULL" +
                        ", `isMounted` INTEGER NOT NULL, `matrixId` TEXT NOT NULL, FOREIGN KEY" +
                        "(`matrixId`) REFERENCES `matrixMeasurements`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
            database.execSQL(statement)

            // Copies every cell with its id, so any cellId value still resolves to the same cell
            // after the swap. displayIndex is seeded from index and originIndex is left NULL: a
            // cell with index 3 becomes index 3, displayIndex 3, originIndex NULL. This step must
            // run before the DROP, or the rows are lost.
            statement =
                "INSERT INTO `${cellsTable}_new` (`id`, `index`, `displayIndex`, `originIndex`" +
                        ", `heightInCentimeters`, `widthInCentimeters`, `isMounted`, `matrixId`) " +
                        "SELECT `id`, `index`, `index`, NULL, `heightInCentimeters`, `widthInCentimeters`" +
                        ", `isMounted`, `matrixId` FROM `$cellsTable`"
            database.execSQL(statement)

            // Dropping the old table also drops its matrixId index and frees the name for the
            // rename that follows.
            statement = "DROP TABLE $cellsTable"
            database.execSQL(statement)

            // The rename comes last so the rebuilt table takes the name that existing queries use.
            statement = "ALTER TABLE `${cellsTable}_new` RENAME TO `$cellsTable`"
            database.execSQL(statement)

            // Recreates the index that the DROP removed; under the renamed table it gets the same
            // name as before.
            statement = "CREATE INDEX IF NOT EXISTS `index_${cellsTable}_matrixId` ON `$cellsTable` (`matrixId`)"
            database.execSQL(statement)
        }
    }

    /**
     * AvailableActions is keyed by a text id, and apiCallToFire is its only nullable column.
     */
    val MIGRATION_9_10 = object : Migration(9, 10) {

        private val tableName = "AvailableActions"

        override fun migrate(database: SupportSQLiteDatabase) {
            val statement =
                "CREATE TABLE IF NOT EXISTS `$tableName` (" +
                        "`id` TEXT NOT NULL, " +
                        "`enumString` TEXT NOT NULL, " +
                        "`description` TEXT NOT NULL, " +
                        "`displayText` TEXT NOT NULL, " +
                        "`apiCallToFire` TEXT, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            database.execSQL(statement)
        }
    }

    val MIGRATION_10_11 = object : Migration(10, 11) {

        private val oversizesStateTable = "OversizesState"
        private val oversizesStateActionTable = "OversizesStateAction"
        private val oversizePostActionsTable = "OversizePostActions"

        override fun migrate(database: SupportSQLiteDatabase) {
            // States use caller-supplied integer ids, which the action table below refers to.
            val statement1 =
                "CREATE TABLE IF NOT EXISTS `$oversizesStateTable` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`state` TEXT NOT NULL, " +
                        "`colorCode` TEXT NOT NULL, " +
                        "`displayText` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            database.execSQL(statement1)

            // Each action points to a state through stateId and is deleted or re-keyed with that
            // state. The reference spells out OversizesState instead of using the field, so both
            // must name the same table.
            val statement2 =
                "CREATE TABLE IF NOT EXISTS `$oversizesStateActionTable` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`stateId` INTEGER NOT NULL, " +
                        "`enumRaw` TEXT NOT NULL, " +
                        "`targetState` TEXT NOT NULL, " +
                        "`displayText` TEXT NOT NULL, " +
                        "`setReportedQuantity` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`), " +
                        "FOREIGN KEY(`stateId`) REFERENCES `OversizesState`(`id`) ON UPDATE CASCADE ON DELETE CASCADE " +
                        ")"
            database.execSQL(statement2)

            val statement3 = "CREATE INDEX IF NOT EXISTS `index_${oversizesStateActionTable}_stateId` ON `$oversizesStateActionTable` (`stateId`)"
            database.execSQL(statement3)

            // reportedQuantity is a nullable REAL, so fractional quantities can be stored, and ids
            // come from AUTOINCREMENT.
            val statement4 =
                "CREATE TABLE IF NOT EXISTS `$oversizePostActionsTable` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`oversizeIds` TEXT NOT NULL, " +
                        "`reportedQuantity` REAL, " +
                        "`action` TEXT NOT NULL" +
                        ")"
            database.execSQL(statement4)
        }
    }

    val MIGRATION_11_12 = object : Migration(11, 12) {

        private val tableName = "AttendanceReport"

        override fun migrate(database: SupportSQLiteDatabase) {
            // registrationTime and colorCode may be NULL, expirationTime is required, and both
            // times are stored as TEXT.
            val statement =
                "CREATE TABLE IF NOT EXISTS `$tableName` (" +
                        "`id` TEXT NOT NULL, " +
                        "`employeeNo` INTEGER NOT NULL, " +
                        "`projectNo` INTEGER NOT NULL, " +
                        "`registrationTime` TEXT, " +
                        "`expirationTime` TEXT NOT NULL, " +
                        "`stateRaw` TEXT NOT NULL, " +
                        "`colorCode` TEXT, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            database.execSQL(statement)
        }
    }

    val MIGRATION_12_13 = object : Migration(12, 13) {

        private val availableBuildingPointsTable = "matrixMeasurementAvailableBuildingPoints"
        private val buildingPointsTable = "matrixMeasurementBuildingPoints"

        override fun migrate(database: SupportSQLiteDatabase) {
            var statement =
                "CREATE TABLE IF NOT EXISTS `$availableBuildingPointsTable` " +
                        "(`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `abbreviation` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            database.execSQL(statement)

            // Building points belong to rows of matrixMeasurementCells, the table rebuilt in step
            // 8→9, and are removed with their cell through the cascade.
            statement =
                "CREATE TABLE IF NOT EXISTS `$buildingPointsTable` " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL" +
                        ", `heightInCentimeters` INTEGER NOT NULL, `widthInCentimeters` INTEGER NOT NULL" +
                        ", `connectionOrder` INTEGER NOT NULL" +
                        ", `cellId` INTEGER NOT NULL, FOREIGN KEY" +
                        "(`cellId`) REFERENCES `matrixMeasurementCells`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
            database.execSQL(statement)

            statement = "CREATE INDEX IF NOT EXISTS `index_${buildingPointsTable}_cellId` ON `$buildingPointsTable` (`cellId`)"
            database.execSQL(statement)
        }
    }
}
