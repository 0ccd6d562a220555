package de.velnenia.scaffolding.app.ui.dialogs

import de.velnenia.scaffolding.app.database.CommentEntry

/**
 * The result of editing or deleting a comment. Only a successful edit carries the changed entry.
 */
sealed class CommentResult {
    object Failure : CommentResult()
    class EditSuccess(val modifiedComment: CommentEntry) : CommentResult()
    object DeleteSuccess : CommentResult()
}
