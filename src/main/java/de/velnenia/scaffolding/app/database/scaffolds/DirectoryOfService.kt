package de.velnenia.scaffolding.app.database.scaffolds

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id primary key is supplied by the caller, not generated. Items reference it through
 * directoryOfServicesId.
 */
@Entity(tableName = "dos_head")
data class DirectoryOfService(
    @PrimaryKey(autoGenerate = false)
    val id: Long = 0,
    val directoryNo: String = "",
    val directoryVersion: String = "",
    val directoryName: String = "",
    val description: String = "",
    val rawType: String = "",
    val pages: Int = 0
) {
  /**
   * Computed once at construction. Empty fields still leave their separating spaces.
   */
  val displayString = "$directoryName $directoryNo $directoryVersion $description"
}
