/*
 * Sends scaffold items and scaffold parts to the server and pulls scaffold lists back into Realm.
 * Items created offline are stored locally under a random offlineId. postUnsyncedScaffoldItems
 * later posts all unsynced scaffolds first and all unsynced parts second, so linkScaffoldPart can
 * give a part the rvaufnr of a parent sent earlier in the same run. ScaffoldSync walks every
 * frame-contract project and downloads its scaffold list into one Realm instance.
 */
package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldSyncType
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldType
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.scaffoldlists.CreateScaffoldViews
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.getChangedTextOrBlank
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdate
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object ScaffoldSync
{
    // Declared as an extension on Realm so the query runs on the instance opened in
    // syncScaffoldItemsForProjects.
    private suspend fun Realm.loadFrameContractProjects(): List<ProjectEntry> {
        return where(ProjectEntry::class.java)
            .equalTo("isFrameContract", true)
            .awaitAll()
    }

    // Delegates to canAny with the scaffold-view and working-order-transform permissions.
    fun shouldSyncScaffoldItems(): Boolean = canAny(Permission.adm_scaff_view, Permission.adm_wo_transformToScaffoldListItem)

    suspend fun syncScaffoldItemsForProjects()
    {
        // Switches to Main so the Realm instance is opened and used on a single looper thread,
        // because Realm instances are confined to their thread. The same instance is passed to
        // downloadScaffoldsForProject for storing. Projects are handled one after another, and a
        // failed download returns null without stopping the loop.
        withContext(Dispatchers.Main)
        {
            Realm.getDefaultInstance().use { realm ->
                realm.loadFrameContractProjects()
                    .forEach { project ->
                        downloadScaffoldsForProject(project.id, realm)
                    }
            }
        }
    }
}


/**
 * Online, the post is synchronous (responseJson without a handler blocks the calling thread), and
 * the entry is updated from the server reply, saved, and its server intnr returned. A failed call,
 * or a reply without a JSON object, gives an error carrying the HTTP status. Offline, the entry is
 * only saved, and success(null) signals that no server number exists yet.
 */
fun postScaffoldItem(
    views: CreateScaffoldViews,
    projectNo: Long,
    isOnline: Boolean
): ApiResponse<Long?> {

    val scaffold = ScaffoldEntry().apply {
        ktr = projectNo
        // A form without a selected scaffold type falls back to SCAFFOLD.
        itemType =
            (views.scaffoldType() ?: ScaffoldType.SCAFFOLD).apiType
        location = views.operatingLocation.body.getChangedTextOrBlank(R.string.bodyPlaceholder.s())
        description = views.label.body.getChangedTextOrBlank(R.string.bodyPlaceholder.s())
        // The mounting start date is taken from the view's tag rather than its displayed text.
        dateOfMountingStart = views.beginMontage.body.tag.toString()
        orderNumber = views.order.body.getChangedTextOrBlank(
            R.string.bodyPlaceholder.s()
        )

        longitude = views.gps.first.getChangedTextOrBlank(
            R.string.allNotAvailable.s()
        ).toDoubleOrNull()

        latitude = views.gps.second.getChangedTextOrBlank(
            R.string.allNotAvailable.s()
        ).toDoubleOrNull()
    }

    // Serialized once, before the online/offline branch, so the request body reflects the entry
    // exactly as built from the views.
    val jsonScaffold = scaffold.toJson(true)

    if (isOnline) {
        val (_, response, result) = Fuel.post("/v2/scaffoldlists?type=scaffold")
            .body(jsonScaffold)
            .responseJson()

        return when {
            response.isSuccessful && result is Result.Success -> {
                val entry = result.get().objSafe()
                if (entry != null) {
                    scaffold.updateFromJsonResponse(entry)
                    scaffold.insertOrUpdate()
                    return ApiResponse.success(scaffold.intnr)
                }
                ApiResponse.error(responseCode = response.statusCode)
            }
            else -> ApiResponse.error(responseCode = response.statusCode)
        }
    } else {
        scaffold.insertOrUpdate()
        return ApiResponse.success(null)
    }
}

/**
 * Will post one scaffold part and will handle relationships to scaffolds too
 *
 * When not online, the part will only be inserted in realm and linked to its previous
 * offline id, so data wont be updated from a server response
 */
