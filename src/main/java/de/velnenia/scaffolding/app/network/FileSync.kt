/*
 * These functions wrap HTTP calls for file records: deleting a batch of ids, fetching one record
 * by id, reading its file path and sizing a resource. The fetch helpers all use the same pattern.
 * They keep the parsed value only when the response is successful and the result is a success, and
 * otherwise return null.
 */
package de.velnenia.scaffolding.app.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject

import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.objSafe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteFiles(fids: List<Long>) {
    withContext(Dispatchers.IO){
        // An empty list returns early, so no request is sent.
        if(fids.isEmpty()){
            return@withContext
        }

        // All ids go in one request, as a single JSON array under the "fid" key.
        val json = jsonObject(
            "fid" to jsonArray(fids)
        )

        Fuel.post("files/delete")
            .body(json)
            .awaitJson()
    }
}

fun downloadImagePath(fileId: Long): String? {
    val (_, response, result) = Fuel.get("files/single/$fileId").responseJson()
    var imgPath: String? = null

    // A failed status or a failed result leaves imgPath null.
    if (response.isSuccessful && result is Result.Success) {
        imgPath = result.value.objSafe()?.getStringOrNull("filepath")
    }

    return imgPath
}

@Suppress("DEPRECATION")
@Deprecated(message = "Image bytes should not be stored in workingorderfiles")
fun downloadSingleFile(fileId: Long): WorkingOrderFileEntry? {
    val (_, response, result) = Fuel.get("files/single/$fileId").responseJson()
    var file: WorkingOrderFileEntry? = null

    if (response.isSuccessful && result is Result.Success) {
        // This blocks the calling thread until the response arrives, unlike
        // downloadSingleFileAwait.
        file = result.value.objSafe()?.let { WorkingOrderFileEntry.fromJson(it) }
    }

    return file
}

suspend fun downloadSingleFileAwait(fid: Long): WorkingOrderFileEntry? {
    // withContext moves the request onto the IO dispatcher, so callers can invoke this from the
    // main thread.
    return withContext(Dispatchers.IO) {
        val (_, response, result) = Fuel.get("files/single/$fid")
            .awaitJson()
        var file: WorkingOrderFileEntry? = null

        if (response.isSuccessful && result is Result.Success) {
            file = result.value.objSafe()?.let { WorkingOrderFileEntry.fromJson(it) }
        }

        file
    }
}

fun getFileSizeInKb(path: String): Long {
    // Only the HEAD response's content length is read, and integer division truncates it, so 2047
    // bytes gives 1.
    return Fuel.head(path).response().second.contentLength / 1024
}
