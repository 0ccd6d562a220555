/*
 * Holds a copy of an entity's latest comment and formats it for display: setLastComment fills the
 * five fields from a LastComment, storing its timestamp in UTC, and the getters rebuild a "name:
 * preview" line and a local-time timestamp.
 */
package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CommentType
import de.velnenia.scaffolding.app.utilities.fromUtcToLocal
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.toWhatsappLikeTimestamp
import de.velnenia.scaffolding.app.utilities.extensions.string
import kotlin.text.isBlank

interface Commentable {
    var lastCommentPnr: Long
    var lastCommentName: String
    var lastCommentText: String
    var lastCommentType: String
    var lastCommentTimestamp: String

    // Image comments are shown as a localized placeholder instead of their content.
    private fun lastCommentPreview() =
        if (lastCommentType == CommentType.Image.type) string(R.string.photo) else lastCommentText

    fun getFormattedLastComment(): String {
        // A blank name gives an empty string even when text is present.
        if (lastCommentName.isBlank()) return ""
        return "$lastCommentName: ${lastCommentPreview()}"
    }

    fun getFormattedTimestamp(isShort: Boolean = false): String {
        // A blank timestamp shows a localized string; otherwise the stored UTC value is converted
        // to local time before formatting.
        return if (lastCommentTimestamp.isBlank()) string(R.string.never)
        else lastCommentTimestamp.fromUtcToLocal().toWhatsappLikeTimestamp(isShort)
    }

    fun setLastComment(lastComment: LastComment) {
        lastCommentPnr = lastComment.employeeId
        lastCommentName = lastComment.employeeName
        lastCommentText = lastComment.content
        lastCommentType = lastComment.type.type
        lastCommentTimestamp = lastComment.timestamp.toUtc()
    }
}
