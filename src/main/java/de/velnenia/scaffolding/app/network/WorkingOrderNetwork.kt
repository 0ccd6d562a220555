/*
 * Fetches working-order and project media lists over HTTP with Fuel and mirrors them into Realm;
 * it also asks the server to copy a working order. WorkingOrderNetwork only builds request paths.
 * The download functions use those paths, require a successful response with a JSON result, parse
 * the result with WorkingOrderFileEntry.fromJson and pass it to a persist helper. Working-order
 * media replaces every stored file of that project and order pair, while range downloads replace
 * only files whose ids come back.
 */
package de.velnenia.scaffolding.app.network

import android.net.Uri
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.database.labels.toQueryParameter
import de.velnenia.scaffolding.app.utilities.extensions.appendQueryParameterIfNotEmpty
import android.os.Looper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.executeAsync
import de.velnenia.scaffolding.app.utilities.extensions.inRealmAwait
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import io.realm.Realm
import io.realm.kotlin.where
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libs.kodatimes.now
import org.joda.time.DateTime

object WorkingOrderNetwork {

    /**
     * Builds files/ktr/<projectId> with both dates passed as given and page fixed at 0; labels go
     * through appendQueryParameterIfNotEmpty, each mapped by toQueryParameter.
     */
    fun projectMediaUrlWithRange(
        projectId: Int,
        fromDate: String,
        toDate: String,
        labelIds: List<LabelEntry> = listOf()
    ): String {
        return Uri.Builder()
            .appendPath("files")
            .appendPath("ktr")
            .appendPath("$projectId")
            .appendQueryParameter("fromDate", fromDate)
            .appendQueryParameter("toDate", toDate)
            .appendQueryParameter("page", "0")
            .appendQueryParameterIfNotEmpty("labelIds", labelIds) { it.toQueryParameter() }
            .build()
            .toString()
    }

    /**
     * Joins both numbers with a hyphen in one segment, e.g. project 12 and order 3 give
     * files/ktr-aanr/12-3, the same form as the WorkingOrderEntry id used after download.
     */
    fun workingOrderMediaUrl(project: Int, workingOrder: Int, labelIds: List<LabelEntry> = listOf()): String {
        return Uri.Builder()
            .appendPath("files")
            .appendPath("ktr-aanr")
            .appendPath("$project-$workingOrder")
            .appendQueryParameterIfNotEmpty("labelIds", labelIds) { it.toQueryParameter() }
            .build()
            .toString()
    }

}


/**
 * Needs an open write transaction on realm, since it deletes and inserts directly. Every stored
 * file of the pair is removed first, so files the server no longer lists disappear. Hidden files
 * are stored too but left out of the returned list.
 */
private fun persistWorkingOrderMedia(
    realm: Realm,
    projectNo: Int,
    workingOrderNo: Int,
    jsonArray: FuelJson
): List<WorkingOrderFileEntry> {
    val files = WorkingOrderFileEntry.fromJson(jsonArray, projectNo, workingOrderNo)

    // Start cleaning up old files before we save new ones

    val existingFiles = realm.where<WorkingOrderFileEntry>()
        .equalTo(WorkingOrderFileEntry::project.name, projectNo)
        .equalTo(WorkingOrderFileEntry::workingOrder.name, workingOrderNo)
        .findAll()
    existingFiles.deleteAllFromRealm()

    realm.insertOrUpdate(files)

    return mutableListOf<WorkingOrderFileEntry>().apply {
        files.forEach {
            if (it.isVisible) {
                add(it)
            }
        }
    }
}

@Deprecated("Use downloadAndPersistWorkingOrderMediaAwait")
fun downloadAndPersistWorkingOrderMedia(projectNo: Int, workingOrderNo: Int): List<WorkingOrderFileEntry>? {
    val (_, response, result) = Fuel.get(WorkingOrderNetwork.workingOrderMediaUrl(projectNo, workingOrderNo)).responseJson()
    if (response.isSuccessful && result is Result.Success) {
        // The delegate lets the list be declared without a value and set inside the transaction
        // lambda; reading it while unset throws IllegalStateException.
        var downloadedMedia: List<WorkingOrderFileEntry> by Delegates.notNull()

        // A main-thread call is only reported; the write still goes ahead.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }

        // A transaction is opened only when this instance is not already writing, because Realm
        // rejects nested transactions; otherwise the case is only reported.
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    downloadedMedia = persistWorkingOrderMedia(realm, projectNo, workingOrderNo, result.value)
                    // Stamping lastMediaSynced inside the same transaction commits the stamp
                    // together with the new files.
                    WorkingOrderEntry.fetchById("$projectNo-$workingOrderNo", realm)?.apply {
                        lastMediaSynced = now().toUtc()
                    }
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }

        return downloadedMedia
    }

    return null
}

