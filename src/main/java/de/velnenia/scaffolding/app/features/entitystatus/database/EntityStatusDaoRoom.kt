/*
 * Binds EntityStatusDao to Room annotations, so the SQL and the conflict handling of each
 * operation come from what is declared here.
 */
package de.velnenia.scaffolding.app.features.entitystatus.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.entitystatus.model.EntityStatus

@Dao
interface EntityStatusDaoRoom : EntityStatusDao {

    @Query("SELECT * FROM EntityStatus WHERE relType = :type ORDER BY sortOrder")
    override suspend fun getAllFor(type: RelType): List<EntityStatus>

    /**
     * REPLACE makes a status that clashes with a stored row overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(vararg statuses: EntityStatus)

    @Delete
    override suspend fun delete(vararg statuses: EntityStatus)
}
