/*
 * Uploads a documentation entry's local photos and exchanges documentation data with the server
 * over Fuel, storing results in Realm. uploadImages sends each local path through postPhoto and
 * uploadFile. After each upload it writes the returned file id back into the child's
 * reportedValues and saves the child, so finished uploads stay recorded even if a later one fails.
 * The download functions fetch documentations for a relation key set, or a template by schema id,
 * and store what they parse. postDocumentAwait sends a document and turns the JSON reply into a
 * PostDocumentApiResponse.
 */
package de.velnenia.scaffolding.app.network

import android.net.Uri
import androidx.work.CoroutineWorker
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry
import de.velnenia.scaffolding.app.database.documentation.PrintOptionEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.files.FileApi
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.dialogs.ProgressNotifier
import de.velnenia.scaffolding.app.utilities.FileUtils
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.retry
import de.velnenia.scaffolding.app.utilities.extensions.appendInclude
import de.velnenia.scaffolding.app.utilities.extensions.appendQueryParameterIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.countOrZero
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.indexOrNull
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toLongList
import de.velnenia.scaffolding.app.utilities.extensions.toStringList
import de.velnenia.scaffolding.app.utilities.extensions.toUriOrNull
import io.realm.Realm
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import timber.log.Timber
import com.google.gson.JsonObject

const val DOC_ID = "docToFetchId"

const val INNER_DOC_ID = "innerDocToFetchId"

/**
 * Runs on the caller's context. A numeric path such as "1234" counts as already uploaded and
 * returns 1234 without a request, while any other path goes to uploadFile.
 */
private suspend fun postPhoto(path: String, info: UploadFileInfo, repo: FilesRepository, context: CoroutineContext): ApiResponse<Long?> {
    return withContext(context) {
        // A numeric path is treated as the id of an already uploaded file
        return@withContext if (path.toLongOrNull() != null) {
            ApiResponse.success(path.toLong())
        } else {
            uploadFile(path, info, repo)
        }
    }
}

/**
 * Fails early if the path is not a Uri. Otherwise it uploads through retry(3). On success it
 * passes the local file to FileUtils.deleteIfDeleteSettingIsEnabled and returns the "fid" from the
 * body, which may be null. Errors keep the server message and response code.
 */
private suspend fun uploadFile(path: String, info: UploadFileInfo, repo: FilesRepository): ApiResponse<Long?> {
    val params =
        FileApi.UploadParams.UploadInfoParams(info)
    val uri = path.toUriOrNull() ?: return ApiResponse.error("Path could not be converted to Uri")
    val result = retry(3) { repo.uploadFileAwait(uri, params) }
    return when (result) {
        is ApiResponse.Success -> {
            FileUtils.deleteIfDeleteSettingIsEnabled(uri)
            ApiResponse.success(result.body?.getLongOrNull("fid"))
        }
        is ApiResponse.Error -> {
            ApiResponse.error(result.message, result.responseCode)
        }
    }
}

/**
 * Progress starts at the number of fids already present and counts up with each upload, against
 * the total of reportedValues. The first failed upload, or a success without an id, ends the whole
 * run with hasError set and the counts reached so far.
 */
suspend fun <T> uploadImages(worker: T, entry: DocumentEntry, repo: FilesRepository, context: CoroutineContext, innerRealm: Realm): UploadImageResult where T : CoroutineWorker, T : ProgressNotifier {
    val children = entry.children.filter { it.isLocalFile }
    val photoPostableData = children.mapNotNull {
        PhotoPostableData.fromDynamicDocumentation(it)
    }
    val allPhotosCount = children.sumOf { it.reportedValues.countOrZero() }
    var uploadedFiles = children.sumOf { it.fids.countOrZero() }
    var uploadImageResult = UploadImageResult(uploadedFiles, allPhotosCount, false)
    worker.notifyProgress(worker, uploadedFiles)
    photoPostableData.forEach {
        // If no child matches the rowId, that whole set of paths is skipped.
        val documentationItemEntry = entry.children.find { child -> child.id == it.rowId } ?: return@forEach
        val info = UploadFileInfo.getForDocumentation(entry.schemaId)
        Timber.d("Going to upload ${it.values.count()} files")
        it.values.forEach loop@{ path ->
            Timber.d("Uploading file ($path)")
            val uploadPhotoResult = postPhoto(path, info, repo, context)
            when (uploadPhotoResult) {
                is ApiResponse.Success -> {
                    // A path missing from reportedValues is skipped without being counted, and the
                    // loop goes on to the next path.
                    val values = documentationItemEntry.reportedValues ?: return@loop
                    val index = values.indexOrNull(path)
                            ?: return@loop
                    // A null id returns before reportedValues changes, so the local path stays in
                    // place.
                    val fileId = uploadPhotoResult.body ?: return uploadImageResult.copy(hasError = true)
                    // Replacing at the same index keeps the order: ["a","b"] with "a" uploaded as
                    // 17 becomes ["17","b"].
                    values.removeAt(index)
                    values.add(index, fileId.toString())
                    // Saving after every file keeps finished uploads on record if a later one
                    // fails.
                    documentationItemEntry.insertOrUpdateAwait(innerRealm)
                    uploadedFiles += 1
                    Timber.d("$index has been uploaded (${uploadPhotoResult.body})")
                    uploadImageResult = uploadImageResult.copy(uploadedFiles = uploadedFiles)
                    worker.notifyProgress(worker, uploadedFiles)
                    // Suspends between uploads so other coroutines can run and cancellation is
                    // noticed.
                    yield()
                }
                is ApiResponse.Error -> {
                    Timber.d("$path could not be uploaded")
                    return uploadImageResult.copy(hasError = true)
                }
            }
        }
    }
    return uploadImageResult
}

