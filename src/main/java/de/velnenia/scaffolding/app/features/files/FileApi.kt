/*
 * Declares the file-service contract: uploading a content Uri in three ways (returning a response,
 * building a nullable Fuel Request, or suspending), fetching a customer's media, changing a file's
 * group permissions and uploading shapes, with results wrapped in ApiResponse.
 */
package de.velnenia.scaffolding.app.features.files

import android.net.Uri
import com.github.kittinunf.fuel.core.Request
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.network.FileEditGroupsResult
import de.velnenia.scaffolding.app.network.UploadFileInfo
import de.velnenia.scaffolding.app.rest.ApiResponse
import com.google.gson.JsonArray
import org.json.JSONObject

interface FileApi {
    /**
     * Progress snapshot handed to onProgress callbacks: how much has been written so far out of
     * the total.
     */
    data class RequestProgressData(val written: Int, val total: Int)

    /**
     * Sealed, so a `when` over upload parameters needs only these two branches.
     */
    sealed class UploadParams {
        class UploadInfoParams(val info: UploadFileInfo) : UploadParams()
        class PlainParams(val args: List<Pair<String, Any>>) : UploadParams()
    }

    fun uploadFile(uri: Uri, params: UploadParams, path: String, onProgress: ((RequestProgressData) -> Unit)? = null): ApiResponse<JSONObject?>

    /**
     * Only this variant defaults path to PATH.
     */
    fun getUploadFileRequest(uri: Uri, params: UploadParams, path: String = PATH, onProgress: ((RequestProgressData) -> Unit)? = null, fileName: String? = null): Request?

    suspend fun uploadFileAwait(uri: Uri, params: UploadParams, path: String, onProgress: ((RequestProgressData) -> Unit)? = null, fileName: String? = null): ApiResponse<JSONObject?>

    suspend fun fetchMediaForCustomer(customerId: Long): ApiResponse<List<WorkingOrderFileEntry>>
    suspend fun postModifiedFileGroupPermissions(fileId: Int, groupIds: List<Int>): ApiResponse<FileEditGroupsResult>

    suspend fun uploadShapesForFile(fileId: Long, shapeId: Long, shapes: JsonArray): ApiResponse<Unit>

    companion object {
        const val PATH = "files"
        // For userId 42 this yields "user/42/files/profile_picture".
        fun profilePicturePath(userId: Long): String = "user/$userId/${PATH}/profile_picture"
    }
}
