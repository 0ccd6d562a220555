/*
 * Asks for an invitation id and password and, when the positive button is pressed, hands them to
 * the caller as InvitationCredentials. show inflates the binding and builds the dialog without
 * showing it. It then wires the button state through setupDialogButtons and only after that
 * displays the dialog.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.disable
import de.velnenia.scaffolding.app.utilities.extensions.getPositiveButton
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.view.onTextChanged
import de.velnenia.scaffolding.databinding.DialogInvitiationBinding

object InvitationDialog {

    /**
     * The positive button starts disabled, and each field's listener rechecks both fields, so the
     * button is enabled only when neither is blank. For example, id "a1" with a password of only
     * spaces keeps it disabled.
     */
    private fun setupDialogButtons(dialog: MaterialDialog, binding: DialogInvitiationBinding) {
        dialog.getPositiveButton().disable()
        val inputs = listOf(binding.invitationId, binding.password)
        inputs.forEach {
            it.onTextChanged {
                dialog.getPositiveButton().isEnabled =
                        inputs.all { field -> field.text().isNotBlank() }
            }
        }
    }

    fun show(context: Context, onInvite: (InvitationCredentials) -> Unit) {
        val binding = DialogInvitiationBinding.inflate(
                LayoutInflater.from(context)
        )

        val dialog = MaterialDialog.Builder(context)
                .title(R.string.invitationDialogTitle)
                .customView(binding.root, false)
                .onPositive_(R.string.invitationDialogPositive) {
                    onInvite(
                            InvitationCredentials(
                                    binding.invitationId.text(),
                                    binding.password.text()
                            )
                    )
                }
                .negativeText(R.string.cancel)
                .build()

        // Must come after build() so the button exists, and before show() so the button never
        // appears enabled while the fields are empty.
        setupDialogButtons(dialog, binding)
        dialog.show()
    }
}