fun SyncAdapter.canSyncSchemasForWorkingOrders() = canAny(Permission.wo_show_all, Permission.wo_show_mine, Permission.adm_wo, Permission.adm_wo_view)

/**
 * Builds the relative path documentation/<relType>/<relKey1>, adds rel_key2 through
 * appendQueryParameterIfNotNull, and adds the associatedDocuments include only when
 * includeAssociated is true.
 */
suspend fun downloadDocumentationForAwait(keys: RelKeys, includeAssociated: Boolean): ApiResponse<List<DocumentEntry>> {
    val uri = Uri.Builder()
            .appendPath("documentation")
            .appendPath(keys.relType.rawType)
            .appendPath(keys.relKey1.toString())
            .appendQueryParameterIfNotNull("rel_key2", keys.relKey2)
    if (includeAssociated) {
        uri.appendInclude("associatedDocuments")
    }
    val path = uri.build()
    return withContext(Dispatchers.IO) {
        val (_, response, result) = Fuel.get(path.toString()).awaitJson()
        // Both a parse failure and a non-success HTTP status give an error built from the result.
        if (result !is Result.Success || !response.isSuccessful) {
            return@withContext ApiResponse.error(errorMessage(result))
        }
        // Elements that DocumentEntry.fromJson cannot turn into an entry are dropped.
        val newDocuments = result.value.toArrayWithJsonObjects().mapNotNull { DocumentEntry.fromJson(it) }
        newDocuments.forEach {
            // The stored copy's offlineId is kept, so the insertOrUpdate below does not overwrite
            // it with the server's value.
            val document = DocumentEntry.fetchDocumentAwait(it.id)
            it.offlineId = document?.offlineId ?: it.offlineId
        }
        newDocuments.insertOrUpdateAllAwait()
        return@withContext ApiResponse.success(newDocuments)
    }
}

/**
 * Returns null on any request failure, or when the JSON cannot be parsed into a template. A parsed
 * template is stored before it is returned.
 */
suspend fun downloadDocumentationTemplateAwait(schemaId: Long): DynamicDocumentationTemplateEntry? = withContext(Dispatchers.IO) {
    val (_, res, result) = Fuel.get("documentation/schemas/$schemaId").awaitJson()
    if (result !is Result.Success || !res.isSuccessful) {
        return@withContext null
    }
    val template = DynamicDocumentationTemplateEntry.fromJson(result.value.objSafe())
    template?.insertOrUpdateAwait()
    return@withContext template
}

suspend fun postDocumentAwait(body: JsonObject, id: Long): ApiResponse<PostDocumentApiResponse> {
    val path = "documentation/$id"
    val (_, response, result) = withContext(Dispatchers.IO) {
        Fuel.post(path)
                .body(body)
                .awaitJson()
    }
    // Unlike the download functions, the error here uses the HTTP response message and status
    // code.
    if (result !is Result.Success || !response.isSuccessful) {
        return ApiResponse.error(response.responseMessage, response.statusCode)
    }
    val json = result.value.obj()
    val documentId = json.getStringOrNull("documentationId")
    val localId = json.getLongOrNull("localId")
    // Missing id arrays become empty lists, while printOptions stays null when absent.
    val groupIds = json.optJSONArray("group_ids")?.toLongList() ?: listOf()
    val labelIds = json.optJSONArray("labelIds")?.toLongList() ?: listOf()
    val printOptions = json.optJSONArray("printOptions")?.toArrayWithJsonObjects()?.map { PrintOptionEntry.fromJson(it) }
    val availableActions = json.optJSONArray("availableActions").toStringList().asRealmList()
    // documentationId and localId are both required. If either is missing, an error with the HTTP
    // status is returned even though the request itself succeeded.
    documentId ?: return ApiResponse.error(response.responseMessage, response.statusCode)
    localId ?: return ApiResponse.error(response.responseMessage, response.statusCode)
    return ApiResponse.success(PostDocumentApiResponse(documentId, localId, printOptions, groupIds, labelIds, availableActions))
}
