package de.velnenia.scaffolding.app.utilities.extensions

import android.content.DialogInterface
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.appcompat.app.AlertDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.view.Dialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Set button to be enabled.
 */
fun Button.enable() {
    isEnabled = true
}

/**
 * Set button to be disabled.
 */
fun Button.disable() {
    isEnabled = false
}

/**
 * Access to [AlertDialog.Builder.setNegativeButton] with callback for clicks on button.
 */
fun MaterialAlertDialogBuilder.onNegative(@StringRes textRes: Int, call: DialogInterface.() -> Unit): MaterialAlertDialogBuilder =
    setNegativeButton(textRes) { dialog, _ -> call(dialog) }

/**
 * Access to [AlertDialog.Builder.setNegativeButton] with click-callback for clicks on button.
 */
fun MaterialAlertDialogBuilder.onNegative(text: CharSequence?, call: (DialogInterface.() -> Unit)?): MaterialAlertDialogBuilder =
    setNegativeButton(text) { dialog, _ -> call?.invoke(dialog) }

/**
 * Access to [AlertDialog.Builder.setNegativeButton] with [android.R.string.cancel] text
 * and click-callback for clicks on button.
 */
fun MaterialAlertDialogBuilder.onNegative(call: DialogInterface.() -> Unit): MaterialAlertDialogBuilder =
    setNegativeButton(android.R.string.cancel) { dialog, _ ->
        call(dialog)
    } // default: "Cancel"

/**
 * Access to [AlertDialog.Builder.setNegativeButton] with defined text with callback for clicks on button.
 *
 * If the condition is false, the button is not set.
 */
fun MaterialAlertDialogBuilder.onNegativeIfCondition(
    @StringRes textRes: Int,
    condition: Boolean,
    call: DialogInterface.() -> Unit
): MaterialAlertDialogBuilder {
    // When the condition is false, any negative button set earlier stays as it was.
    if (condition) {
        onNegative(textRes, call)
    }
    return this
}

/**
 * Access to [AlertDialog.Builder.setNegativeButton] with defined text. If 0, none is set.
 */
fun MaterialAlertDialogBuilder.negativeText(@StringRes textRes: Int = 0): MaterialAlertDialogBuilder {
    // The default 0 means no button, so callers can pass an unset resource id without a check.
    if (textRes != 0) {
        // A null listener still shows the button, and a click simply dismisses the dialog.
        setNegativeButton(textRes, null)
    }
    return this
}

/**
 * Access to [AlertDialog.Builder.setNeutralButton] with click-callback for clicks on button.
 */
fun MaterialAlertDialogBuilder.onNeutral(@StringRes textRes: Int, call: DialogInterface.() -> Unit): MaterialAlertDialogBuilder =
    setNeutralButton(textRes) { dialog, _ -> call(dialog) }

/**
 * Access to [AlertDialog.Builder.setNeutralButton] with click-callback for clicks on button.
 */
fun MaterialAlertDialogBuilder.onNeutral(text: CharSequence?, call: (DialogInterface.() -> Unit)?): MaterialAlertDialogBuilder =
    setNeutralButton(text) { dialog, _ -> call?.invoke(dialog) }

/**
 * Access to [AlertDialog.Builder.setNeutralButton] with defined text with callback for clicks on button.
 *
 * Condition defines whether the button is set or not.
 */
fun MaterialAlertDialogBuilder.onNeutralIfCondition(
    @StringRes textRes: Int, condition: Boolean,
    call: DialogInterface.() -> Unit
): MaterialAlertDialogBuilder {
    // When the condition is false, any neutral button set earlier stays as it was.
    if (condition) {
        onNeutral(textRes, call)
    }
    return this
}

/**
 * Access to [AlertDialog.Builder.setPositiveButton] with click-callback for clicks on button.
 */
fun MaterialAlertDialogBuilder.onPositive(@StringRes textRes: Int, call: DialogInterface.() -> Unit): MaterialAlertDialogBuilder =
    setPositiveButton(textRes) { dialog, _ -> call(dialog) }

/**
 * Access to [AlertDialog.Builder.setPositiveButton] with click-callback for clicks on button.
 */
fun MaterialAlertDialogBuilder.onPositive(text: CharSequence?, call: (DialogInterface.() -> Unit)?): MaterialAlertDialogBuilder =
    setPositiveButton(text) { dialog, _ -> call?.invoke(dialog) }

/**
 * Access to [AlertDialog.Builder.setPositiveButton] with [android.R.string.ok] text and click-callback for clicks on button.
 */
fun MaterialAlertDialogBuilder.onPositive(call: DialogInterface.() -> Unit): MaterialAlertDialogBuilder =
    setPositiveButton(android.R.string.ok) { dialog, _ -> call(dialog) } // default: "OK"

/**
 * Access to [AlertDialog.Builder.setPositiveButton] with defined text with callback for clicks on button.
 *
 * Condition defines whether the button itself is set.
 */
