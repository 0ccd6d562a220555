package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PermissionGroup
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getPositiveButton
import de.velnenia.scaffolding.app.utilities.extensions.onNeutral_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s

/**
 * The class constructor presents a share dialog. The dialog provides a UI to select any amount of
 * groups you'd like to share but also gives the option of an external share action. Before showing
 * the dialog a check is performed whether there are any groups at all.
 */
class PermissionGroupShareDialog(
        val ctx: Context,
        @StringRes val titleRes: Int,
        val groups: List<PermissionGroup>,
        val initialSelection: List<Int> = listOf(),
        val onInternalShareAction: (List<Int>) -> Unit,
        val onExternalShareAction: (() -> Unit)? = null) {
    /**
     * With no groups at all, the internal picker is skipped and the external share runs directly;
     * if that action is null, nothing is shown.
     */
    init {
        if (groups.isEmpty()) {
            onExternalShareAction?.invoke()
        } else {
            displayShareDialog(groups)
        }
    }

    private fun displayShareDialog(groups: List<PermissionGroup>) {
        // Converts preselected group ids to indices
        val initialSelectionIndices = initialSelection.mapNotNull { groupId ->
            groups.indexOfFirstOrNull { it.id.toInt() == groupId }
        }

        MaterialDialog.Builder(ctx)
                .items(groups.map { it.name })
                .alwaysCallMultiChoiceCallback()
                .itemsCallbackMultiChoice(initialSelectionIndices.toTypedArray(), this::updatePositiveEnabled)
                .title(titleRes.s())
                .onPositive_(R.string.permissionGroupShareDialogAllow.s()) {
                    // Maps the chosen indices back to group ids; a null selection yields an empty
                    // list.
                    val selected = it.getSelectedIndices()?.map { index -> groups[index].id.toInt() } ?: listOf()
                    onInternalShareAction(selected)
                }
                .apply {
                    negativeText(R.string.cancel.s())

                    // The neutral share button appears only when an external action is supplied.
                    if (onExternalShareAction != null) {
                        neutralText(R.string.share)
                        onNeutral_ {
                            onExternalShareAction.invoke()
                        }
                    }
                }
                .build()
                .apply {
                    // The initial state must be set after build, because the multi-choice callback
                    // does not fire for the preselection.
                    getPositiveButton().isEnabled = initialSelectionIndices.isNotEmpty()
                }
                .show()
    }

    /**
     * Enables the positive button when there are any permission groups selected. This prevents
     * users from sharing none.
     */
    private fun updatePositiveEnabled(dialog: MaterialDialog, @Suppress("UNUSED_PARAMETER") indices: Array<Int>, @Suppress("UNUSED_PARAMETER") elements: Array<CharSequence>): Boolean {
        dialog.getPositiveButton().isEnabled = indices.isNotEmpty()
        // Returning true accepts the toggle, so the user's choice always stands.
        return true
    }
}
