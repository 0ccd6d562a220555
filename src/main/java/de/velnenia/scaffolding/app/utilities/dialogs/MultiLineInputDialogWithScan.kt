/*
 * Wraps an InputDialogData and exposes it as an InputDialog whose custom view carries a scan
 * button. Properties and most methods forward to the wrapped object, but setupCustomView does not.
 * It takes the scan button, the scanner layout and the EditText from the binding. It then wires
 * the button so that a tap hides the keyboard, reveals the scanner layout and hands the dialog to
 * the onScanClicked lambda given at construction. As in the plain multi-line variant, no
 * done-action listener is installed.
 */
package de.velnenia.scaffolding.app.utilities.dialogs

import android.content.Context
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.hideSoftKeyboard
import de.velnenia.scaffolding.databinding.DialogInputBinding

/**
 * `MultiLineInputDialogWithScan` is a decorator for the `InputDialog` interface with a scan button.
 * This class associates the settings defined in `InputDialogData` to those of the interface.
 *
 * @param onScanClicked A lambda function that executes when the scan button is clicked.
 * The scan callback must be provided in the constructor.
 */ class MultiLineInputDialogWithScan(
    dialogData: InputDialogData,
    private val onScanClicked: (dialog: MaterialDialog) -> Unit
) : InputDialog {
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

    override fun setOnDoneEditTextListener(dialog: MaterialDialog, editText: EditText) {
        // No implementation
    }

    override fun setUpEditText(editText: AppCompatEditText) {
        return data.setUpEditText(editText)
    }

    /**
     * This replaces data's custom-view setup rather than adding to it, because
     * data.setupCustomView is never called here; only the scan-button wiring happens.
     */
    override fun setupCustomView(dialog: MaterialDialog, binding: DialogInputBinding) {
        val scanButton = binding.appCompatImageButton
        val scanLayout = binding.scanner.scanLayout
        val editText = binding.editText
        scanButton.attachScanButton(scanLayout, editText, dialog)
    }

    /**
     * Extension on the scan button itself. It makes the button visible, and since
     * setOnClickListener replaces any earlier listener, calling it again just rebinds the same
     * three steps.
     */
    private fun AppCompatImageView.attachScanButton(
        container: RelativeLayout,
        editText: EditText,
        dialog: MaterialDialog
    ) {
        this.show()
        // Order matters on each tap: the keyboard is dismissed and the scanner container is shown
        // before onScanClicked runs, so the callback starts with the layout already visible.
        this.setOnClickListener {
            editText.hideSoftKeyboard()
            container.show()
            onScanClicked.invoke(dialog)
        }
    }

    init {
        data = dialogData
    }
}
