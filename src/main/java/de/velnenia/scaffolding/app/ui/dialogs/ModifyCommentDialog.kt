/*
 * Shows a small dialog with an edit row and a delete row for one comment, and each row closes it
 * and opens a follow-up dialog. The delete path asks for confirmation, showing the creator's name
 * and the comment text. The edit path offers a text input whose confirm button is enabled only for
 * a changed, non-blank text. A confirmed action shows a progress dialog and runs the network call
 * through asyn. Back on the UI thread it dismisses the progress, shows a toast or snackbar, and
 * passes one CommentResult to onResult.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.CommentResourceType
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.network.deleteComment
import de.velnenia.scaffolding.app.network.editComment
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.iconRowLeft
import io.realm.Realm
import kotlin.properties.Delegates
import org.jetbrains.anko.UI
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout

class ModifyCommentDialog(
    comment: CommentEntry,
    act: Activity,
    commentType: CommentResourceType,
    onResult: (CommentResult) -> Unit
) {

    data class DialogViews(val root: View, val editView: View, val deleteView: View)

    /**
     * Set by buildDialog inside init before show(), so it is always assigned before a row can be
     * clicked; the row handlers read it to dismiss the menu.
     */
    private lateinit var dialog: MaterialDialog

    init {
        //create the dialog content
        val views = createView(act, comment, this, onResult, commentType)
        //setup the dialog
        MaterialDialog.Builder(act).title(R.string.comment)
            .customView(views.root, false).buildDialog(this).show()
    }

    /**
     * The dialog is built first and then stored on the given instance, because the click handlers
     * in createView were created before any MaterialDialog existed.
     */
    private fun MaterialDialog.Builder.buildDialog(dialog: ModifyCommentDialog) = build().apply {
        dialog.dialog = this
    }

    /**
     * The creator name is read from the default Realm, and use closes that instance right after
     * the lookup, so only a plain String is kept for the delete dialog. The rows are built with an
     * Anko vertical layout inflated from the activity.
     */
    private fun createView(
        activity: Activity,
        comment: CommentEntry,
        dialog: ModifyCommentDialog,
        onResult: (CommentResult) -> Unit,
        commentType: CommentResourceType
    ): DialogViews {

        //get the name of the creator
        val creatorName = Realm.getDefaultInstance().use { realm ->
            EmployeeEntry.fetchNameSafe(comment.createdBy, realm)
        }

        // Delegates.notNull is needed because both views are assigned inside the UI lambda;
        // reading one before that block runs throws IllegalStateException.
        var editView by Delegates.notNull<View>()
        var deleteView by Delegates.notNull<View>()

        val root = activity.UI {
            verticalLayout {
                editView = iconRowLeft(
                    R.string.edit, iconRes = R.drawable.pencil, tintRes = R.color.accent
                ) {
                    //dismiss dialog
                    dialog.dialog.dismiss()
                    //display edit dialog
                    displayEditDialog(comment, activity, dialog, onResult)
                }
                deleteView = iconRowLeft(
                    R.string.delete,
                    iconRes = R.drawable.delete,
                    tintRes = R.color.accent
                ) {
                    //dismiss dialog
                    dialog.dialog.dismiss()
                    //it is a dangerous action,-> display an additional warning dialog
                    displayDeleteDialog(activity, comment, dialog, commentType, onResult, creatorName)
                }
            }
        }.view

        return DialogViews(root, editView, deleteView)
    }

    /**
     * In case we delete a comment, we first display a dialog to confirm our action.
     */
    private fun displayDeleteDialog(
        activity: Activity,
        entry: CommentEntry,
        dialog: ModifyCommentDialog,
        type: CommentResourceType,
        onResult: (CommentResult) -> Unit,
        creatorName: String
    ) = MaterialDialog.Builder(activity)
        .title(creatorName).content(entry.text).alwaysCallInputCallback()
        .negativeText(R.string.cancel)
        .onPositive_(R.string.deleteComment) {
            //start async task
            deleteCommentAsync(activity, dialog, entry, type, onResult)
        }.show()

    /**
     * The progress dialog is created on the calling thread before the background block starts.
     * deleteComment reports a Boolean, so success gives DeleteSuccess with a toast, and failure
     * gives Failure with a snackbar.
     */
    private fun deleteCommentAsync(
        activity: Activity,
        dialog: ModifyCommentDialog,
        entry: CommentEntry,
        type: CommentResourceType,
        onResult: (CommentResult) -> Unit
    ) {
        //display progress dialog
        val progress = createProgressDialog(R.string.uploadingChanges.s(), activity)
        // The network call runs inside the asyn block, and all view work is moved into uiThread so
        // the dialogs are touched only from the main thread.
        dialog.asyn {
            //use network call to delete comment
            val success = deleteComment(entry, type)
            //back to main thread
            uiThread {
                //dismiss the dialog
                progress.dismiss()
                val result = if (success) {
                    //toast success
                    Toast.makeText(activity, R.string.successDeletingComment, Toast.LENGTH_SHORT)
                        .show()
                    CommentResult.DeleteSuccess
                } else {
                    activity.showSnackbar(R.string.errorDeletingComment)
                    CommentResult.Failure
                }
                //notify callback
                onResult(result)
            }
        }
    }

    /**
     * The text is cached before the dialog is built, so the input callback always compares against
     * the text as it was when editing began.
     */
    private fun displayEditDialog(
        entry: CommentEntry,
        activity: Activity,
        dialog: ModifyCommentDialog,
        onResult: (CommentResult) -> Unit
    ) {

        //cache the old  text
        val oldText = entry.text

        //create the dialog
        MaterialDialog.Builder(activity).title(R.string.edit).alwaysCallInputCallback()
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            .negativeText(R.string.cancel)
            .onPositive_(R.string.confirm) {
                //extract msg
                val text = it.inputEditText!!.text()
                // inputEditText is present here because input() is configured on this builder, and
                // its text is what gets sent.
                editCommentAsync(activity, dialog, entry, onResult, text)
            }
            .input(
                R.string.comment.s(),
                oldText
            ) { materialDialog, charSequence -> updatePositiveEnabled(oldText, materialDialog, charSequence) }
            .show()
    }

    /**
     * alwaysCallInputCallback makes the input callback run on each change, so this method
     * re-evaluates the confirm button after every keystroke.
     */
    private fun updatePositiveEnabled(
        oldText: String,
        materialDialog: MaterialDialog,
        charSequence: CharSequence
    ) {
        // For example, with old text "Hi" the input "Hi" gives false, "   " is blank and gives
        // false, and "Hi!" gives true. The non-short-circuit and evaluates both sides.
        val enable = !charSequence.isBlank() and (charSequence.toString() != oldText)
        materialDialog.getActionButton(DialogAction.POSITIVE).isEnabled = enable
    }

    /**
     * Follows the same order as the delete path, but editComment returns a value instead of a
     * Boolean.
     */
    private fun editCommentAsync(
        activity: Activity,
        dialog: ModifyCommentDialog,
        entry: CommentEntry,
        onResult: (CommentResult) -> Unit,
        text: String
    ) {
        //create progress dialog
        val progress = createProgressDialog(R.string.uploadingChanges.s(), activity)

        dialog.asyn {

            val commentResult = editComment(entry, text)

            uiThread {
                progress.dismiss()

                // A null from editComment means the edit failed; a non-null value is wrapped in
                // EditSuccess so the caller receives the updated comment.
                val result = if (commentResult == null) {
                    activity.showSnackbar(R.string.errorEditingComment)
                    CommentResult.Failure
                } else {
                    Toast.makeText(activity, R.string.successEditingComment, Toast.LENGTH_SHORT)
                        .show()
                    CommentResult.EditSuccess(commentResult)
                }

                //forward result
                onResult(result)
            }
        }
    }
}
