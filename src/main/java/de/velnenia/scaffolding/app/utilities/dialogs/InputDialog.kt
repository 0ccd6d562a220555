package de.velnenia.scaffolding.app.utilities.dialogs

import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.isEventReturn
import de.velnenia.scaffolding.app.utilities.extensions.getPositiveButton
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.databinding.DialogInputBinding

interface InputDialog {
    val dialogTitle: String?
    val dialogTitleRes: Int?
    val dismissCallback: (Window?) -> Unit
    val doneCallback: (String) -> Unit
    var initial: String
    /**
     * The type of this input. To be applied to the edit text
     */
    var inputType: Int
    /**
     * Sets a max number of characters allowed
     */
    var limit: Int
    /**
     * Sets whether this dialog is cancelable or not (default true)
     */
    var isCancelable: Boolean

    /**
     * Prepares this input dialog.
     *
     * @param ctx context within which to work
     * @return the built [MaterialDialog] and its backing view binding
     */
    fun buildDialog(ctx: Context): Pair<MaterialDialog, DialogInputBinding> {
        // A title resource takes priority over the plain title string; with neither set, the title
        // is empty.
        val title = dialogTitleRes?.let { s(it) } ?: dialogTitle ?: ""
        val binding = DialogInputBinding.inflate(LayoutInflater.from(ctx))

        val materialDialog = MaterialDialog.Builder(ctx)
            .cancelable(isCancelable)
            .title(title)
            .customView(binding.root, false)
            .dismissListener(fun (di: DialogInterface) {
                val dialogWindow = (di as? MaterialDialog)?.window
                dismissCallback(dialogWindow)
            })
            .onPositive_(R.string.mdtp_ok) { binding.editText.text().let(doneCallback) }
            .negativeText(android.R.string.cancel)
            .build()

        // Asks for the soft keyboard as soon as the dialog's window appears, so the user can type
        // without tapping the field first.
        materialDialog
            .window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding.editText.requestFocus()
        return materialDialog to binding
    }

    /**
     * Sets the keyboard action for editor to be the dialog's positive button, so that you can
     * submit the text by pressing it
     *
     * @param dialog the containing dialog
     * @param editText the edit text to set this listener on
     */
    fun setOnDoneEditTextListener(dialog: MaterialDialog, editText: EditText) {
        editText.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            val input = editText.text()
            // Empty input never submits from the keyboard; the positive button stays the only way
            // to confirm an empty value.
            if (isEventReturn(actionId, event) && input.isNotEmpty()) {
                doneCallback(input)
                dialog.dismiss()
            }
            // Returning false leaves the event unconsumed, so the default editor action still runs
            // after submission.
            return@setOnEditorActionListener false
        }
    }

    fun setOnEditTextChanged(dialog: MaterialDialog, editText: AppCompatEditText) {
        editText.onTextChanged {
            // The button is checked as well as the length filter, because text set from code can
            // get past the filter.
            if (limit != NO_LIMIT) {
                dialog.getPositiveButton().isEnabled = (it.length <= limit)
            }
        }
    }

    /**
     * Sets up the edit text for this dialog
     *
     * @param editText input UI component
     */
    fun setUpEditText(editText: AppCompatEditText) {
        editText.apply {
            inputType = this@InputDialog.inputType
            setText(initial)
            requestFocus()
            // Selecting the initial text lets the first keystroke replace it instead of appending
            // to it.
            selectAll()
        }
        // LengthFilter is applied after setText, so an initial value longer than the limit is kept
        // rather than cut off.
        if (limit != NO_LIMIT) {
            editText.filters = arrayOf(InputFilter.LengthFilter(limit))
        }
    }

    /**
     * Sets up the content view to be shown for this dialog, a combination of
     * stuff in [DialogInputBinding] to set up and then some custom views if the above is not enough
     *
     * @param dialog the dialog which is being set up
     * @param binding backing binding
     */
    fun setupCustomView(dialog: MaterialDialog, binding: DialogInputBinding) = Unit

    companion object {
        /**
         * Any negative limit means unlimited, so no length filter is applied and the positive
         * button is never disabled.
         */
        const val NO_LIMIT = -1
    }

}
