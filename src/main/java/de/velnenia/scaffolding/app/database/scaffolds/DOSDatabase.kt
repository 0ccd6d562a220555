/*
 * Declares the Room database for service directories, their items and an FTS4 index over the
 * items, and returns one cached instance built on the application context.
 */
package de.velnenia.scaffolding.app.database.scaffolds

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
  entities = [
    DirectoryOfService::class,
    DirectoryOfServiceItem::class,
    DirectoryOfServiceItemFts::class
  ],
  version = 4
)
abstract class DOSDatabase: RoomDatabase() {
  abstract fun dosDao(): DOSDao

  companion object {
    @Volatile
    private var instance: DOSDatabase? = null
    fun getDatabase(context: Context): DOSDatabase {
      if (instance == null) {
        synchronized(this) {
          // With fallbackToDestructiveMigration, Room drops and recreates the tables when the
          // stored schema version differs from 4 and no migration exists, losing the stored data.
          instance = Room.databaseBuilder(
            context.applicationContext,
            DOSDatabase::class.java,
            "dos_db"
          ).fallbackToDestructiveMigration().build()
        }
      }
      return instance!!
    }
  }
}
