/*
 * Keeps the oversize data stored on the device in step with the remote API and lets callers change
 * it. States with actions live in the Room-style dao, and the sync replaces them wholesale. Head
 * and position entries live in Realm. Each sync fetches from api first; when the response is not a
 * success it reports any error to Analytics and returns without touching storage. Realm writes run
 * through executeTransactionAsync on the main dispatcher, wrapped in suspendCancellableCoroutine
 * so that callers suspend until the write's success or error callback fires. Queued actions are
 * kept in postDao and sent through postOversizeAction, whose returned positions are written back
 * into Realm.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.oversizes.repository.api.OversizesApi
import de.velnenia.scaffolding.app.features.oversizes.repository.api.OversizesResponse
import de.velnenia.scaffolding.app.features.oversizes.repository.dao.OversizePostActionsDao
import de.velnenia.scaffolding.app.features.oversizes.repository.dao.OversizesDao
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizePostActions
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateWithActions
import de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecord
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.measurements.OversizesHeadEntry
import de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.findFirstLiveData
import io.realm.Realm
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Holds no state besides its three collaborators, and every Realm access opens the default
 * instance inside use, so the instance is closed when the block returns.
 */
class OversizesRepository(
    private val api: OversizesApi,
    private val dao: OversizesDao,
    private val postDao: OversizePostActionsDao
) {

    // Sync & Update functions

    /**
     * Fetches all [OversizesStateWithActions] from [api]. If the request fails, the error is reported and nothing
     * is stored. Otherwise all previously stored [OversizesStateWithActions] in [dao] are replaced by the
     * fetched ones.
     */
    suspend fun syncOversizesStates() {
        val response = api.fetchAvailableActions()

        // A response that is neither Success nor Error also returns here, without reporting
        // anything.
        if (response !is ApiResponse.Success) {
            if (response is ApiResponse.Error) {
                Analytics.reportException(response.message)
            }
            return
        }

        val oldStates = dao.getAllStates()
        val newStates = response.body.map { it.mapped() }
        // The new states are passed to remove as well, so any stored copy matching them is cleared
        // before the insert runs.
        val allRedundantStates = oldStates + newStates

        dao.remove(allRedundantStates.toTypedArray())
        dao.insert(newStates.toTypedArray())
    }

    /**
     * Syncs all data from [api] for the oversize entries belonging to
     * [keys]. This includes all [OversizesPositionEntry]s owned by the previously existing [OversizesHeadEntry]s
     * belonging to [keys] and all [OversizesPositionEntry]s that should now be associated with those
     * [OversizesHeadEntry]s according to the new API response.
     *
     * This means that any [OversizesHeadEntry] and [OversizesPositionEntry] that is /not/ part of the API
     * response will be removed from the [io.realm.Realm] DB!
     */
    suspend fun syncOversizes(keys: RelKeys) {
        val response = api.fetchOversizes(keys)

        if (response !is ApiResponse.Success) {
            if (response is ApiResponse.Error) {
                Analytics.reportException(response.message)
            }
            return
        }

        // executeTransactionAsync delivers its callbacks through the calling thread's Looper, so
        // the Realm is opened and the transactions are started on Main.
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use {

                // Gather old heads
                val oldHeads = it.where<OversizesHeadEntry>()
                    .equalTo("relType", keys.relType.rawType)
                    .equalTo("relKey", keys.compoundKey)
                    .awaitAll()

                val newHeads = response.body.map { apiObject -> apiObject.mapped(keys) }
                // Old and new head ids are both deleted, so a head that the response repeats is
                // dropped and then written fresh by insertOrUpdate below.
                val allHeads = (oldHeads + newHeads).map { head -> head.id }

                // Get all positions belonging to any of the heads
                val oldPositions = oldHeads.flatMap(OversizesHeadEntry::positions)
                val newPositions = newHeads.flatMap(OversizesHeadEntry::positions)
                // Old positions are found only through the positions lists of the old heads, so a
                // stored position that is not linked to any of those heads survives this sync.
                val allPositions = (oldPositions + newPositions).map { position -> position.id }

                suspendCancellableCoroutine<Unit> { cont ->
                    it.executeTransactionAsync({ realm ->
                        // Drop old data
                        realm.where<OversizesHeadEntry>().oneOf("id", allHeads.toTypedArray())
                            .findAll()
                            .deleteAllFromRealm()

                        // Realm does not delete linked objects along with their parent, so
                        // positions are deleted explicitly; insertOrUpdate then writes the new
                        // heads together with the positions reachable from their lists.
                        realm.where<OversizesPositionEntry>().oneOf("id", allPositions.toTypedArray())
                            .findAll()
                            .deleteAllFromRealm()

                        // Store new data
                        realm.insertOrUpdate(newHeads)

                    }, { cont.resume(Unit) }, { error -> cont.resumeWithException(error) })
                }
            }
        }
    }

    /**
     * The ids in headIds are matched against position ids. The positions that match are deleted,
     * and the new positions are appended to the head of the first match only. For example, with
     * ids [a, b] both under head H, a and b are removed and H gains the returned positions. If
     * nothing matches, head is null and nothing is added.
     */
    private suspend fun updateHeadWithPosition(headIds: List<String>, positions: List<OversizesPositionEntry>) {
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use {
                suspendCancellableCoroutine<Unit> { cont ->
                    it.executeTransactionAsync({ realm ->
                            val affectedPositions = realm.where<OversizesPositionEntry>()
                                .oneOf("id", headIds.toTypedArray())
                                .findAll()

                            // The head is read before the delete, because the deleted results can
                            // no longer be navigated afterwards.
                            val head = affectedPositions.firstOrNull()?.head
                            affectedPositions.deleteAllFromRealm()
                            head?.positions?.addAll(positions)

                    }, { cont.resume(Unit) }, { error -> cont.resumeWithException(error) })
                }
            }
        }
    }

    /**
     * Sets the state of each position in [ids] and stores the reported quantity, workers and co-workers for the
     * given [action].
     */
    suspend fun updateOversizeStates(
        ids: Map<String, PerformanceRecord.State>,
        action: PerformanceRecord.Action,
        reportedQuantity: Double? = null,
        reportedWorkers: List<Long> = emptyList(),
        reportedCoWorkers: List<Long> = emptyList()
    ) {
        // All ids are updated in one transaction, and an id with no stored position is skipped
        // through return@forEach.
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use {
                suspendCancellableCoroutine<Unit> { cont ->

                    it.executeTransactionAsync({ realm ->
                        ids.forEach { (id, newState) ->
                            val parentEntry = realm.where<OversizesPositionEntry>()
                                .equalTo("id", id)
                                .findFirst() ?: return@forEach

                            // Update state
                            parentEntry.state = newState.apiString

                            // Update quantity
                            val newQuantity = when (action) {
                                // Without a reported quantity, AmountOk keeps the entry's full
                                // quantity, while every other action falls back to 0.0. For
                                // example, with quantity 12.0 and reportedQuantity null, AmountOk
                                // gives 12.0 and AmountPartial gives 0.0; with reportedQuantity
                                // 5.0, every action gives 5.0.
                                PerformanceRecord.Action.AmountOk -> reportedQuantity ?: parentEntry.quantity
                                PerformanceRecord.Action.AmountNotOk,
                                PerformanceRecord.Action.AmountPartial,
                                PerformanceRecord.Action.Reset -> reportedQuantity ?: 0.0
                            }
                            parentEntry.reportedQuantity = newQuantity
                            // Worker and co-worker lists replace the stored ones on every updated
                            // entry, and an empty default clears them.
                            parentEntry.reportedWorkers = reportedWorkers.asRealmList()
                            parentEntry.reportedCoWorkers = reportedCoWorkers.asRealmList()
                        }

                    }, { cont.resume(Unit) }, { error -> cont.resumeWithException(error) })

                }
            }
        }
    }

    suspend fun updateOversizePendingState(id: String, pending: Boolean) {
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use {
                suspendCancellableCoroutine<Unit> { cont ->
                    it.executeTransactionAsync({ realm ->
                        val head = realm.where<OversizesHeadEntry>().equalTo("id", id).findFirst()
                        // A missing head makes this a no-op without error.
                        head?.isPending = pending

                    }, { cont.resume(Unit) }, { error -> cont.resumeWithException(error) })
                }
            }
        }
    }

    suspend fun deleteAllPendingOversizes() {
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use {
                // The pending head ids are collected before either transaction, so both deletions
                // work on the same id set.
                val allPending = it.where<OversizesHeadEntry>()
                    .equalTo("isPending", true)
                    .awaitAll()
                    .map { headEntry -> headEntry.id }

                // Positions are matched through their _head link, because Realm removes nothing
                // linked when the heads are deleted.
                suspendCancellableCoroutine<Unit> { cont ->
                    it.executeTransactionAsync({ realm ->
                        realm.where<OversizesPositionEntry>().oneOf("_head.id", allPending.toTypedArray())
                            .findAll()
                            .deleteAllFromRealm()

                    }, { cont.resume(Unit) }, { error -> cont.resumeWithException(error) })
                }

                // This runs as a second, separate transaction, so if it fails the positions
                // deleted above stay deleted.
                suspendCancellableCoroutine<Unit> { cont ->
                    it.executeTransactionAsync({ realm ->
                        realm.where<OversizesHeadEntry>().oneOf("id", allPending.toTypedArray())
                            .findAll()
                            .deleteAllFromRealm()

                    }, { cont.resume(Unit) }, { error -> cont.resumeWithException(error) })
                }
            }
        }
    }

    // Action-related functions

    fun getOversizesLiveData(keys: RelKeys): LiveData<OversizesHeadEntry?> {
        // The query returns the first head whose relType and relKey both match keys, or null.
        return Realm.getDefaultInstance().use {
            it.where<OversizesHeadEntry>()
                .equalTo("relType", keys.relType.rawType)
                .equalTo("relKey", keys.compoundKey)
                .findFirstLiveData()
        }
    }

    suspend fun getAllStates(): List<OversizesStateWithActions> {
        return dao.getAllStates()
    }

    suspend fun insertOversizePostActions(actions: Array<OversizePostActions>): List<Long> {
        return postDao.insert(actions)
    }

    suspend fun getOversizePostActions(ids: IntArray): List<OversizePostActions> {
        // getById is called once per id, in order, and ids with no stored record are dropped, so
        // the list can be shorter than ids.
        return ids.toList().mapNotNull { postDao.getById(it) }
    }

    suspend fun removePostedData(oversizeRecords: Array<OversizePostActions>) {
        postDao.remove(oversizeRecords)
    }

    suspend fun postOversizeAction(
        actions: OversizePostActions
    ): ApiResponse<List<OversizesResponse.Position>> {

        // The queued record's fields are sent exactly as stored, with oversizeIds being the
        // position ids affected.
        val response = api.postOversizeAction(
            actions.action,
            actions.oversizeIds,
            actions.reportedQuantity,
            actions.reportedWorkers,
            actions.reportedCoWorkers
        )

        if (response is ApiResponse.Success) {
            val positions = response.body.map { it.mapped() }
            // On success, the mapped positions replace the positions stored under oversizeIds
            // through updateHeadWithPosition.
            updateHeadWithPosition(actions.oversizeIds, positions)
        } else if (response is ApiResponse.Error) {
            Analytics.reportException(response.message)
        }

        // The response is returned unchanged in every case, including Success after the Realm
        // update has completed.
        return response
    }
}
