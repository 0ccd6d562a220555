/*
 * Downloads, edits and creates resource records over HTTP with Fuel and stores the downloaded
 * results in Realm. Each network call counts as successful only when the HTTP status is successful
 * and the body was deserialized, and failures become an error value, false, an empty list or
 * Failure rather than an exception. syncResourcePicture builds on downloadFilesForResource: it
 * blocks for the file list, picks one profile picture and writes its paths onto the stored
 * ResourceEntry whose id equals rnr, inside a Realm write transaction.
 */
package de.velnenia.scaffolding.app.network

import android.os.Looper

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.ByteArrayDeserializer
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.resourceadministration.CreateEditResourceViews
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * A successful status with a body that failed to parse still returns ApiResponse.error(). The
 * parsed list is persisted before it is returned, so callers get the same entries that were
 * written locally.
 */
suspend fun downloadAndPersistResources(): ApiResponse<List<ResourceEntry>> {
    val (_, response, result) = Fuel.get("/v1/vehicles/select/all").awaitJson()
    if (response.isSuccessful && result is Result.Success) {
        val resources = result.value.toArrayWithJsonObjects()
            .map(ResourceEntry.Companion::fromJson)
        resources.insertOrUpdateAllAwait()
        return ApiResponse.success(resources)
    }
    return ApiResponse.error()
}
/**
 * Runs on the IO dispatcher, and any failed request or parse collapses to an empty list, so an
 * empty result covers both "no files" and "request failed".
 */
suspend fun downloadFilesForResource(rnr: Long): List<WorkingOrderFileEntry> {
    return withContext(Dispatchers.IO) {
        val (_, response, result) = Fuel.get("files/rnr/$rnr").awaitJson()
        if (response.isSuccessful && result is Result.Success) {
            WorkingOrderFileEntry.fromJson(result.value)
        } else {
            emptyList()
        }
    }
}
/**
 * The response body is read as raw bytes and never inspected; only the status and the
 * deserialization result decide the Boolean.
 */
suspend fun postModifiedResource(views: CreateEditResourceViews, entry: ResourceEntry): Boolean {
    return withContext(Dispatchers.IO) {
        Fuel.post("/v1/vehicles/edit").body(ResourceEntry.createPayload(views, entry))
            .awaitResponseResult(ByteArrayDeserializer())
            .let { (_, response, result) -> response.isSuccessful && result is Result.Success }
    }
}
/**
 * Success needs a successful status, a parsed body and a non-null objSafe() object, from which the
 * new resource number is read as the long field "rnr"; every other outcome yields Failure.
 */
suspend fun postNewResource(views: CreateEditResourceViews): CreateResourceResponse {
    return Fuel.post("/v1/vehicles/create").body(ResourceEntry.createPayload(views))
        .awaitJson()
        .let { (_, response, result) ->
            if (response.isSuccessful && result is Result.Success) {
                val data = result.value.objSafe()
                if (data != null) {
                    return@let CreateResourceResponse.Success(data.getLong("rnr"))
                }
            }
            CreateResourceResponse.Failure
        }
}
fun syncResourcePicture(rnr: Long)
{
    // runBlocking holds the calling thread until the file list has arrived.
    val pics = runBlocking { downloadFilesForResource(rnr) }

    // newest profile picture, i.e. the one with the highest id
    val pic = pics.filter { it.isProfilePicture() }.maxByOrNull { it.id } ?: return

    // Running on the main thread is only reported to Analytics; the Realm write below still
    // happens.
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
    }
    // use closes this Realm instance when the block ends. A write starts only when the instance is
    // not already in a transaction, because Realm does not allow nested executeTransaction calls;
    // otherwise the picture update is skipped and reported.
    Realm.getDefaultInstance().use { realm ->
        if (!realm.isInTransaction)
        {
            realm.executeTransaction {
                // The entry's "id" field is matched against rnr. If the block throws,
                // executeTransaction cancels the write and rethrows.
                realm.where(ResourceEntry::class.java).equalTo("id", rnr)
                    .findFirst()!!.also { resource ->
                        resource.profilePictureUrl = pic.filePath
                        resource.thumbPathUrl = pic.thumbPath
                    }
            }
        }
        else
        {
            Analytics.reportException(IllegalStateException("Realm is already in write mode"))
        }
    }
}