fun MaterialAlertDialogBuilder.onPositiveIfCondition(
    @StringRes textRes: Int, condition: Boolean,
    call: DialogInterface.() -> Unit
): MaterialAlertDialogBuilder {
    // When the condition is false, any positive button set earlier stays as it was.
    if (condition) {
        onPositive(textRes, call)
    }
    return this
}

/**
 * getButton only returns a button once the dialog has been shown; before that it may return null.
 */
val AlertDialog.positiveButton: Button
    get() = getButton(AlertDialog.BUTTON_POSITIVE)

val AlertDialog.negativeButton: Button
    get() = getButton(AlertDialog.BUTTON_NEGATIVE)

val AlertDialog.neutralButton: Button
    get() = getButton(AlertDialog.BUTTON_NEUTRAL)

/**
 * Defines how the soft keyboard (on show) influences the dialog size.
 */
fun AlertDialog.resizeOnSoftKeyboard(): DialogInterface = this.apply {
    // The window is null until the dialog is created, in which case nothing is changed.
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/**
 * Easy access to additional [Dialog.SingleChoice] details of a dialog.
 *
 * If [choice] is null, nothing is set.
 */
@UiThread
fun MaterialAlertDialogBuilder.singleChoice(choice: Dialog.SingleChoice?): MaterialAlertDialogBuilder {
    // A null choice leaves the builder unchanged, so callers can pass optional choice details
    // without a check.
    if (choice != null) singleChoice(choice.items, choice.preselectedIndex, choice.onSelectionChanged)
    return this
}

/**
 * Easy access to additional [Dialog.SingleChoice] details of a dialog.
 */
@UiThread
fun MaterialAlertDialogBuilder.singleChoice(
    items: List<CharSequence>,
    @IntRange(from = 0) preselectedIndex: Int,
    onSelectionChanged: DialogInterface.(Int) -> Unit
): MaterialAlertDialogBuilder {
    // The list is copied into an array for the builder; preselectedIndex is expected to be a valid
    // index into items.
    return setSingleChoiceItems(
        items.toTypedArray(),
        preselectedIndex
    ) { dialog, selectedIndex ->
        onSelectionChanged(dialog, selectedIndex)
    }
}

/**
 * Easy access to additional [Dialog.MultiChoice] details of a dialog.
 *
 * If [choice] is null, nothing is set.
 */
@UiThread
fun MaterialAlertDialogBuilder.multiChoice(choice: Dialog.MultiChoice?): MaterialAlertDialogBuilder {
    // A null choice leaves the builder unchanged.
    if (choice != null) multiChoice(
        choice.items, choice.preselectedIndices,
        choice.maxSelections, choice.onSelectionChanged
    )
    return this
}

/**
 * Easy access to additional [Dialog.MultiChoice] details of a dialog.
 */
@UiThread
fun MaterialAlertDialogBuilder.multiChoice(
    items: List<CharSequence>, preselectedIndices: List<Int>, maxSelections: Int,
    onSelectionChanged: DialogInterface.(List<Int>) -> Unit
): MaterialAlertDialogBuilder {
    // One flag per item, true where its index is listed in preselectedIndices; indices outside the
    // item range are ignored. Example: 4 items with [1, 3] give [false, true, false, true].
    val checkedItems = items.indices.map {
        preselectedIndices.contains(it)
    }.toBooleanArray()
    return apply {
        // The selection is read back from the dialog after each click, so the callback always gets
        // the full set of checked indices, not only the one just toggled.
        setMultiChoiceItems(items.toTypedArray(), checkedItems) { dialog, which, isChecked ->
            val selectedItemIndices = dialog.selectedItemIndices
            // if limit is exceeded, deselect the check box
            if (selectedItemIndices.size > maxSelections) {
                // The click has already checked the item, so the backing array and the list view
                // are both reset; otherwise the box stays ticked while the selection is refused.
                checkedItems[which] = false
                (dialog as? AlertDialog?)?.let {
                    it.listView?.setItemChecked(which, false)
                }
                // With maxSelections 2, checking a third item undoes that check and shows the
                // limit message; onSelectionChanged is not called for the refused click.
                Toast.makeText(
                    this@multiChoice.context, formattedString(
                        R.string.dialogMultiChoiceLimitReached,
                        maxSelections
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // otherwise: propagate set of indices to the user
                selectedItemIndices.let { onSelectionChanged(dialog, it) }
            }
        }
    }
}

/**
 * Indices of the checked items of this dialog's multi-choice list, in ascending order.
 */
val DialogInterface.selectedItemIndices: List<Int>
    get() {
        val checked = (this as AlertDialog).listView.checkedItemPositions
        return (0 until checked.size()).filter { checked.valueAt(it) }.map { checked.keyAt(it) }
    }

/**
 * The title shown by this dialog.
 */
var DialogInterface.title: CharSequence?
    get() = (this as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text
    set(value) = (this as AlertDialog).setTitle(value)

/** Moves the bar of a dialog built with a determinate progress style (see createProgressDialog) to [progress]. */
fun AlertDialog.setProgress(progress: Int) {
    findViewById<android.widget.ProgressBar>(R.id.progress_bar)?.progress = progress
}
