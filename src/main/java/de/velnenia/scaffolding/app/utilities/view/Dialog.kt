/*
 * Builds Android alert dialogs from a mutable Builder that a caller fills in a lambda, and adds
 * helpers for progress, date, text input and month-year pickers on top of it. Dialog.create runs
 * the lambda on a fresh Builder and inflates a progress layout when a progress style is set. It
 * then hands titles, view, buttons and choice lists to MaterialAlertDialogBuilder; Dialog.show
 * does the same and also displays the dialog. Most top-level helpers call Dialog.show with preset
 * fields, but the string-based createProgressDialog uses the MaterialDialog library and can return
 * its dialog unshown. The date helpers keep the chosen DateTime in the row's layout tag, and the
 * next date dialog reads it back as its start date.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.multiChoice
import de.velnenia.scaffolding.app.utilities.extensions.onNegative
import de.velnenia.scaffolding.app.utilities.extensions.onNeutral
import de.velnenia.scaffolding.app.utilities.extensions.onPositive
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.singleChoice
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.databinding.DialogProgressBinding
import kotlin.math.roundToInt
import android.text.InputType
import android.view.Window
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.currentMonthYear
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.dialogs.SingleLineInputDialog
import de.velnenia.scaffolding.app.utilities.dialogs.InputDialog
import de.velnenia.scaffolding.app.utilities.dialogs.createInputDialogData
import de.velnenia.scaffolding.app.utilities.dialogs.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.views.RowView
import org.joda.time.DateTime

/**
 * Creates flexible dialogs with the most common dialog use cases.
 */
object Dialog {

    /**
     * create reads these fields only once, so changing them afterwards does nothing. A resource id
     * wins over its plain-text twin, and a progress style replaces view because its layout goes to
     * setView first.
     */
    data class Builder(
        var title: String? = null,
        var titleRes: Int? = null,
        var message: String? = null,
        var messageRes: Int? = null,
        var view: View? = null,
        var isCancelable: Boolean = true,
        var positiveAction: ButtonAction? = null,
        var negativeAction: ButtonAction? = null,
        var neutralAction: ButtonAction? = null,
        var progressStyle: ProgressStyle? = null,
        var singleChoice: SingleChoice? = null,
        var multiChoice: MultiChoice? = null,
        var onShow: ((DialogInterface) -> Unit)? = null
    )

    // The string resource takes precedence over the plain text
    private fun Builder.messageText(): CharSequence? = messageRes?.text() ?: message

    /**
     * Follows the same precedence as messageText: when titleRes is set, title is ignored.
     */
    private fun Builder.titleText(): CharSequence? = titleRes?.text() ?: title

    fun create(context: Context, init: Builder.() -> Unit): AlertDialog {

        // Customizing the dialog based on the Builder
        val builder = Builder()
        // The init lambda must run before any field below is read, or the caller's settings would
        // be missed.
        builder.init()

        // ProgressBar binding
        val layoutInflater = LayoutInflater.from(context)
        // Each progress style inflates its own binding; with no style the result is null, and the
        // builder's own view is used instead.
        val dialogProgressBinding = when (val progressStyle = builder.progressStyle) {
            is ProgressStyle.Determinate.WithText -> DialogProgressBinding.inflate(layoutInflater).apply {

                progressBar.progress = progressStyle.current
                progressBar.max = progressStyle.max
                progressBar.isIndeterminate = false

                progressCount.showIf(progressStyle.showSteps)
                progressPercentage.showIf(progressStyle.showPercentage)

                // For current 3 and max 4, the count text gets 3 and 4 and the percentage text
                // gets 75.
                progressCount.text = R.string.progressCount.formattedString(progressStyle.current, progressStyle.max)
                progressPercentage.text = R.string.percentage.formattedString(progressStyle.percentage)
            }
            is ProgressStyle.Determinate.WithoutText -> DialogProgressBinding.inflate(layoutInflater).apply {

                progressBar.progress = progressStyle.current
                progressBar.max = progressStyle.max
                progressBar.isIndeterminate = false

                progressCount.hide()
                progressPercentage.hide()
            }
            // Indeterminate is a singleton object, so it is matched by value; it only switches the
            // bar to indeterminate and leaves the text views as inflated.
            ProgressStyle.Indeterminate -> DialogProgressBinding.inflate(layoutInflater).also {
                it.progressBar.isIndeterminate = true
            }
            else -> null
        }

        // setView gets the progress root when there is one, otherwise builder.view, which may be
        // null.
        val dialog = MaterialAlertDialogBuilder(context)
            .setTitle(builder.titleText())
            .setMessage(builder.messageText())
            .setView(dialogProgressBinding?.root ?: builder.view)
            .setCancelable(builder.isCancelable)
            .onPositive(
                text = builder.positiveAction?.title,
                call = builder.positiveAction?.onClick
            )
            .onNeutral(
                text = builder.neutralAction?.title,
                call = builder.neutralAction?.onClick
            )
            .onNegative(
                text = builder.negativeAction?.title,
                call = builder.negativeAction?.onClick
            )
            .singleChoice(builder.singleChoice)
            .multiChoice(builder.multiChoice)
            .create()

        // With no onShow set, a null listener is passed; otherwise the lambda is wrapped and
        // receives the shown dialog.
        dialog.setOnShowListener(builder.onShow?.let { onShow ->
            DialogInterface.OnShowListener { onShow(it) }
        })

        return dialog
    }

