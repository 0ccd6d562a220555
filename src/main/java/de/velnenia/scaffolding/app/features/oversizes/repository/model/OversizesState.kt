/*
 * Room entity for a single state row keyed by id. The state column is indexed so that queries
 * filtering by state avoid a full table scan.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "oversizes_dao_states",
    indices = [Index("state")]
)
data class OversizesState(
    @PrimaryKey val id: Long,
    @ColumnInfo()val state: String,
    @ColumnInfo()val colorCode: String,
    @ColumnInfo()val displayText: String
)
