/*
 * Room access to queued working-order status changes: it reads pending rows, writes rows with
 * replace-on-conflict, and drops single woIds from a stored row.
 */
package de.velnenia.scaffolding.app.workers

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface WoStatusDao {
    @Query("SELECT * FROM workingorderstatuschange WHERE isPending = 1")
    suspend fun getAllPending(): List<WorkingOrderStatusChange>

    /**
     * Reads the row by id and copies it with a list that leaves out every entry equal to woId.
     * Insert's REPLACE strategy then overwrites the row with the same id. A missing id does
     * nothing, and a row whose list ends up empty is kept.
     */
    suspend fun removeWoId(id: Long, woId: String) {
        getById(id)?.let {
            insert(
                it.copy(woIds = ArrayList<String>().apply {
                    it.woIds.forEach { s ->
                        if (s != woId) this@apply.add(s)
                    }
                })
            )
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(change: WorkingOrderStatusChange): Long

    @Delete
    suspend fun delete(change: WorkingOrderStatusChange)

    @Query("SELECT * FROM workingorderstatuschange WHERE id = :id")
    suspend fun getById(id: Long): WorkingOrderStatusChange?

    @Transaction
    suspend fun getAmountOfPendingWork() =
            getAllPending().sumBy { it.woIds.size }
}
