/*
 * Keeps chat rooms in a local database in step with a remote API. fetchAllFor first emits the
 * cached rows as loading, then, if asked, downloads rooms from the API. It deletes local rows
 * missing from the server list, inserts the downloaded ones and emits a fresh database read.
 * Create, edit and delete call the API first and change the database only on success, turning the
 * ApiResponse into a Result.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData

import com.github.kittinunf.fuel.httpDelete

import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.network.deleteFiles
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatWrapper
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatRoomsRepository(
    private val dao: ChatRoomsDao,
    private val api: ChatRoomsApi
) {

    /*
   Emits the rooms from the database as loading first and then,
   if requested, the result of the api refresh.
    */
    fun fetchAllFor(keys: RelKeys, fromApi: Boolean, scope: CoroutineScope): LiveData<Resource<List<ChatRoomEntry>>> =
        liveData(scope.coroutineContext) {
            // The cached list is emitted before any network call, so observers get stored rooms at
            // once; for working orders it is null when nothing is stored.
            val fetchedData = fetchFromDb(keys)
            emit(Resource.loading(fetchedData))

            if (fromApi)
                // fetchFromApi emits the final success or error itself, so this branch must not
                // emit again.
                fetchFromApi(this, keys, fetchedData)
            else
                emit(Resource.success(fetchedData))
        }

    private suspend fun fetchFromApi(
        emitter: LiveDataScope<Resource<List<ChatRoomEntry>>>,
        name: RelKeys,
        fetchedData: List<ChatRoomEntry>?
    ) {

        // Any response that is not Success is cast to Error, and the return skips the sync; the
        // error keeps the cached list as its data.
        when (val response = api.downloadChatRoomsFor(name)) {
            is ApiResponse.Success -> response.body
            else -> {
                emitter.emit(Resource.error(fetchedData, (response as ApiResponse.Error).message))
                return
            }
        }.let {
            // List subtraction uses equality, so any stored row not equal to a downloaded entry is
            // removed by id, e.g. local [A, B] and remote [A] removes B; a changed row is removed
            // and then inserted again.
            val possibleObsolete = dao.fetchAllForAwait(name) - it
            dao.remove(possibleObsolete.map { entry -> entry.id }.toLongArray())
            dao.insert(it.toTypedArray())
            // Reading back through fetchFromDb, not the download, keeps the working-order merge in
            // the emitted list.
            emitter.emit(Resource.success(fetchFromDb(name)))
        }
    }

    private suspend fun fetchFromDb(name: RelKeys) =
        if (name.isWorkingOrder) fetchForWorkingOrder(name) //put the chatrooms for project our too!
        else dao.fetchAllForAwait(name)

    private suspend fun fetchForWorkingOrder(name: RelKeys): List<ChatRoomEntry>? {
        // The first query uses project keys built from relKey1; the second uses the working-order
        // keys themselves.
        val woChats = dao.fetchAllForAwait(RelKeys.forProject(name.relKey1))
        val projectChats = dao.fetchAllForAwait(name)

        // Both empty gives null instead of an empty list; distinct drops rooms present under both
        // keys.
        return (woChats + projectChats).orNullIfEmpty()?.distinct()
    }

    fun fetchAllLive(): LiveData<List<ChatRoomEntry>> =
        dao.fetchAll()

    fun fetchForEmployeeLive(): LiveData<List<ChatRoomEntry>> =
        dao.fetchAllForLive(RelKeys.forPrivateChatRoom())

    /**
     * A missing room becomes ApiResponse.error() instead of null.
     */
    fun fetchRoomById(roomId: Long) =
        dao.fetchRoomById(roomId)?.let {
            ApiResponse.success(it)
        } ?: ApiResponse.error()


    suspend fun fetchRoomByIdAwait(roomId: Long) =
        dao.fetchRoomByIdAwait(roomId)?.let {
            ApiResponse.success(it)
        } ?: ApiResponse.error()


    /**
     * Only inserts the downloaded room when one is returned; nothing is removed.
     */
    suspend fun fetchRoomFromApi(roomId: Long) {
        api.downloadCommentsForChatRoom(roomId)?.let {
            dao.insert(arrayOf(it))
        }
    }

    suspend fun syncForEmployee() {
        val key = RelKeys.forPrivateChatRoom()
        val localEntries = dao.fetchAllForAwait(key)
        // A failed download leaves local rows untouched.
        val remoteEntries = api.downloadChatRoomsFor(key).bodyOrNull ?: return

        dao.remove((localEntries - remoteEntries).map { it.id }.toLongArray())
        dao.insert(remoteEntries.toTypedArray())
    }

    suspend fun needsToDownloadAwait(id: Long) = dao.needsToDownloadAwait(id)


    suspend fun editChatRoom(
        id: Long,
        relKey: RelKeys,
        name: String,
        addresses: List<Long>,
    ): Result<ChatRoomEntry?> =
        api.putChatRoom(id, ChatRoomRequest(name, addresses, relKey))
            .let {
                when (it) {
                    is ApiResponse.Success -> {
                        // A null body inserts nothing yet still returns success with null.
                        it.body?.apply {
                            dao.insert(arrayOf(this))
                        }
                        Result.success(it.body)
                    }
                    is ApiResponse.Error -> Result.error(it.message)
                }
            }

    suspend fun createChatRoom(name: String, addresses: List<Long>, relKeys: RelKeys) =
        api.postChatRoom(ChatRoomRequest(name, addresses, relKeys)).let {
            when (it) {
                is ApiResponse.Success -> {
                    it.body?.apply {
                        dao.insert(arrayOf(this))
                    }
                    Result.success(it.body)
                }
                is ApiResponse.Error -> Result.error(it.message)
            }
        }

    suspend fun deleteChatRoom(roomId: Long) =
        api.deleteChatRoom(roomId).let {
            when (it) {
                is ApiResponse.Success -> {
                    // The row is removed locally only after the server confirms deletion.
                    dao.remove(longArrayOf(roomId))
                    Result.success(Unit)
                }
                is ApiResponse.Error -> Result.error(it.message)
            }
        }



    suspend fun deleteItemsFromChat(entry: ChatRoomEntry, items: List<ChatWrapper>) {
        // Local removal happens first and does not depend on the later server deletes.
        dao.deleteFromChatRoom(entry, items)

        val (filesToDelete, commentsToDelete) =
            items.partition { it.entry.isFile() }

        deleteImages(filesToDelete)
        deleteComments(commentsToDelete, entry.id)
    }

    private suspend fun deleteImages(commentWrappers: List<ChatWrapper>) {
        // Target ids that do not parse as Long are dropped without notice.
        commentWrappers.mapNotNull { it.entry.targetId.toLongOrNull() }.let {
            deleteFiles(it)
        }
    }

    private suspend fun deleteComments(commentWrappers: List<ChatWrapper>, roomId: Long) {
        withContext(Dispatchers.IO) {
            //Delete comments
            val pnr = Prefs.pnr

            // Each comment is deleted by its own request, one after another on the IO dispatcher,
            // with the employee number from Prefs.
            commentWrappers.forEach {
                ("v1/comments/${it.entry.targetId}?EmployeeNo=$pnr").httpDelete()
                    .awaitJson()
            }
        }
    }
}
