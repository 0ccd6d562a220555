/*
 * Room relation result that pairs a state with every action row whose stateId equals that state's
 * id.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.model

import androidx.room.Embedded
import androidx.room.Relation

data class OversizesStateWithActions(
    @Embedded val state: OversizesState,
    @Relation(parentColumn = "id", entityColumn = "stateId")
    val actions: List<OversizesStateAction>
)
