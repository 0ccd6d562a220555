/*
 * Room entity for a status entry keyed by id; equality and hashing use only id, so rows differing
 * just in text or color compare equal.
 */
package de.velnenia.scaffolding.app.features.entitystatus.model

import de.velnenia.scaffolding.app.database.documentation.RelType
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EntityStatus
	(
	@PrimaryKey var id: String,
	val relType: RelType?,
	val enumRaw: String,
	val displayText: String,
	val colorCode: String,
	val sortOrder: Int
) {
	override fun equals(other: Any?) = other is EntityStatus && other.id == id

	override fun hashCode() = id.hashCode()
}
