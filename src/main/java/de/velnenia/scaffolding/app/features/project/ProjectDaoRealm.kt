/*
 * Serves ProjectEntry records from a nullable Realm. Each method builds a query filtered by state,
 * project type, knr, id or the frame-contract flag. It returns the result as LiveData, a blocking
 * list or a suspended result. When realm is null, methods fall back to empty LiveData, an empty
 * list, null or zero, or simply return. Most suspend methods run their query on Dispatchers.Main
 * through withContext. fetchById, resetCounterFor, fetchAllFrameContract and fetchProjectCount run
 * in the caller's context instead. Writes go through transactAwait with insertOrUpdate.
 */
package de.velnenia.scaffolding.app.features.project

import androidx.lifecycle.LiveData
import livedata.emptyLiveData
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitCount
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import de.velnenia.scaffolding.app.utilities.extensions.findFirstLiveData
import de.velnenia.scaffolding.app.utilities.extensions.transactAwait
import io.realm.Realm
import io.realm.RealmQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectDaoRealm(val realm: Realm?) : ProjectDao {
    override fun fetchInternalLive(): LiveData<List<ProjectEntry>> {
        // Excludes only FINISHED entries and EXTERNAL types, so any other type, such as TRAVEL, is
        // kept.
        return realm?.where(ProjectEntry::class.java)
            ?.notEqualTo(
                ProjectEntry::state.name,
                ProjectEntry.State.FINISHED.apiOrdinal
            )
            ?.notEqualTo(ProjectEntry::_projectType.name, ProjectEntry.Type.EXTERNAL.apiOrdinal)
            ?.findAllLiveData()
            ?: emptyLiveData()
    }

    /**
     * The helper keeps entries that are not FINISHED and are EXTERNAL, the same set that
     * fetchAllExternal and fetchProjectCount use.
     */
    override fun fetchAllExternalLive(): LiveData<List<ProjectEntry>> =
        finishedExternalQuery().findAllLiveData()

    /**
     * knr is compared after toInt(), so a call with 5L matches entries whose knr is 5.
     */
    override fun getAllExternalByKnrLive(knr: Long): LiveData<List<ProjectEntry>> =
        realm?.where(ProjectEntry::class.java)
            ?.notEqualTo(
                ProjectEntry::state.name,
                ProjectEntry.State.FINISHED.apiOrdinal
            )
            ?.equalTo(ProjectEntry::_projectType.name, ProjectEntry.Type.EXTERNAL.apiOrdinal)
            ?.equalTo(ProjectEntry::knr.name, knr.toInt())
            ?.findAllLiveData()
            ?: emptyLiveData()

    /**
     * Unlike the suspend variants, this blocks while the query runs and passes the results through
     * copyFromRealm before returning.
     */
    override fun fetchAllExternalBlocking(): List<ProjectEntry> =
        finishedExternalQuery()?.findAll()?.copyFromRealm() ?: emptyList()

    /**
     * A null from withContext, when realm is null, becomes an empty list outside the Main block.
     */
    override suspend fun fetchAllExternal(): List<ProjectEntry> =
        withContext(Dispatchers.Main) { finishedExternalQuery()?.awaitAll() } ?: emptyList()

    override suspend fun fetchAllExternalByKnr(knr: Long): List<ProjectEntry> =
        withContext(Dispatchers.Main) {
            realm?.where(ProjectEntry::class.java)
                ?.notEqualTo(
                    ProjectEntry::state.name,
                    ProjectEntry.State.FINISHED.apiOrdinal
                )
                ?.equalTo(ProjectEntry::_projectType.name, ProjectEntry.Type.EXTERNAL.apiOrdinal)
                ?.equalTo(ProjectEntry::knr.name, knr.toInt())
                ?.awaitAll()
        } ?: emptyList()

    override fun getAllLive(): LiveData<List<ProjectEntry>> =
        realm?.where(ProjectEntry::class.java)?.findAllLiveData()
            ?: emptyLiveData()

    override suspend fun fetchActive(): List<ProjectEntry> =
        withContext(Dispatchers.Main) {
            realm?.where(ProjectEntry::class.java)
                ?.equalTo(
                    ProjectEntry::state.name,
                    ProjectEntry.State.RUNNING.apiOrdinal
                )
                ?.awaitAll()
        } ?: emptyList()


    /**
     * Each entry whose id is in ids matches once, so a duplicate id in the list does not duplicate
     * results.
     */
    override suspend fun fetchByIds(ids: List<Long>): List<ProjectEntry> =
        withContext(Dispatchers.Main) {
            realm?.where(ProjectEntry::class.java)
                ?.`in`("id", ids.toTypedArray())
                ?.awaitAll()
        } ?: emptyList()


    /**
     * Runs in the caller's coroutine context and yields null both when realm is null and when no
     * entry has this id.
     */
    override suspend fun fetchById(id: Long): ProjectEntry? =
        realm?.where(ProjectEntry::class.java)
            ?.equalTo("id", id)
            ?.awaitFirst()

    /**
     * findFirstLiveData is called on the possibly null query without a safe call, so a null
     * receiver is left to that extension.
     */
    override fun fetchByIdLive(id: Long): LiveData<ProjectEntry?> =
        realm?.where(ProjectEntry::class.java)?.equalTo("id", id).findFirstLiveData()

    /**
     * insertOrUpdate writes each entry, replacing a stored entry with the same primary key.
     */
    override suspend fun insert(entrys: Array<ProjectEntry>) =
        withContext(Dispatchers.Main) {
            realm?.transactAwait { it.insertOrUpdate(entrys.toList()) }
        }

    /**
     * Returns silently if realm is null or no entry has this id. The entry is read first and
     * changed only inside the transaction.
     */
    override suspend fun resetCounterFor(id: Long, type: NotificationBubbleType) {
        val dao = realm ?: return
        val entry = dao.where(ProjectEntry::class.java)
            .equalTo("id", id)
            ?.awaitFirst() ?: return

        dao.transactAwait {
            when(type){
                NotificationBubbleType.CHAT ->entry.chatMessagesCount=0
                NotificationBubbleType.FILE -> entry.filesCount=0
                NotificationBubbleType.DOCUMENT->entry.documentsCount=0
                else -> {}
            }
            it.insertOrUpdate(entry)
        }
    }

    /**
     * Keeps entries that are not FINISHED and have the frame-contract flag set, of any type.
     * Unlike fetchInternal, it is not switched to Dispatchers.Main.
     */
    override suspend fun fetchAllFrameContract(): List<ProjectEntry> {
        return finishedFrameContractQuery()?.awaitAll() ?: emptyList()
    }

    override suspend fun fetchInternal(): List<ProjectEntry> =
        withContext(Dispatchers.Main) {
            realm?.where(ProjectEntry::class.java)
                ?.notEqualTo(
                    ProjectEntry::state.name,
                    ProjectEntry.State.FINISHED.apiOrdinal
                )
                ?.notEqualTo(ProjectEntry::_projectType.name, ProjectEntry.Type.EXTERNAL.apiOrdinal)
                ?.awaitAll()
        } ?: emptyList()

    /**
     * Returns only the first matching non-FINISHED TRAVEL entry, or null when there is none.
     */
    override suspend fun fetchInternalDrive(): ProjectEntry? =
        withContext(Dispatchers.Main) {
            realm?.where(ProjectEntry::class.java)
                ?.notEqualTo(
                    ProjectEntry::state.name,
                    ProjectEntry.State.FINISHED.apiOrdinal
                )
                ?.equalTo(ProjectEntry::_projectType.name, ProjectEntry.Type.TRAVEL.apiOrdinal)
                ?.awaitFirst()
        }

    override suspend fun fetchProjectCount(): Long = finishedExternalQuery()?.awaitCount() ?: 0L

    /**
     * apply adds both conditions to the query in place and returns that same query, so callers
     * receive both filters combined as AND.
     */
    private fun finishedExternalQuery(): RealmQuery<ProjectEntry>? = realm?.where(ProjectEntry::class.java)?.apply {
        notEqualTo(ProjectEntry::state.name, ProjectEntry.State.FINISHED.apiOrdinal)
        equalTo(ProjectEntry::_projectType.name, ProjectEntry.Type.EXTERNAL.apiOrdinal)
    }

    /**
     * Keeps entries whose state is not FINISHED and whose isFrameContract flag is true,
     * whatever their project type.
     */
    private fun finishedFrameContractQuery(): RealmQuery<ProjectEntry>? = realm?.where(ProjectEntry::class.java)?.apply {
        notEqualTo(ProjectEntry::state.name, ProjectEntry.State.FINISHED.apiOrdinal)
        equalTo(ProjectEntry::isFrameContract.name, true)
    }
}
