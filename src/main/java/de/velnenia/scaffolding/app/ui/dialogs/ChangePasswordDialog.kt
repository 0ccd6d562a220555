/*
 * Builds a change-password dialog from an inflated binding and hands the entered passwords to a
 * caller-supplied callback. show inflates the layout, wraps it in a MaterialDialog, wires the
 * listeners through setupViews and then displays it. Text listeners on the three fields enable the
 * change button only while every field is filled. A click either flags a mismatched confirmation
 * or passes the dialog, the binding and the old and new passwords to done. The dialog is never
 * dismissed here, so done decides how it ends.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.has
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.setErrorRes
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.databinding.DialogChangePasswordBinding

object ChangePasswordDialog {
    private fun setupViews(done: (MaterialDialog, DialogChangePasswordBinding, PasswordChange) -> Unit,
                           binding: DialogChangePasswordBinding,
                           dialog: MaterialDialog) {
        binding.setChangeClickListener(done, dialog)
        binding.setTextChangedListeners()
    }

    private fun DialogChangePasswordBinding.setChangeClickListener(done: (MaterialDialog, DialogChangePasswordBinding, PasswordChange) -> Unit, dialog: MaterialDialog) {
        // onChange receives this same binding as thisWith, so receiver and argument are one
        // object; the resulting pair destructures to old and new.
        changePassword.setOnClickListener { onChange(this) { (old, new) -> submitPasswordChange(done, dialog, old, new) } }
    }

    private fun DialogChangePasswordBinding.submitPasswordChange(done: (MaterialDialog, DialogChangePasswordBinding, PasswordChange) -> Unit, dialog: MaterialDialog, old: String, new: String) {
        // Replacing the button with the progress bar prevents a second submit while the caller
        // works; done gets the dialog and binding to restore or dismiss them.
        changePassword.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        done(dialog, this, PasswordChange(old, new))
    }

    private fun DialogChangePasswordBinding.onChange(thisWith: DialogChangePasswordBinding, done: (Pair<String, String>) -> Unit) {
        // Only the new and confirmation fields are compared: "abc" and "abc" submits, while "abc"
        // and "abd" puts an error on the confirmation field and submits nothing.
        if (thisWith.newPassword.text() == thisWith.verifyNewPassword.text()) {
            done(oldPassword.text() to newPassword.text())
        } else {
            thisWith.verifyNewPassword.setErrorRes(R.string.verifyNewPasswordError)
        }
    }

    private fun DialogChangePasswordBinding.setTextChangedListeners() {
        // A change in any one of the three fields re-evaluates the button.
        listOf(oldPassword, newPassword, verifyNewPassword)
                .onTextChanged { updateButtonState() }
    }

    private fun DialogChangePasswordBinding.updateButtonState() {
        changePassword.isEnabled = allFieldsFilled(
                oldPassword,
                newPassword,
                verifyNewPassword
        )
    }

    /**
     * True only if every given field satisfies has.
     */
    private fun allFieldsFilled(vararg texts: EditText) = texts.all(EditText::has)

    fun show(context: Context, done: (MaterialDialog, DialogChangePasswordBinding, PasswordChange) -> Unit) {
        val binding = DialogChangePasswordBinding.inflate(LayoutInflater.from(context))
        val dialog = MaterialDialog
                .Builder(context)
                .title(R.string.changePassword)
                .customView(binding.root, false)
                .build()
        // updateButtonState runs only on text changes, so the button's state before any typing
        // comes from the layout.
        setupViews(done, binding, dialog)
        dialog.show()
    }
}
