/*
 * Room entity that queues one action for several oversize ids, with an optional reported quantity
 * and lists of worker and co-worker ids. Leaving id at 0 lets Room assign it.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecord

@Entity(
    tableName = "oversizes_dao_post_actions",
)
class OversizePostActions(
    @PrimaryKey(autoGenerate = true)
    val id:Int = 0,
    val oversizeIds:List<String>,
    val action: PerformanceRecord.Action,
    val reportedQuantity:Double?=null,
    val reportedWorkers:List<Long> = emptyList(),
    val reportedCoWorkers:List<Long> = emptyList()
)
