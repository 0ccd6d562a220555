/*
 * JSON shape of one status. mapped turns it into an EntityStatus, attaching the given RelType and
 * storing the Int argument as sortOrder, so passing 2 gives sortOrder 2.
 */
package de.velnenia.scaffolding.app.features.entitystatus.model

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.MapperWithTwoArgs
import de.velnenia.scaffolding.app.database.documentation.RelType

@JsonClass(generateAdapter = true)
data class EntityStatusResponse(val colorCode: String, val displayText: String, val enum: String, val id: String) :
	MapperWithTwoArgs<EntityStatus, RelType, Int> {
	override fun mapped(
		first: RelType,
		i: Int
	) =
		EntityStatus(
			id = id,
			relType = first,
			enumRaw = enum,
			displayText = displayText,
			colorCode = colorCode,
			sortOrder = i
		)
}
