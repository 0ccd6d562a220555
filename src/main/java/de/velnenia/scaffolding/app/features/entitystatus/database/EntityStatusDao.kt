/*
 * Declares suspending access to stored EntityStatus rows: a read filtered by RelType, plus an
 * insert and a delete that each accept any number of statuses in one call.
 */
package de.velnenia.scaffolding.app.features.entitystatus.database

import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.entitystatus.model.EntityStatus

/**
 * Stored statuses of one entity type; the repository reads and replaces them through this.
 */
interface EntityStatusDao {

    suspend fun getAllFor(type: RelType): List<EntityStatus>

    suspend fun insert(vararg statuses: EntityStatus)

    suspend fun delete(vararg statuses: EntityStatus)
}
