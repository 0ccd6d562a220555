/*
 * Mutable defaults for an input dialog: plain text, cancelable, no title, no-op callbacks and no
 * length limit.
 */
package de.velnenia.scaffolding.app.utilities.dialogs

import android.text.InputType
import android.view.Window

class InputDialogData : InputDialog {
    override var initial: String = ""
    override var dialogTitle: String? = null
    override var dialogTitleRes: Int? = null
    override var doneCallback: (String) -> Unit = {}
    override var dismissCallback: (Window?) -> Unit = {}
    override var inputType: Int = InputType.TYPE_CLASS_TEXT
    override var isCancelable = true
    override var limit = InputDialog.NO_LIMIT
        set(value) {
            // Negative values collapse to NO_LIMIT, so -5 becomes -1; zero and positive values are
            // kept.
            field = if (value < 0) InputDialog.NO_LIMIT else value
        }
}
