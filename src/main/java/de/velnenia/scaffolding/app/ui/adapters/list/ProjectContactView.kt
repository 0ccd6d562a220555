/*
 * Binds a contact-person row. The title shows the combined name with the role in parentheses, and
 * the body lists the phone and cell numbers. Tapping the row opens an icon list dialog built from
 * the non-blank numbers, or shows a snackbar when neither number is set, so the dialog never opens
 * without a row.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.annotation.SuppressLint
import android.app.Activity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.database.ProjectContact
import de.velnenia.scaffolding.app.ui.dialogs.IconRow
import de.velnenia.scaffolding.app.ui.dialogs.showIconListDialog
import de.velnenia.scaffolding.app.utilities.extensions.call
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.RowTextIconBinding

object ProjectContactView {

    @SuppressLint("SetTextI18n")
    fun bind(binding: RowTextIconBinding, contact: ProjectContact, act: Activity) {
        val contactPerson  = contact.contactPerson
        val role     = contact.role
        val root     = binding.root

        // Phone and cell are checked when the row is tapped, not when it is bound.
        root.makeClickableWithRipple {
            with(contactPerson) {
                if (phone.isBlank() && cell.isBlank()) {
                    act.showSnackbar(R.string.noInteractiveContactData, combinedName)
                } else {
                    showContactDialog(contactPerson, act)
                }
            }
        }

        // Without a role, the title ends in a trailing space.
        val roleText      = if(role.isNullOrBlank()) "" else "($role)"
        binding.subject.text = "${contactPerson.combinedName} $roleText"

        // Each number sits on its own line. The string is blank only when both numbers are blank,
        // since the newline counts as whitespace. trim drops the empty line when one number is
        // missing, so phone "" and cell "0170" give "0170".
        val contactData   = "${contactPerson.phone}\n${contactPerson.cell}"
        binding.image.setImageResource(R.drawable.phone)
        // Hides the text and the icon so that rows without numbers show only the title.
        if(contactData.isBlank()) {
            binding.body.hide()
            binding.imageContainer.hide()
        } else {
            binding.body.text = contactData.trim()
            binding.body.show()
            binding.imageContainer.show()
        }
    }

    private fun showContactDialog(contactPerson: ContactPersonEntry, activity: Activity) {
        showIconListDialog(contactPerson.combinedName, buildDialogRows(contactPerson, activity),activity)
    }

    /**
     * Adds one call row per non-blank number, phone first. Each row dismisses the dialog before
     * calling.
     */
    private fun buildDialogRows(contactPerson: ContactPersonEntry, activity: Activity): List<IconRow> {
        val rows = mutableListOf<IconRow>()
        if(contactPerson.phone.isNotBlank()) {
            rows += IconRow(
                iconRes = R.drawable.phone,
                text  = formattedString(R.string.callNumber, contactPerson.phone),
                callback = { it.dismiss(); activity.call(contactPerson.phone) }
            )
        }
        if(contactPerson.cell.isNotBlank()) {
            rows += IconRow(iconRes = R.drawable.phone,
                text  = formattedString(R.string.callNumber, contactPerson.cell),
                callback = { it.dismiss(); activity.call(contactPerson.cell) }
            )
        }

        return rows.toList()
    }
}