suspend fun postScaffoldPart(
    type: Int,
    scaffoldPart: ScaffoldEntry,
    isOnline: Boolean
): ScaffoldEntry? {
    // Captured before it is overwritten, because an offline part must point back to the entry it
    // was derived from.
    val lastOfflineId = scaffoldPart.offlineId
    // Every call assigns a fresh offlineId, a new id from generateId and an unsynced Part state,
    // so the passed entry is saved as a new record rather than over the old one.
    scaffoldPart.apply {
        offlineId = UUID.randomUUID().toString()
        itemType = type
        syncType = ScaffoldSyncType.Part.name
        synced = false
        id = generateId()
    }
    // Serialized after these fields are set, so the request carries the new offlineId, type and
    // sync state.
    val part = scaffoldPart.toJson(false)
    if (!isOnline) {
        scaffoldPart.apply {
            linkedParentScaffoldPart = lastOfflineId
        }
        scaffoldPart.insertOrUpdateAwait()
        return scaffoldPart
    }
    val (_, response, result) = Fuel.post("v2/scaffoldlists?type=part")
        .body(part)
        .awaitJson()

    return when {
        // The server fields overwrite the local ones before saving. A failed post returns null and
        // stores nothing locally.
        result is Result.Success && response.isSuccessful -> {
            scaffoldPart.updateFromJsonResponse(result.get().obj())
            scaffoldPart.insertOrUpdateAwait()
            return scaffoldPart
        }
        else -> {
            return null
        }
    }
}

/**
 * The Boolean is true only if every recorded attempt succeeded, and also when nothing was
 * unsynced, because all on an empty list is true. For example, scaffold results [true] and part
 * results [false] give false. The list holds the entries the server accepted.
 */
suspend fun postUnsyncedScaffoldItems(projectNo: Long): Pair<Boolean, List<ScaffoldEntry>> {
    val syncResults = mutableListOf<Boolean>()
    val syncedItems = mutableListOf<ScaffoldEntry>()
    // Both lists are fetched before any posting, so entries saved during this run are not picked
    // up again.
    val scaffoldsToSync =
        ScaffoldEntry.fetchUnsyncedScaffoldItems(projectNo, ScaffoldSyncType.Scaffold)
    val partsToSync = ScaffoldEntry.fetchUnsyncedScaffoldItems(
        projectNo, ScaffoldSyncType.Part
    )

    // A local function so both passes share syncResults and syncedItems; the part pass depends on
    // what the scaffold pass added.
    suspend fun syncScaffoldItems(url: String, list: List<ScaffoldEntry>) {
        for (listItem in list) {
            // A part whose scaffold is not sent yet counts as failed and waits for a later run
            if (linkScaffoldPart(syncedItems, listItem) == null) { syncResults.add(false); continue }
            val jsonScaffold = listItem.toJson()
            val (_, response, result) = Fuel.post(url)
                .body(jsonScaffold)
                .awaitJson()

            when {
                result is Result.Success && response.isSuccessful -> {
                    // A successful reply that is not a JSON object adds nothing to syncResults, so
                    // that item neither fails nor passes the run.
                    val entry = result.get().objSafe()
                    if (entry != null) {
                        val prevOfflineId = listItem.offlineId

                        // Remove the local copy stored under the offline id before saving the server version
                        withContext(Dispatchers.Main) {
                            // The asynchronous transaction is bridged into the coroutine: the
                            // success callback resumes it and the error callback rethrows the
                            // Realm error. It runs on Main because executeTransactionAsync
                            // delivers its callbacks on a looper thread.
                            Realm.getDefaultInstance().use { r ->
                                suspendCancellableCoroutine<Unit> { cont ->
                                    r.executeTransactionAsync({
                                        it.where(ScaffoldEntry::class.java).equalTo(
                                            "offlineId",
                                            listItem.offlineId
                                        ).findAll().deleteAllFromRealm()
                                        // Parts linked to this offline id keep its number for a later run
                                        it.where(ScaffoldEntry::class.java)
                                            .equalTo("linkedParentScaffoldPart", listItem.offlineId)
                                            .findAll().forEach { part -> part.rvaufnr = entry.optInt("rvaufnr") }
                                    }, {
                                        cont.resume(Unit)
                                    }, {
                                        cont.resumeWithException(it)
                                    })
                                }
                            }
                        }
                        // Applied and saved only after the offline copies were deleted, so the
                        // server version replaces the offline record instead of sitting beside it.
                        listItem.updateFromJsonResponse(entry)
                        listItem.insertOrUpdateAwait()
                        // Keep the offline id so linked parts can still find their parent
                        listItem.offlineId = prevOfflineId
                        // linkScaffoldPart searches syncedItems during the part pass to find a
                        // parent sent in this run.
                        syncedItems.add(listItem)
                        syncResults.add(true)
                    }
                }
                else -> {
                    syncResults.add(false)
                }
            }
        }
    }

    // Scaffolds must go first, since parts take their parent's rvaufnr from the scaffolds synced
    // here.
    syncScaffoldItems("/v2/scaffoldlists?type=scaffold", scaffoldsToSync)
    syncScaffoldItems("/v2/scaffoldlists?type=part", partsToSync)

    return syncResults.all { it } to syncedItems.toList()
}

