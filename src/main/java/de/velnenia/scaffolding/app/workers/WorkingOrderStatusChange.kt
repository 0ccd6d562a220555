/*
 * A Room row for one status action queued against a list of working-order ids. The list is stored
 * through StringListConverter, and new rows start pending with id 0, so Room assigns the key.
 */
package de.velnenia.scaffolding.app.workers

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.velnenia.scaffolding.app.features.availableActions.typeconverters.StringListConverter

@Entity
@TypeConverters(StringListConverter::class)
data class WorkingOrderStatusChange(
    val timestamp: String,
    val action: String,
    val woIds: List<String>,
    val isPending: Boolean = true,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L
)
