/*
 * Keeps comments on files, vehicles and employees in step between Realm and the REST API. Syncing
 * a target first uploads each unsynced local comment in order through uploadCommentAwait, stopping
 * at the first failure. Only if all uploads succeed does it download the server's list and replace
 * the local copies in one async transaction. deleteComment and editComment make a blocking request
 * and touch Realm only after it succeeds. Async Realm work runs on Dispatchers.Main and suspends
 * on the transaction callbacks, while the blocking functions open a synchronous transaction on the
 * caller's thread.
 */
package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.os.Looper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.database.CommentResourceType
import de.velnenia.scaffolding.app.database.SyncStatus
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.logDebug
import de.velnenia.scaffolding.app.utilities.extensions.logError
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.toUtc
import io.realm.kotlin.oneOf
import kotlinx.coroutines.suspendCancellableCoroutine
import org.joda.time.DateTime
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.properties.Delegates

class CommentSync {
    companion object {
        /**
         * This is a thin alias for uploadUnsyncedComments and performs no download.
         */
        suspend fun syncCommentsForFileCheckResult(fileCheckResultId: Long): Boolean {
            return uploadUnsyncedComments(fileCheckResultId)
        }

        /**
         * Comments are uploaded one at a time. The first failure returns false and leaves that
         * comment and every later one unsynced, while those already uploaded stay synced. With
         * nothing unsynced the result is true.
         */
        suspend fun uploadUnsyncedComments(fileCheckResultId: Long): Boolean {
            CommentEntry.fetchAllUnsynced(fileCheckResultId).forEach { comment ->
                if (!uploadCommentAwait(comment)) {
                    return false
                }

                // This runs only after a successful upload, so a live ticker entry is flagged only
                // for comments the server accepted.
                markCommentAsSynced(fileCheckResultId, comment)
            }

            return true
        }

        /**
         * Finds the live ticker row belonging to the comment by matching origin, target,
         * timestamp, author and file, then writes back a detached copy with isSynced set. It
         * returns that copy, or null when no row matches.
         */
        private suspend fun markCommentAsSynced(fcrLocalId: Long, comment: CommentEntry) = withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { db ->
                val liveTickerEntry = db.where<LiveTickerEntry>()
                        .equalTo("origin", "comments")
                        .equalTo("relatedProject", comment.targetId)
                        .equalTo("timestamp", comment.createdOn)
                        .equalTo("employeeNo", comment.createdBy)
                        .equalTo("relatedFile", fcrLocalId)
                        .findFirst()

                if (liveTickerEntry != null) {
                    // A managed object cannot be changed outside a write transaction, so a
                    // detached copy is edited and written back instead.
                    val syncedEntry = db.copyFromRealm(liveTickerEntry)
                    syncedEntry.isSynced = true
                    syncedEntry.insertOrUpdateAwait(db)
                    return@withContext syncedEntry
                }

                return@withContext null
            }
        }
    }
}


/**
 * Deletes [comment].
 *
 * @return True on success, false otherwise.
 */
fun deleteComment(comment: CommentEntry, commentType: CommentResourceType): Boolean {
    // Prefs.pnr supplies the EmployeeNo query parameter.
    val path = "/v1/comments/${comment.id}?EmployeeNo=${Prefs.pnr}"
    val (_, response, result) = Fuel.delete(path).responseJson()

    // Both the HTTP status and the JSON parse must succeed. A successful status whose body fails
    // to parse also returns false and leaves Realm unchanged.
    return if (response.isSuccessful && result is Result.Success) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    // Filtering on id, targetId and commentType limits the delete to this comment
                    // on this resource type.
                    realm.where(CommentEntry::class.java).equalTo("id", comment.id).equalTo(
                        "targetId",
                        comment.targetId
                    ).equalTo(
                        "commentType",
                        commentType.name
                    ).findAll().deleteAllFromRealm()
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
        // True once the server accepted the delete, whether or not the local delete ran.
        true
    } else {
        false
    }
}

