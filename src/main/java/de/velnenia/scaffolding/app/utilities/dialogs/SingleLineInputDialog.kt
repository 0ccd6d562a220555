package de.velnenia.scaffolding.app.utilities.dialogs

import android.content.Context
import android.view.Window
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.databinding.DialogInputBinding

/**
 * `SingleLineInputDialog` is a decorator for the `InputDialog` interface.
 * This class associates the settings defined in `InputDialogData` to those of the interface.
 * The settings must be provided in the constructor.
 */ class SingleLineInputDialog(dialogData: InputDialogData) : InputDialog {


    /**
     * The single backing source for every member; this class holds no state of its own, so two
     * wrappers around the same data always agree.
     */
    private val data: InputDialogData

    /**
     * Gets the title of the custom dialog.
     */
    override val dialogTitle: String?
        get() = data.dialogTitle

    /**
     * Gets the string resource of the title of the custom dialog.
     */
    override val dialogTitleRes: Int?
        get() = data.dialogTitleRes

    /**
     * Gets the lambda function that accepts a `Window` object when the custom dialog is dismissed.
     */
    override val dismissCallback: (Window?) -> Unit
        get() = data.dismissCallback

    /**
     * Gets the lambda function that accepts a `String` value when input in the custom dialog is done.
     */
    override val doneCallback: (String) -> Unit
        get() = data.doneCallback

    /**
     * Gets the initial text displayed in the custom dialog, or sets the initial text of the custom dialog.
     */
    override var initial: String
        get() = data.initial
        set(value) {
            // Forwarded to the shared data, so the new initial text applies to every later build
            // from it.
            data.initial = value
        }

    /**
     * Gets the input type of the EditText of the custom dialog, or sets the input type of the EditText of the custom dialog.
     */
    override var inputType: Int
        get() = data.inputType
        set(value) {
            data.inputType = value
        }

    /**
     * Gets the character limit of the input string in the EditText of the custom dialog, or sets it.
     */
    override var limit: Int
        get() = data.limit
        set(value) {
            // Forwarded to the shared data; any use of the limit on the EditText happens in the
            // data's own setup, not here.
            data.limit = value
        }

    /**
     * Gets a boolean value indicating whether the custom dialog can be cancelled, or sets whether the custom dialog can be cancelled.
     */
    override var isCancelable: Boolean
        get() = data.isCancelable
        set(value) {
            data.isCancelable = value
        }

    override fun buildDialog(ctx: Context): Pair<MaterialDialog, DialogInputBinding> {
        return data.buildDialog(ctx)
    }

    /**
     * Unlike both multi-line variants, the done-key listener is delegated here, so this is the
     * only one of the three where the data's done handling is attached to the EditText.
     */
    override fun setOnDoneEditTextListener(dialog: MaterialDialog, editText: EditText) {
        data.setOnDoneEditTextListener(dialog, editText)
    }

    override fun setOnEditTextChanged(dialog: MaterialDialog, editText: AppCompatEditText) {
        return data.setOnEditTextChanged(dialog, editText)
    }

    override fun setUpEditText(editText: AppCompatEditText) {
        return data.setUpEditText(editText)
    }

    /**
     * The data's own custom-view setup runs unchanged; no scan button is attached here.
     */
    override fun setupCustomView(dialog: MaterialDialog, binding: DialogInputBinding) {
        return data.setupCustomView(dialog, binding)
    }

    init {
        data = dialogData
    }
}