    fun show(context: Context, init: Builder.() -> Unit): AlertDialog {
        // apply returns the same dialog after showing it, so callers can keep it and dismiss it
        // later.
        return create(context, init).apply { show() }
    }

    /**
     * Indeterminate passes 0 for both values; only the Determinate subclasses carry a real
     * position.
     */
    sealed class ProgressStyle(val current: Int, val max: Int) {

        object Indeterminate : ProgressStyle(0, 0)

        sealed class Determinate(current: Int, max: Int) : ProgressStyle(current, max) {

            /**
             * Multiplying by 1f forces float division before rounding: current 1 of max 3 gives
             * 33.33, which rounds to 33.
             */
            internal val percentage: Int get() = ((current * 1f) / max * 100).roundToInt()

            class WithText(
                current: Int,
                max: Int,
                val showPercentage: Boolean = true,
                val showSteps: Boolean = true
            ) : Determinate(current, max)

            class WithoutText(current: Int, max: Int) : Determinate(current, max)
        }
    }

    /**
     * The items are the list entries, preselectedIndex marks the first checked entry (the first
     * item by default), and the callback receives the dialog and the chosen index.
     */
    data class SingleChoice(
        val items: List<CharSequence>,
        val preselectedIndex: Int = 0,
        val onSelectionChanged: (dialog: DialogInterface, selectionIndex: Int) -> Unit = { _, _ -> /* noop */ }
    )

    /**
     * The default maxSelections of Int.MAX_VALUE sets no practical cap, and the callback receives
     * the full list of selected indices.
     */
    data class MultiChoice(
        val items: List<CharSequence>,
        val preselectedIndices: List<Int> = listOf(),
        val maxSelections: Int = Int.MAX_VALUE,
        val onSelectionChanged: (dialog: DialogInterface, selectedIndices: List<Int>) -> Unit = { _, _ -> /* noop */ }
    )

    /**
     * The default onClick does nothing, so a button built with only a title has no effect of its
     * own.
     */
    data class ButtonAction(
        val title: CharSequence,
        val onClick: (dialog: DialogInterface) -> Unit = { /* noop */ }
    ) {

        // The resource id is turned into text at construction time, so the title is fixed when the
        // action is built, not when the dialog is shown.
        constructor(title: Int, onClick: (dialog: DialogInterface) -> Unit = { /* noop */ }) : this(
            title = title.text(),
            onClick = onClick
        )

        companion object {

            // Each factory dismisses the dialog by default. Passing a lambda replaces that
            // default, so the lambda must dismiss the dialog itself if that is wanted.
            fun ok(onOk: (dialog: DialogInterface) -> Unit = { it.dismiss() }): ButtonAction {
                return ButtonAction(title = android.R.string.ok, onClick = onOk)
            }

            fun cancel(onCancel: (dialog: DialogInterface) -> Unit = { it.dismiss() }): ButtonAction {
                return ButtonAction(title = android.R.string.cancel, onClick = onCancel)
            }

            fun dismiss(onDismiss: (dialog: DialogInterface) -> Unit = { it.dismiss() }): ButtonAction {
                return ButtonAction(title = R.string.dismiss, onClick = onDismiss)
            }
        }
    }
}

/**
 * Builds a non-cancelable indeterminate MaterialDialog; with onBackground true, it is returned
 * unshown and the caller must show it.
 */
fun createProgressDialog(
    text: String, ctx: Context,
    onBackground: Boolean = false
): MaterialDialog {
    val dialog = MaterialDialog.Builder(ctx)
        .content(text)
        .progressIndeterminateStyle(true).progress(true, 0)
        .cancelable(false)
        .build()
    if (!onBackground) {
        dialog.show()
    }
    return dialog
}

/**
 * With isCancelable false, back and outside touches do not close the dialog; the Cancel button's
 * lambda only calls onCancel.
 */
fun createCancellableProgressDialog(
    ctx: Context,
    text: String,
    onCancel: () -> Unit
): AlertDialog {
    return Dialog.show(ctx) {
        message = text
        isCancelable = false
        negativeAction = Dialog.ButtonAction.cancel { onCancel() }
        progressStyle = Dialog.ProgressStyle.Indeterminate
    }
}