private fun linkScaffoldPart(
    syncedItems: List<ScaffoldEntry>,
    listItem: ScaffoldEntry
): ScaffoldEntry? {
    // Only parts still lacking a parent number (-1) are relinked; a parent sent in an earlier run
    // already stored its number on its parts, so the parent must be in this run's syncedItems,
    // otherwise null is returned.
    return if (listItem.rvaufnr == -1 && listItem.syncType == ScaffoldSyncType.Part.name) {
        // Example: a part with rvaufnr -1 and linkedParentScaffoldPart "a" takes rvaufnr 42 from a
        // synced scaffold whose offlineId is "a" and whose rvaufnr is 42. If no scaffold matches,
        // null is returned and the part is counted as failed.
        val linkedScaffold =
            syncedItems.firstOrNull { it.offlineId == listItem.linkedParentScaffoldPart } ?: return null

        listItem.apply {
            rvaufnr = linkedScaffold.rvaufnr
        }
    } else {
        // Scaffolds, and parts that already have a parent number, pass through unchanged.
        listItem
    }
}

/**
 * Only the first element of the returned array is used. An empty array or a failed request gives
 * null, and the result is not stored in Realm.
 */
suspend fun downloadSingleScaffoldItemAwait(
    projectNo: Long, id: Long
): ScaffoldEntry? {
    val (_, response, result) =
        Fuel.get("v2/scaffoldlists?projectNo=$projectNo&id=$id")
            .awaitJson()

    return when {
        response.isSuccessful && result is Result.Success -> {
            val arrFirst = result.get().toArrayWithJsonObjects().firstOrNull()

            if (arrFirst != null) {
                return ScaffoldEntry.fromJson(arrFirst)
            }
            return null
        }
        else -> {
            return null
        }
    }
}

/**
 * Each downloaded entry is written through insertOrUpdateAllAwait, on the given realm when one is
 * passed, as syncScaffoldItemsForProjects does. Returns null on failure, or the list that was
 * stored.
 */
suspend fun downloadScaffoldsForProject(
    projectNo: Long, realm: Realm? = null
): List<ScaffoldEntry>? {
    val (_, response, result) =
        Fuel.get("v2/scaffoldlists?projectNo=$projectNo")
            .awaitJson()

    return when {
        response.isSuccessful && result is Result.Success -> {
            val arr = result.get().toArrayWithJsonObjects()

            val listScaffolds = mutableListOf<ScaffoldEntry>()

            arr.forEach { item ->
                listScaffolds.add(ScaffoldEntry.fromJson(item))
            }

            listScaffolds.insertOrUpdateAllAwait(realm)
            return listScaffolds
        }
        else -> null
    }
}

suspend fun createScaffoldFromWo(wo: WorkingOrderEntry, scaffoldId: Long? = null): Long? {
    // actionType is NEW when no scaffoldId is given; otherwise it is EXISTING, and the id is also
    // sent as scaffoldListItemNo.
    val workingOrderEntryJson = jsonObject(
        "projectNo" to wo.ktr,
        "workingOrderNo" to wo.aanr,
        "actionType" to (if (scaffoldId == null) "NEW" else "EXISTING")
    )
    workingOrderEntryJson.addIfNotNull("scaffoldListItemNo", scaffoldId)

    val (_, response, result) = Fuel
        .post("v1/scaffoldlists/fromWorkingOrder")
        .body(workingOrderEntryJson)
        .awaitJson()

    // The created or updated item's number is read as "intnr" from the reply object, and a failed
    // call or a non-object body gives null.
    return if (response.isSuccessful && result is Result.Success) {
        val entry = result.get().objSafe()
        entry?.getLong("intnr")
    } else {
        null
    }
}
