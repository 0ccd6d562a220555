/*
 * Room entity for an action offered in a state. Its key is id plus targetState, and stateId links
 * it to its parent state, so deleting that state also deletes the action.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "oversizes_dao_state_actions",
    indices = [
        Index("stateId"),
        Index("id"),
    ],
    primaryKeys = ["id", "targetState"],
    foreignKeys = [
        ForeignKey(
            entity = OversizesState::class,
            parentColumns = ["id"],
            childColumns = ["stateId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class OversizesStateAction(
    @ColumnInfo()
    val id: Long,
    val stateId: Long,
    val enumRaw: String,
    val targetState: String,
    val displayText: String,
    val setReportedQuantity: Boolean,
    val maxNumberOfWorkers: Int,
    val maxNumberOfCoWorkers: Int
) {
    // Actions are compared by their enum value only
    override fun equals(other: Any?): Boolean {
        // Equality ignores the primary key. Two actions with different id and targetState but the
        // same enumRaw compare equal, so a set keeps only one of them.
        return (other as? OversizesStateAction)?.enumRaw == enumRaw
    }

    override fun hashCode(): Int {
        return enumRaw.hashCode()
    }
}
