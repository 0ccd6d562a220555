/*
 * Room DAO that reads and writes states together with their actions. Each array override splits
 * its bundles into one flat list of states and one flat list of actions, and passes them to the
 * matching vararg Room method, states before actions.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesState
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateAction
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateWithActions

@Dao
interface OversizesDaoRoom : OversizesDao {
    /**
     * Room loads the action lists with a second query, and the transaction keeps both reads on one
     * consistent snapshot.
     */
    @Transaction
    @Query("SELECT * FROM oversizes_dao_states")
    override suspend fun getAllStates(): List<OversizesStateWithActions>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg states:OversizesState)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg actions:OversizesStateAction)
    @Transaction
    override suspend fun insert(stateWithActions:Array<OversizesStateWithActions>) {
        // States are written first because each action's stateId must point to an existing state
        // row under the foreign key.
        insert(*stateWithActions.map{it.state}.toTypedArray())
        insert(*stateWithActions.flatMap{it.actions}.toTypedArray())
    }
    @Delete
    suspend fun remove(vararg states:OversizesState)
    @Delete
    suspend fun remove(vararg actions:OversizesStateAction)
    override suspend fun remove(stateWithActions:Array<OversizesStateWithActions>) {
        remove(*stateWithActions.map{it.state}.toTypedArray())
        remove(*stateWithActions.flatMap{it.actions}.toTypedArray())
    }
}
