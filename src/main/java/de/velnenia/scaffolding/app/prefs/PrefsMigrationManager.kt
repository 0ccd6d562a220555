/*
 * Brings the stored preference schema up to version 3 by running registered migrations one step at
 * a time. migrateUserPrefs reads the current version from its own store, and applyMigrations walks
 * each adjacent pair of versions. findMigration picks the migration that reports itself
 * applicable, and saveVersion records progress after every step.
 */
package de.velnenia.scaffolding.app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import de.velnenia.scaffolding.app.prefs.migrations.Migrations
import de.velnenia.scaffolding.app.prefs.migrations.PrefsMigration
import timber.log.Timber

object PrefsMigrationManager {
    private val migrations: List<PrefsMigration> = listOf(
        Migrations.MIGRATION_1_2,
        Migrations.MIGRATION_2_3
    )

    fun migrateUserPrefs(context: Context) {
        val prefs = context.getSharedPreferences("version_preferences", Context.MODE_PRIVATE)
                ?: return

        // A missing version reads as 1, so every migration runs on a store that never recorded
        // one.
        applyMigrations(version = prefs.getInt("version", 1), prefs = prefs)
    }

    private fun applyMigrations(version: Int, prefs: SharedPreferences) {
        val newVersion = 3

        Timber.e("Preferences version: $newVersion")
        if (version >= newVersion)
            return

        // Step through every intermediate version one at a time
        val versionPairs = (version..newVersion).windowed(2)
        // Example: starting at version 1, the range 1..3 windows into [1,2] and [2,3], applied in
        // that order. The version is committed after each step, so an interrupted run resumes
        // after the last finished step.
        versionPairs.forEach { versionPair ->
            val oldVersion = versionPair[0]
            val newVersionInPair = versionPair[1]
            Timber.e("Applying migration: $oldVersion -> $newVersionInPair")
            findMigration(oldVersion, newVersionInPair).apply()
            saveVersion(prefs, newVersionInPair)
        }
    }

    private fun findMigration(oldVersion: Int, newVersion: Int): PrefsMigration {
        val migration = migrations.find { it.isApplicable(oldVersion, newVersion) }
        // Throws when no registered migration fits a step, which stops all later steps.
        return migration
                ?: throw RuntimeException("No preference migration provided for $oldVersion -> $newVersion")
    }

    private fun saveVersion(prefs: SharedPreferences, version: Int) {
        prefs.edit(commit = true) {
            putInt("version", version)
        }
    }
}
