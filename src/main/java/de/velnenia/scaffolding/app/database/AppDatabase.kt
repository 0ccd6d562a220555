/*
 * Defines the Room database that exposes each feature's DAO and creates it under the file name
 * app_database, upgrading older schema versions through a chain of migrations. A Koin module binds
 * it as a single, so injected users receive the object built by getDatabase, which caches it in
 * INSTANCE.
 */
package de.velnenia.scaffolding.app.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesDaoRoom
import de.velnenia.scaffolding.app.features.attendanceReport.database.AttendanceReportDaoRoom
import de.velnenia.scaffolding.app.features.availableActions.database.AvailableActionsDaoRoom
import de.velnenia.scaffolding.app.features.entitystatus.database.EntityStatusDaoRoom
import de.velnenia.scaffolding.app.features.matrixmeasurement.database.MatrixMeasurementDaoRoom
import de.velnenia.scaffolding.app.features.oversizes.repository.dao.OversizePostActionsDaoRoom
import de.velnenia.scaffolding.app.features.oversizes.repository.dao.OversizesDaoRoom
import de.velnenia.scaffolding.app.features.user.UserDaoRoom
import de.velnenia.scaffolding.app.workers.WoStatusDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Room generates the concrete subclass and the bodies of these DAO accessors.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun attendanceReportDao(): AttendanceReportDaoRoom

    abstract fun entityStatusDao(): EntityStatusDaoRoom

    abstract fun availableActionsDao(): AvailableActionsDaoRoom

    abstract fun matrixMeasurementDao(): MatrixMeasurementDaoRoom

    abstract fun oversizesDao(): OversizesDaoRoom

    abstract fun oversizesPostDao(): OversizePostActionsDaoRoom

    abstract fun updateNotesDao(): UpdateNotesDaoRoom

    abstract fun userDao(): UserDaoRoom

    abstract fun woStatusDao(): WoStatusDao

    companion object {
        /**
         * Koin calls getDatabase once for this single and reuses the result for every injection.
         */
        val module: Module = module {
            single {
                AppDatabase.getDatabase(
                    this.androidContext()
                )
            }
        }

        /**
         * Volatile makes a value stored by one thread visible to readers that check it before
         * taking the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(ctx: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Uses the application context so the database does not hold on to an activity.
                // Migrations run in sequence, so a file at version 3 passes through 3→4 and on up
                // to 12→13 when opened; a version with no migration path makes Room fail to open.
                Room.databaseBuilder(
                    ctx.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                ).addMigrations(
                    RoomMigrations.MIGRATION_1_2,
                    RoomMigrations.MIGRATION_2_3,
                    RoomMigrations.MIGRATION_3_4,
                    RoomMigrations.MIGRATION_4_5,
                    RoomMigrations.MIGRATION_5_6,
                    RoomMigrations.MIGRATION_6_7,
                    RoomMigrations.MIGRATION_7_8,
                    RoomMigrations.MIGRATION_8_9,
                    RoomMigrations.MIGRATION_9_10,
                    RoomMigrations.MIGRATION_10_11,
                    RoomMigrations.MIGRATION_11_12,
                    RoomMigrations.MIGRATION_12_13
                ).build().also { INSTANCE = it }
            }
    }
}
