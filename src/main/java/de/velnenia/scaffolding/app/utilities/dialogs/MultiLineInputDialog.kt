/*
 * Wraps an InputDialogData instance and exposes it through the InputDialog interface. Every
 * property read and write, and most methods, forward straight to that one object, so building,
 * text-change handling, EditText setup and custom-view setup all come from it. The one exception
 * is the done-action listener, which this class leaves unattached. The wrapper holds the instance
 * passed in, not a copy, so setting initial, inputType, limit or isCancelable here changes the
 * same object that any other holder of it sees.
 */
package de.velnenia.scaffolding.app.utilities.dialogs

import android.content.Context
import android.view.Window
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.databinding.DialogInputBinding

/**
 * `MultiLineInputDialog` is a decorator for the `InputDialog` interface.
 * This class associates the settings defined in `InputDialogData` to those of the interface.
 * The settings must be provided in the constructor. Its done listener for the EditText does nothing.
 */ class MultiLineInputDialog(dialogData: InputDialogData) : InputDialog {
    private val data: InputDialogData
    override val dialogTitle: String?
        get() = data.dialogTitle

    override val dialogTitleRes: Int?
        get() = data.dialogTitleRes

    override val dismissCallback: (Window?) -> Unit
        get() = data.dismissCallback

    override val doneCallback: (String) -> Unit
        get() = data.doneCallback

    override var initial: String
        get() = data.initial
        set(value) {
            data.initial = value
        }

    override var inputType: Int
        get() = data.inputType
        set(value) {
            data.inputType = value
        }

    override var limit: Int
        get() = data.limit
        set(value) {
            data.limit = value
        }

    override var isCancelable: Boolean
        get() = data.isCancelable
        set(value) {
            data.isCancelable = value
        }

    override fun buildDialog(ctx: Context): Pair<MaterialDialog, DialogInputBinding> {
        return data.buildDialog(ctx)
    }

    override fun setOnEditTextChanged(dialog: MaterialDialog, editText: AppCompatEditText) {
        return data.setOnEditTextChanged(dialog, editText)
    }

    /**
     * Unlike the other overrides, this one does not forward to data, so any done-action handling
     * that data provides is never installed on the EditText through this class.
     */
    override fun setOnDoneEditTextListener(dialog: MaterialDialog, editText: EditText) {
        // No implementation
    }

    override fun setUpEditText(editText: AppCompatEditText) {
        return data.setUpEditText(editText)
    }

    override fun setupCustomView(dialog: MaterialDialog, binding: DialogInputBinding) {
        return data.setupCustomView(dialog, binding)
    }

    init {
        data = dialogData
    }
}
