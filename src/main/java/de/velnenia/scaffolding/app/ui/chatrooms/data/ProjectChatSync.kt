/*
 * Uploads locally stored comments for a file, project or chat room to the REST API and records
 * each comment's sync status in Realm. syncCommentsForRelKeys first passes any unsynced photos to
 * a photo upload service, then uploads unsynced comments one at a time on the main dispatcher.
 * uploadCommentAwait marks the stored comment InProgress, posts it, and then marks it Synced with
 * the server's id or resets it to Unsynced. After each successful upload, the matching live ticker
 * entry is moved to the new comment id. The loop stops at the first failed upload.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.data

import android.content.Context

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.SyncStatus
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirstManaged
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.startPhotoUploadService

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

object ProjectChatSync {

    /**
     * The URL comes from parentFid when it is set; otherwise from relKeys, which must be Project
     * or ChatRoom. For example, a comment with no parentFid and a Project relKey1 of "42" posts to
     * "v1/projects/42/comment".
     */
    internal suspend fun uploadCommentAwait(entry: CommentEntry, realm: Realm): ApiResponse<Long> {
        val createCommentUrl = if (entry.parentFid != null) {
            "v1/files/single/${entry.parentFid}/comment"
        } else {
            val relKeys = entry.relKeys ?: run {
                return ApiResponse.error()
            }

            when (relKeys.relType) {
                RelType.Project -> "v1/projects/${relKeys.relKey1}/comment"
                RelType.ChatRoom -> "v1/chatRooms/${relKeys.relKey1}/comment"
                else -> {
                    Timber.tag(ProjectChatSync::class.java.simpleName).e("Unhandled relKeys: $relKeys while trying to upload comment")
                    return ApiResponse.error()
                }
            }
        }

        // Finds the managed Realm copy by all five key fields, so status changes on it are stored.
        // If no stored row matches, nothing is posted.
        val realmComment = realm.where(CommentEntry::class.java)
            .equalTo(CommentEntry::relType.name, entry.relType)
            .equalTo(CommentEntry::relKey1.name, entry.relKey1)
            .equalTo(CommentEntry::relKey2.name, entry.relKey2)
            .equalTo(CommentEntry::targetId.name, entry.targetId)
            .equalTo(CommentEntry::id.name, entry.id)
            .awaitFirstManaged()
            ?: return ApiResponse.error()

        // The status is set before the network call, so the stored row shows InProgress while the
        // request runs.
        realm.executeTransaction { markInProgress(realmComment, it) }
        Timber.d("Updating syncStatus: %s", realmComment._syncStatus)

        val (_, response, result) =
            Fuel.post(createCommentUrl)
                .body(entry.toJson())
                .awaitJson()

        // Both the HTTP status and the JSON parse must succeed. The server's commentId then
        // replaces the local id.
        return if (response.isSuccessful && result is Result.Success) {
            val commentId = result.value.obj().getLong("commentId")

            realm.executeTransaction {
                markSynced(realmComment, commentId, it)
            }

            ApiResponse.success(commentId)
        } else {
            // A failed post resets the status, so the row does not stay InProgress.
            realm.executeTransaction { markUnsynced(realmComment, it) }
            ApiResponse.error()
        }
    }

    /**
     * Called only inside executeTransaction, because Realm allows changes to managed objects only
     * in a transaction.
     */
    private fun markInProgress(realmComment: CommentEntry, realm: Realm) {
        realmComment.syncStatus = SyncStatus.InProgress
    }

    private fun markSynced(realmComment: CommentEntry, id: Long, realm: Realm) {
        realmComment.apply {
            this.id = id
            this.syncStatus = SyncStatus.Synced
        }.also {
            Timber.d("Updating syncStatus: %s", realmComment._syncStatus)
        }
    }

    private fun markUnsynced(realmComment: CommentEntry, realm: Realm) {
        realmComment.syncStatus = SyncStatus.Unsynced
        Timber.d("Updating syncStatus: %s", realmComment._syncStatus)
    }

    // Stops at the first comment that fails to upload and reports false.
    private suspend fun uploadUnsyncedComments(relKeys: RelKeys): Boolean {
        var fullyUploaded = true

        // The Realm instance is opened and closed on the main thread. Every transaction and query
        // in the loop uses this one instance, because Realm instances are tied to the thread that
        // opened them.
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                for (comment in CommentEntry.fetchAllUnsynced(realm, relKeys)) {
                    val response = uploadCommentAwait(comment, realm)

                    when (response) {
                        is ApiResponse.Success -> {
                            markCommentAsSynced(realm, comment, response.body)
                        }

                        else -> {
                            fullyUploaded = false
                            // Comments after the failed one are not tried; they stay unsynced for
                            // a later call.
                            break
                        }
                    }
                }
            }

        }

        return fullyUploaded
    }

    /**
     * If no live ticker entry matches the comment, nothing changes.
     */
    internal suspend fun markCommentAsSynced(realm: Realm, comment: CommentEntry, rowId: Long) {
        LiveTickerEntry.fetchForCommentAwait(comment, realm)?.let { liveTickerEntry ->
            LiveTickerEntry.deleteByIdAwait(liveTickerEntry.id, realm)

            // The id is rebuilt from origin and the new targetId, and the row under the old id is
            // deleted first. For example, origin "c" with rowId 17 gives the new id "c-17".
            liveTickerEntry.targetId = rowId.toString()
            liveTickerEntry.id = "${liveTickerEntry.origin}-${liveTickerEntry.targetId}"
            liveTickerEntry.isSynced = true
            liveTickerEntry.insertOrUpdateAwait(realm)
        }
    }

    private suspend fun uploadUnsyncedPhotos(relKeys: RelKeys, context: Context) {
        val unsyncedPics = PhotoEntry.fetchUnsyncedByKeysTransitiveAwait(relKeys)
        // The upload service is started only when there are photos to send.
        if (unsyncedPics.isNotEmpty()) context.startPhotoUploadService(unsyncedPics)
    }

    /**
     * Photo uploads are started first. The returned Boolean reflects only whether every comment
     * was uploaded.
     */
    suspend fun syncCommentsForRelKeys(relKeys: RelKeys, context: Context): Boolean {
        uploadUnsyncedPhotos(relKeys, context)

        return uploadUnsyncedComments(relKeys)
    }

}
