/*
 * Wraps the quotation request REST endpoints, called through Fuel, and copies the results into the
 * default Realm. The media download has a blocking form and a coroutine form. Both parse a JSON
 * array into file entries, replace the stored files for that request id and return the list, or
 * return null when the HTTP call fails. Create and edit build the request from the form views,
 * send it as JSON and return the entry only on success. Project conversion posts on IO, downloads
 * the resulting project, then writes it and links the request on the main dispatcher.
 */
package de.velnenia.scaffolding.app.network

import android.os.Looper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.QuotationRequestFileEntry
import de.velnenia.scaffolding.app.network.projects.downloadSingleProjectAwait
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.quotationrequests.CreateEditQuotationRequestViews
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.executeAsync
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.workers.QuotationRequestDownloadWorker
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The adapter is unused; this only calls QuotationRequestDownloadWorker.setUpWorkManager and
 * fetches nothing itself.
 */
suspend fun downloadQuotationRequests(adapter: SyncAdapter) {
    QuotationRequestDownloadWorker.setUpWorkManager()
}

@Deprecated("Use downloadAndPersistRequestMediaAwait")
fun downloadAndPersistRequestMedia(requestId: Int): List<QuotationRequestFileEntry>? {
    // responseJson is Fuel's blocking call, so it runs and waits on the calling thread.
    val (_, httpResponse, result) = Fuel.get("/files/anfnr/$requestId").responseJson()
    if (httpResponse.isSuccessful && result is Result.Success) {
        // Objects for which fromJson returns null are dropped, so the list can be shorter than the
        // array; an empty array still clears all stored files below.
        val mediaList = result.value.toArrayWithJsonObjects().mapNotNull {
            QuotationRequestFileEntry.fromJson(it, requestId)
        }

        // Realm writes are reported when they run on the main thread
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                // Delete and copy share one transaction, so files no longer on the server vanish
                // in the same step that stores the new ones.
                realm.executeTransaction { _ ->
                    realm.where(QuotationRequestFileEntry::class.java).equalTo("requestId", requestId)
                            .findAll()
                            .deleteAllFromRealm()
                    // copyToRealmOrUpdate upserts by primary key, so entries that are still
                    // present are overwritten rather than duplicated.
                    realm.copyToRealmOrUpdate(mediaList)
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }

        return mediaList
    }

    return null
}

/**
 * Only the HTTP status is checked and the body is ignored; the result carries a string resource id
 * for the UI message.
 */
suspend fun deleteQuotationRequestAwait(requestId: Int): ApiResponse<Int> {
    val (_, httpResponse, _) = Fuel.delete("/v1/quotationrequest/$requestId").awaitJson()
    return if (httpResponse.isSuccessful) ApiResponse.success(R.string.quotationDeleted)
    else ApiResponse.error(R.string.quotationCouldNotDelete)
}

/**
 * Same endpoint, parsing and null-on-failure contract as downloadAndPersistRequestMedia, but the
 * request is awaited instead of blocking.
 */
suspend fun downloadAndPersistRequestMediaAwait(requestId: Int): List<QuotationRequestFileEntry>? {
    val (_, httpResponse, result) = Fuel.get("/files/anfnr/$requestId").awaitJson()
    if (httpResponse.isSuccessful && result is Result.Success) {
        val mediaList = result.value.toArrayWithJsonObjects().mapNotNull {
            QuotationRequestFileEntry.fromJson(it, requestId)
        }

        // Realm.getDefaultInstance() is opened on the main dispatcher so the instance is used on the looper thread
        // that executeAsync and insertOrUpdateAllAwait complete on; it is closed by use once both
        // have finished.
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use {
                it.executeAsync { realm ->
                    realm.where(QuotationRequestFileEntry::class.java)
                            .equalTo("requestId", requestId)
                            .findAll().deleteAllFromRealm()
                }
                mediaList.insertOrUpdateAllAwait(it)
            }
        }

        return mediaList
    }

    return null
}

suspend fun downloadSingleQuotationRequestAwait(requestId: Int): QuotationRequestEntry? {
    // The GET sends an empty JSON object as its body.
    val (_, httpResponse, result) = Fuel.get("/v1/quotationrequest/$requestId").body(jsonObject())
            .awaitJson()
    if (httpResponse.isSuccessful && result is Result.Success) {
        // fromJson yields a collection and only its first entry is kept, so an empty result gives
        // null.
        return QuotationRequestEntry.fromJson(result.value).firstOrNull()
    }

    return null
}

internal fun editQuotationRequest(request: QuotationRequestEntry, views: CreateEditQuotationRequestViews,
                         name: String): QuotationRequestEntry? {
    // The view values are applied to a copy built from request; that copy is both sent and
    // returned, and null means the PUT or the JSON result failed.
    val updatedQuotationRequest = views.updateQuotationRequest(request)
    val json = updatedQuotationRequest.toJson(name)

    val (_, httpResponse, result) =
        Fuel.put("/v1/quotationrequest/${request.id}").body(json).responseJson()
    return if (httpResponse.isSuccessful && result is Result.Success) {
        updatedQuotationRequest
    } else null
}

internal fun uploadQuotationRequest(views: CreateEditQuotationRequestViews, name: String): QuotationRequestEntry? {
    val newQuotationRequest = views.toQuotationRequest()
    val json = newQuotationRequest.toJson(name)

    val (_, httpResponse, result) =
        Fuel.post("/v1/quotationrequest").body(json).responseJson()

    if (httpResponse.isSuccessful && result is Result.Success) {
        val responseJson = result.value.objSafe() ?: return null
        // The server-assigned id is set from the response, so the returned entry always carries
        // the id the server gave it.
        newQuotationRequest.id = responseJson.getInt("QuotationRequestID")
        return newQuotationRequest
    }

    return null

}


/**
 * Returns null if the post fails, the response lacks a project object, or the follow-up project
 * download fails.
 */
suspend fun createProjectFromQuotationRequest(requestId: Int): ProjectEntry? =
    kotlinx.coroutines.withContext(Dispatchers.IO) {
        val json = Fuel.post("/v1/quotationrequest/$requestId/toProject").body(jsonObject())
        val (_, httpResponse, result) = json.awaitJson()

        if (httpResponse.isSuccessful && result is Result.Success) {
            val projectJson = result.value.objSafe()?.optJSONObject("project") ?: return@withContext null
            // ktr and year together select the project for downloadSingleProjectAwait.
            val ktr = projectJson.getLong("ktr")
            val year = projectJson.getInt("year")

            val downloadedProject = downloadSingleProjectAwait(ktr, year) ?: return@withContext null

            // The Realm work runs on Main, as in the media variant. The project is saved first,
            // and the request's projectNo is linked only if the request exists locally; the
            // project is returned either way.
            return@withContext kotlinx.coroutines.withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    downloadedProject.saveToDb(realm)
                    QuotationRequestEntry.fetchByIdAwait(requestId, realm)?.let {
                        it.projectNo = downloadedProject.id
                        it.insertOrUpdateAwait(realm)
                    }
                    return@use downloadedProject
                }
            }
        }

        return@withContext null
    }
