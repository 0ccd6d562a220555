/*
 * Implements FileApi with the Fuel HTTP client: it builds multipart upload requests, sends them
 * blocking or suspending, and posts or fetches file-related JSON. Both upload methods build their
 * request through getUploadFileRequest. When that returns null, they answer with a bare
 * ApiResponse.error(). Each call maps an HTTP success status plus a parsed JSON Result.Success to
 * ApiResponse.success, and anything else to ApiResponse.error.
 */
package de.velnenia.scaffolding.app.features.files

import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.toJsonArray
import com.google.gson.JsonArray
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.network.FileEditGroupsResult
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.extractMetaData
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toFileOrNull
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileApiFuel : FileApi {
    override fun getUploadFileRequest(
        data: Uri,
        uploadParams: FileApi.UploadParams,
        path: String,
        onProgress: ((FileApi.RequestProgressData) -> Unit)?,
        editSheetId: String?
    ): Request? {
        // Returns null instead of throwing when the Uri yields no file, and callers treat that
        // null as a failed upload.
        val imgFile = data.toFileOrNull() ?: return null
        val metaData = data.extractMetaData()
        // Display name and extension are joined with nothing in between, so "report" and ".pdf"
        // give "report.pdf".
        val fileName = metaData.let { (displayName, extension) -> "$displayName$extension" }
        // Info params become form fields built from the Uri and the computed file name, while
        // plain params are passed on as given.
        val params = when (uploadParams) {
            is FileApi.UploadParams.UploadInfoParams -> uploadParams.info.toParams(data, fileName)
            is FileApi.UploadParams.PlainParams -> uploadParams.args
        }
        // The file goes under the form field "file-form-data", and the request is returned unsent
        // so the caller chooses blocking or suspending execution.
        return Fuel.upload(path, Method.POST, params)
            .add(FileDataPart(imgFile, name = "file-form-data"))
            .progress { readBytes, totalBytes ->
                val progressData = FileApi.RequestProgressData(readBytes.toInt(), totalBytes.toInt())
                // The progress handler is always installed, and with a null callback it reports
                // nothing.
                onProgress?.invoke(progressData)
            }
    }

    override fun uploadFile(
        data: Uri,
        uploadParams: FileApi.UploadParams,
        path: String,
        onProgress: ((FileApi.RequestProgressData) -> Unit)?
    ): ApiResponse<JSONObject?> {
        // Blocks the calling thread until the response is parsed.
        return getUploadFileRequest(data, uploadParams, path, onProgress)?.responseJson()?.let { (_, response, result) ->
            when {
                response.isSuccessful && result is Result.Success -> {
                    ApiResponse.success(result.value.objSafe())
                }
                else -> {
                    // Failure carries only the HTTP response message, with no status code, unlike
                    // uploadFileAwait.
                    ApiResponse.error(response.responseMessage)
                }
            }
        } ?: ApiResponse.error()
    }

    override suspend fun uploadFileAwait(
        data: Uri,
        uploadParams: FileApi.UploadParams,
        path: String,
        onProgress: ((FileApi.RequestProgressData) -> Unit)?,
        editSheetId: String?
    ): ApiResponse<JSONObject?> {
        val request =
            getUploadFileRequest(data, uploadParams, path, onProgress)
        // Suspends until the response arrives, and a failure reports the error message taken from
        // the result together with the HTTP status code.
        return request?.awaitJson()
            ?.let { (_, response, result) ->
                when {
                    response.isSuccessful && result is Result.Success -> ApiResponse.success(result.value.objSafe())
                    else -> ApiResponse.error(errorMessage(result), response.statusCode)
                }
            } ?: ApiResponse.error()
    }


    override suspend fun postModifiedFileGroupPermissions(
        documentId: Int,
        selectedGroups: List<Int>
    ): ApiResponse<FileEditGroupsResult> = withContext(Dispatchers.IO) {
        // The body pairs the file id with the group ids as a JSON array, so documentId 7 and
        // groups [1, 3] send {"fid":7,"group_ids":[1,3]}.
        val request: Request = Fuel.post("v1/files/edit_info").body(
            jsonObject(
                "fid" to documentId,
                "group_ids" to selectedGroups.toJsonArray()
            )
        )

        request.awaitJson()
            .let { (_, response, result) ->
                when {
                    response.isSuccessful && result is Result.Success -> {
                        val json = result.value.objSafe()
                        // Without a response object, fall back to the sent id and a visible file
                        val fid = json?.optInt("fid") ?: documentId
                        val visible = json?.optBoolean("visible", true) ?: true
                        ApiResponse.success(FileEditGroupsResult(fid, visible))
                    }
                    else -> ApiResponse.error(errorMessage(result))
                }
            }

    }

    /**
     * Posts both file ids and the shape array together in one JSON body.
     */
    override suspend fun uploadShapesForFile(fidUnmodified: Long, fidAnnotated: Long, shapes: JsonArray): ApiResponse<Unit> {
        val request: Request = Fuel.post("files/shapes").body(
            jsonObject(
                "fidUnmodified" to fidUnmodified,
                "fidAnnotated" to fidAnnotated,
                "shapes" to shapes
            )
        )

        return request.awaitJson()
            .let { (_, response, result) ->
                when {
                    // Only the HTTP status decides success; the parsed result is not inspected on
                    // this branch.
                    response.isSuccessful -> ApiResponse.success(Unit)
                    else -> ApiResponse.error(errorMessage(result), response.statusCode)
                }
            }
    }


    override suspend fun fetchMediaForCustomer(customerID: Long): ApiResponse<List<WorkingOrderFileEntry>> {
        return Fuel.get(
            "v1/files/knr/$customerID"
        )
            .awaitJson()
            .let { (_, response, result) ->
                when {
                    response.isSuccessful && result is Result.Success -> {
                        // The whole JSON value is handed to WorkingOrderFileEntry.fromJson, and
                        // the resulting list is wrapped as a success.
                        WorkingOrderFileEntry.fromJson(result.value).let(ApiResponse.Companion::success)
                    }
                    else -> {
                        // Unlike the upload and shapes calls, this error carries no status code.
                        ApiResponse.error(errorMessage(result))
                    }
                }
            }
    }

}
