package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentSync {
    companion object {
        suspend fun syncCommentsForFileCheckResult(fileCheckResultId: Long): Boolean {
            return uploadUnsyncedComments(fileCheckResultId)
        }

        suspend fun uploadUnsyncedComments(fileCheckResultId: Long): Boolean {
            // Stops at the first failed upload. Comments sent before it stay marked, so a retry
            // only resends the rest.
            CommentEntry.fetchAllUnsynced(fileCheckResultId).forEach { comment ->
                if (!uploadCommentAwait(comment)) {
                    return false
                }

                // Marked only after a successful upload, so a failed comment stays pending.
                markCommentAsSynced(fileCheckResultId, comment)
            }

            return true
        }

        /**
         * Finds the live-ticker entry by origin, project, timestamp, author and file. Returns the
         * updated entry, or null when none matches.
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
                    liveTickerEntry.synced = true
                    liveTickerEntry.insertOrUpdateAwait(db)
                    return@withContext liveTickerEntry
                }

                return@withContext null
            }
        }
    }
}
