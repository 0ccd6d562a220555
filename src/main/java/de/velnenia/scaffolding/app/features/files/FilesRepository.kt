/*
 * Keeps the local store of file entries in step with the server, and passes reads, uploads, shape
 * uploads and group-permission changes on to the DAO or the API. syncForCustomer fetches the
 * customer's media, inserts every returned entry, then deletes the customer's local entries whose
 * compound key the server no longer lists. The other methods forward their arguments unchanged and
 * return the DAO or API result as is.
 */
package de.velnenia.scaffolding.app.features.files

import android.net.Uri
import androidx.lifecycle.LiveData
import com.github.kittinunf.fuel.core.Request
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.network.FileEditGroupsResult
import de.velnenia.scaffolding.app.rest.ApiResponse
import timber.log.Timber
import com.google.gson.JsonArray
import org.json.JSONObject

class FilesRepository(private val fileDao: FileDao, private val fileApi: FileApi) {
    suspend fun syncForCustomer(customerId: Long) {
        val serverMedia = fileApi.fetchMediaForCustomer(customerId)

        // An error response is only logged, so local entries stay untouched when the fetch fails.
        when (serverMedia) {
            is ApiResponse.Error -> Timber.e(serverMedia.message)
            is ApiResponse.Success -> {
                // Example: local keys A, B, C and server keys A, C, D give filesToRemove = [B]; D
                // is added by the insert below.
                val oldFiles = fileDao.getForRelKeys(RelKeys.forCustomer(customerId))
                // Local files whose compound key (what remove() deletes by) the server no longer lists
                val filesToRemove = oldFiles.filter { old -> serverMedia.body.none { it.compoundKey == old.compoundKey } }

                // The whole server list is inserted in one batch before the stale entries are
                // removed.
                fileDao.insert(serverMedia.body.toTypedArray())
                // Entries whose compound key the server still lists are kept, even when changed.
                fileDao.remove(filesToRemove.toTypedArray())
            }
        }
    }

    suspend fun getById(id: Int): WorkingOrderFileEntry? = fileDao.getById(id)

    fun getForRelKeysLive(keys: RelKeys): LiveData<List<WorkingOrderFileEntry>>
        = fileDao.getForRelKeysLive(keys)

    fun getPhotosUnsyncedLive(keys: RelKeys): LiveData<List<PhotoEntry>>
        = fileDao.getPhotosUnsyncedLive(keys)
        
    /**
     * Wraps the single entry in an array to reuse the DAO's batch insert.
     */
    suspend fun insert(entry: WorkingOrderFileEntry) = fileDao.insert(arrayOf(entry))

    suspend fun uploadShapes(fileId: Long, relId: Long, shapes: JsonArray): ApiResponse<Unit>
        = fileApi.uploadShapesForFile(fileId, relId, shapes)

    suspend fun postModifiedGroupPermissions(fileId: Int, groupIds: List<Int>): ApiResponse<FileEditGroupsResult>
        = fileApi.postModifiedFileGroupPermissions(fileId, groupIds)

    /**
     * Suspending upload; unlike uploadFile, it also accepts an optional filename. Both default
     * apiPath to "files".
     */
    suspend fun uploadFileAwait(uri: Uri, params: FileApi.UploadParams, apiPath: String = "files", progressListener: ((FileApi.RequestProgressData) -> Unit)? = null, filename: String? = null): ApiResponse<JSONObject?>
        = fileApi.uploadFileAwait(uri, params, apiPath, progressListener, filename)

    fun uploadFile(uri: Uri, params: FileApi.UploadParams, apiPath: String = "files", progressListener: ((FileApi.RequestProgressData) -> Unit)? = null): ApiResponse<JSONObject?>
        = fileApi.uploadFile(uri, params, apiPath, progressListener)

    /**
     * The nullable Request comes from FileApi unchanged, so callers must handle null.
     */
    fun getUploadFileRequest(uri: Uri, params: FileApi.UploadParams, apiPath: String = "files", progressListener: ((FileApi.RequestProgressData) -> Unit)? = null): Request?
        = fileApi.getUploadFileRequest(uri, params, apiPath, progressListener)
}