/**
 * Suspending counterpart: fetches with awaitJson, writes through inRealmAwait and the suspend
 * persist overload, and returns the visible files or null on failure.
 */
suspend fun downloadAndPersistWorkingOrderMediaAwait(projectNo: Int, workingOrderNo: Int): List<WorkingOrderFileEntry>? {
    val (_, response, result) = Fuel.get(WorkingOrderNetwork.workingOrderMediaUrl(projectNo, workingOrderNo)).awaitJson()
    if (response.isSuccessful && result is Result.Success) {
        var downloadedMedia: List<WorkingOrderFileEntry> by Delegates.notNull()

        inRealmAwait { realm ->
            downloadedMedia = persistWorkingOrderMedia(projectNo, workingOrderNo, result.value, realm)
            WorkingOrderEntry.Companion.fetchByIdAwait("$projectNo-$workingOrderNo", realm)?.apply {
                lastMediaSynced = now().toUtc()
                insertOrUpdateAwait(realm)
            }
        }

        return downloadedMedia
    }

    return null
}

/**
 * Same replace-then-return-visible rule, but the delete goes through executeAsync and the insert
 * through insertOrUpdateAllAwait; putting realm last is what separates this signature from the
 * blocking overload.
 */
private suspend fun persistWorkingOrderMedia(
    projectNo: Int,
    workingOrderNo: Int,
    jsonArray: FuelJson,
    realm: Realm
): List<WorkingOrderFileEntry> {
    val files = WorkingOrderFileEntry.fromJson(jsonArray, projectNo, workingOrderNo)

    realm.executeAsync {
        val workingOrderEntry = it.where<WorkingOrderFileEntry>()
            .equalTo(WorkingOrderFileEntry::project.name, projectNo)
            .equalTo(WorkingOrderFileEntry::workingOrder.name, workingOrderNo)
            .findAll()
        workingOrderEntry.deleteAllFromRealm()
    }
    files.insertOrUpdateAllAwait(realm)

    return mutableListOf<WorkingOrderFileEntry>().apply {
        files.forEach {
            if (it.isVisible) {
                add(it)
            }
        }
    }
}

/**
 * Posts ktr and aanr with the day in ServerDay format and parses the returned copiedWorkingOrder
 * object without storing it; a failed request or a body lacking that object yields null.
 */
suspend fun copyWorkingOrder(workingOrder: WorkingOrderEntry, localStartOfDay: DateTime): WorkingOrderEntry? {
    val json = jsonObject(
        "projectNo" to workingOrder.ktr,
        "workingOrderNo" to workingOrder.aanr,
        "date" to localStartOfDay.convert(DisplayOption.ServerDay)
    )

    val (_, response, result) = Fuel.post("workingorders/copy")
        .body(json)
        .awaitJson()
    if (response.isSuccessful && result is Result.Success) {
        val jsonObject = result.value.objSafe()
        val copiedObject = jsonObject?.optJSONObject("copiedWorkingOrder")
        if (copiedObject != null) {
            return WorkingOrderEntry.fromJson(copiedObject)
        }
    }

    return null
}

/**
 * Runs on the IO dispatcher; the list named excludeLabelsWith goes out as the labelIds parameter.
 * A failed request is dropped silently.
 */
suspend fun downloadAndPersistProjectMediaInDateRangeAwait(projectNo: Int, startUtc: DateTime, endUtc: DateTime, excludeLabelsWith: List<LabelEntry> = emptyList()) = withContext(Dispatchers.IO) {
    val url = WorkingOrderNetwork.projectMediaUrlWithRange(projectNo, startUtc.convert(DisplayOption.ServerDay), endUtc.convert(DisplayOption.ServerDay), excludeLabelsWith)
    val (_, response, result) = Fuel.get(url).awaitJson()
    if (response.isSuccessful && result is Result.Success) {
        persistMediaInRangeAwait(projectNo, result.value)
    }
}

/**
 * Files are parsed without a working-order number. Stored project files missing from this response
 * stay in Realm.
 */
private suspend fun persistMediaInRangeAwait(projectNo: Int, jsonArray: FuelJson) {
    val files = WorkingOrderFileEntry.Companion.fromJson(jsonArray, projectNo)

    inRealmAwait { realm ->
        // Only the files of this project that are about to be replaced are removed
        realm.executeAsync {
            it.where<WorkingOrderFileEntry>()
                .equalTo(WorkingOrderFileEntry::project.name, projectNo)
                .`in`("id", files.map { file -> file.id }.toTypedArray())
                .findAll()
                .deleteAllFromRealm()
        }

        files.insertOrUpdateAllAwait(realm)
    }
}