/**
 * Resolves the string resource first, then delegates to the string-based overload.
 */
fun createProgressDialog(
    textRes: Int, ctx: Context,
    onBackground: Boolean = false
): MaterialDialog {
    return createProgressDialog(string(textRes), ctx, onBackground)

}

/**
 * Starts a determinate bar at 0 of max with no count or percentage text.
 */
fun createProgressDialog(
    ctx: Context,
    text: String,
    max: Int
): AlertDialog {
    return Dialog.show(ctx) {
        message = text
        isCancelable = false
        progressStyle = Dialog.ProgressStyle.Determinate.WithoutText(0, max)
    }
}

/**
 * Dismiss uses the default factory lambda, so pressing it closes the dialog.
 */
fun createDismissibleProgressDialog(ctx: Context, messageRes: Int): AlertDialog {
    return Dialog.show(ctx) {
        this.messageRes = messageRes
        progressStyle = Dialog.ProgressStyle.Indeterminate
        isCancelable = false
        negativeAction = Dialog.ButtonAction.dismiss()
    }
}

/**
 * The picker's month is zero-based, so it is shifted by one for Joda and DateRowDate: picker month
 * 0 becomes 1. The callback runs before the row is updated.
 */
private fun applyDateSelection(
    doneCallback: ((dateRowDate: DateRowDate) -> Unit)?, rowView: RowView,
    dpd: DatePickerDialog,
    year: Int, month: Int, day: Int
) {
    val date = DateTime.parse("$year-${month + 1}-$day")
    doneCallback?.invoke(DateRowDate(year, month + 1, day))
    // layout.tag keeps the DateTime that displayDateDialog reads back, and body.tag keeps the
    // server-formatted day next to the readable text.
    rowView.layout.tag = date
    rowView.body.tag = convert(date, DisplayOption.ServerDay)
    rowView.body.text = toHumanReadable(date)
}


/**
 * Displays a date selector dialog whose initial date is the date stored in the
 * row's layout tag, or today if the row holds no date.
 */
fun displayDateDialog(
    row: RowView,
    manager: FragmentManager, context: Context,
    doneCallback: ((dateRowDate: DateRowDate) -> Unit)? = null
) {
    val dateListener = DatePickerDialog.OnDateSetListener { dlg, year, month, day ->
        applyDateSelection(doneCallback, row, dlg, year, month, day)
    }
    // as? yields null when the tag is absent or not a DateTime, so each part falls back to today.
    val year = (row.layout.tag as? DateTime)?.year ?: DateTime.now().year
    // Joda months run 1 to 12, while the picker expects 0 to 11, so one is subtracted.
    val month = ((row.layout.tag as? DateTime)?.monthOfYear
        ?: DateTime.now().monthOfYear) - 1
    val day = (row.layout.tag as? DateTime)?.dayOfMonth ?: DateTime.now().dayOfMonth

    val dp = DatePickerDialog.newInstance(dateListener, year, month, day)
    // The picker is shown as a fragment on the given manager under the tag "dpd".
    dp.show(manager, "dpd")
}

fun showInputDialog(
    context: Context,
    title: String = "",
    @StringRes titleRes: Int = 0,
    limit: Int = InputDialog.NO_LIMIT,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    initialText: String = "",
    onDismissed: (Window?) -> Unit = {},
    onDone: (String) -> Unit
) {
    // A blank or empty title falls back to the string for titleRes.
    val dialogTitle = title.orNullIfBlank() ?: string(titleRes)
    val inputDialogData = createInputDialogData {
        this.dialogTitle = dialogTitle
        doneCallback = onDone
        dismissCallback = onDismissed
        this.initial = initialText
        this.inputType = inputType
        this.limit = limit
    }
    SingleLineInputDialog(inputDialogData).show(context)
}

fun createMonthYearPickerDialog(
    act: AppCompatActivity,
    preselected: MonthYear = currentMonthYear,
    callback: (MonthYear) -> Unit
) {
    // The picker starts at the preselected month and year; its current values are read only when a
    // button is pressed.
    val picker = act.createMonthPicker(preselected.month, preselected.year)

    Dialog.show(act) {
        titleRes = R.string.chooseMonth
        view = picker.view
        // Reports the month and year shown on the picker at the moment OK is clicked.
        positiveAction = Dialog.ButtonAction(android.R.string.ok) {
            callback(MonthYear(picker.month.value, picker.year.value))
        }
        // Ignores the picker and reports the current month and year.
        neutralAction = Dialog.ButtonAction(R.string.today) {
            val today = DateTime.now()
            callback(MonthYear(today.monthOfYear, today.year))
        }
        // No lambda is given, so Cancel uses the default no-op onClick.
        negativeAction = Dialog.ButtonAction(android.R.string.cancel)
    }
}