/**
 * Updates the [comment]'s text to [newContent].
 *
 * @return The modified comment on success, null on failure.
 */
fun editComment(comment: CommentEntry, newContent: String): CommentEntry? {
    // editedOn is sent in UTC. The local copy takes its own timestamp below, so the two values can
    // differ slightly.
    val json = jsonObject(
        "commentText" to newContent,
        "editedBy" to Prefs.pnr,
        "editedOn" to DateTime().toUtc()
    )

    val path = "/v1/comments/${comment.id}"
    val request = Fuel.put(path).body(json)
    val (_, response, result) = request.responseJson()

    return if (response.isSuccessful && result is Result.Success) {
        // Delegates.notNull throws if the value is read before it is assigned, and it is assigned
        // only inside the transaction.
        var modifiedComment: CommentEntry by Delegates.notNull()
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    // The !! requires the comment to still exist locally with the same id and
                    // targetId.
                    val updatedComment = realm.where(CommentEntry::class.java).equalTo(
                        "id",
                        comment.id
                    ).equalTo("targetId", comment.targetId).findFirst()!!
                    updatedComment.text = newContent
                    updatedComment.editedOn = DateTime().toUtc()
                    // The comment is copied out while the transaction is open, so the result stays
                    // usable after the Realm instance is closed.
                    modifiedComment = realm.copyFromRealm(updatedComment)
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
        modifiedComment
    } else null
}

/**
 * Uploads unsynced comments for a file with id [fid], then downloads all of its comments and
 * persists them with Realm.
 * If uploading fails, the saved comments will be returned, possibly from a previous sync
 * attempt.
 *
 * @param preDownloadCallback An optional callback that is called after comments were uploaded but
 * before they are downloaded.
 */
suspend fun syncCommentsForFile(
    fid: Long,
    origin: CommentResourceType = CommentResourceType.Files,
    preDownloadCallback: (() -> Unit)? = null
): List<CommentEntry> {
    // Uploading first keeps local comments from being lost to the download, which deletes every
    // stored comment for the target.
    val success = CommentSync.uploadUnsyncedComments(fid)

    if (success) {
        // The callback is invoked only on the upload-success path, right before the network fetch.
        preDownloadCallback?.invoke()
        return downloadAndPersistComments(fid, origin)
    }

    logDebug("Could not upload all comments for fid: $fid!")
    // Falls back to whatever Realm returns for fid, without contacting the server again.
    return CommentEntry.fetchAllForFile(fid)
}

/**
 * Uploads a single comment. Waits for request result.
 *
 * @return True if the comment was uploaded, false otherwise.
 */
suspend fun uploadCommentAwait(comment: CommentEntry): Boolean {
    val commentJson = comment.toJson()
    // commentType is stored as the enum's name string, so each case compares against name. An
    // unknown type returns false before any request is sent.
    val path = when {
        comment.commentType == CommentResourceType.Resources.name -> {
            "/v1/vehicles/${comment.targetId}/comment"
        }

        comment.commentType == CommentResourceType.Files.name -> {
            "/v1/files/single/${comment.targetId}/comment"
        }

        comment.commentType == CommentResourceType.Employees.name -> {
            "/v3/employees/${comment.targetId}/comment"
        }

        else -> {
            logError("Failed uploading comment with type: ${comment.commentType}")
            return false
        }
    }

    val request = Fuel.post(path).body(commentJson)

    // The request is sent before the local lookup, so a comment missing from Realm still reaches
    // the server, yet the function returns false.
    val (_, response, result) = request.awaitJson()
    var success = false

    // The comment is looked up by targetId and its current local id, then saved again below.
    val persistedComment: CommentEntry = withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use {
            it.where<CommentEntry>().equalTo("targetId", comment.targetId).equalTo(
                "id",
                comment.id
            ).awaitFirst()
        }
    } ?: return false

    if (response.isSuccessful && result is Result.Success) {
        // The server-assigned commentId replaces the local id, and optLong yields 0 when the key
        // is absent.
        persistedComment.id = result.get().obj().optLong("commentId")
        success = true
        persistedComment.syncStatus = SyncStatus.Synced
        persistedComment.insertOrUpdateAwait()
    } else {
        // A failed upload keeps the comment Unsynced so the next sync retries it.
        persistedComment.syncStatus = SyncStatus.Unsynced
        persistedComment.insertOrUpdateAwait()
    }

    return success
}

/**
 * Downloads comments & persists them. If something failed, the result
 * list will be empty.
 */
private suspend fun downloadAndPersistComments(
    fid: Long,
    origin: CommentResourceType
): List<CommentEntry> {
    // Uses the same Resources, Files and Employees mapping as uploadCommentAwait, but targets the
    // plural comments endpoint for reading.
    val path = when (origin) {
        CommentResourceType.Resources -> "/v1/vehicles/$fid/comments"
        CommentResourceType.Files -> "/v1/files/single/$fid/comments"
        CommentResourceType.Employees -> "/v3/employees/$fid/comments"
    }

    val (_, response, result) = Fuel.get(path).awaitJson()
    val comments = mutableListOf<CommentEntry>()

    if (response.isSuccessful && result is Result.Success) {
        result.get().toArrayWithJsonObjects().forEach {
            // Entries that fromJson cannot parse are skipped rather than aborting the whole list.
            val comment = CommentEntry.fromJson(it, fid, origin) ?: return@forEach
            comments.add(comment)
        }

        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                // suspends until the asynchronous transaction has finished
                suspendCancellableCoroutine<Unit> { continuation ->
                    realm.executeTransactionAsync(
                        Realm.Transaction {
                            // check if we need to create a "thumbs-up" comment
                            val thumbsUpTargets = listOf(CommentEntry.ThumbsUpText, CommentEntry.ThumbsUpIcon)
                            // This is evaluated before the delete below wipes the rows. It is true
                            // when the current user has at least one unsynced thumbs-up comment on
                            // this target and type.
                            val noSyncedThumbsUpAvailable =
                                it.where(CommentEntry::class.java).equalTo("targetId", fid)
                                    .equalTo("commentType", origin.name)
                                    .oneOf("text", thumbsUpTargets.toTypedArray()).equalTo(
                                        "createdBy", Prefs.pnr
                                    ).equalTo(
                                        "_syncStatus", SyncStatus.Unsynced.name
                                    ).count() >= 1

                            // delete all comments and persist fresh ones
                            it.where(CommentEntry::class.java).equalTo("targetId", fid)
                                .equalTo("commentType", origin.name).findAll().deleteAllFromRealm()
                            // The stored set becomes exactly what the server returned; unsynced
                            // local comments are deleted along with the rest.
                            it.insertOrUpdate(comments)

                            val hasThumbsUpComment =
                                comments.any { comment -> comment.isThumbsUp && comment.createdBy == Prefs.pnr }

                            // Example: the user had an unsynced thumbs-up that the server list
                            // lacks, so a new "👍" comment with a fresh id is stored. If the server
                            // list already holds one by the user, nothing is added.
                            if (noSyncedThumbsUpAvailable && !hasThumbsUpComment) {
                                CommentEntry().apply {
                                    this.targetId = fid
                                    // generateId receives the Realm of the open transaction.
                                    this.id = CommentEntry.generateId(fid, it)
                                    this.commentType = origin.name
                                    this.text = "👍"
                                    this.createdBy = Prefs.pnr
                                    this.createdOn = DateTime().toUtc()
                                }.also { cEntry ->
                                    it.insertOrUpdate(cEntry)
                                }
                            }
                        },
                        Realm.Transaction.OnSuccess { continuation.resume(Unit) },
                        Realm.Transaction.OnError { error -> continuation.resumeWithException(error) }
                    )
                }
            }
        }
        // The returned list holds only the parsed server comments; a recreated thumbs-up is stored
        // in Realm but not included here.
        return comments
    }
    // Any HTTP or parse failure skips Realm entirely and returns an empty list.
    return emptyList()
}
