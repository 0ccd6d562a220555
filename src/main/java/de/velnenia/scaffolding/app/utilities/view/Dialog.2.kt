package de.velnenia.scaffolding.app.utilities.view

import android.content.Context
import android.text.InputType
import android.view.Window

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.afollestad.materialdialogs.MaterialDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.currentMonthYear
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.dialogs.SingleLineInputDialog
import de.velnenia.scaffolding.app.utilities.dialogs.createInputDialogData
import de.velnenia.scaffolding.app.utilities.dialogs.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.views.RowView

import org.joda.time.DateTime

fun createProgressDialog(
    text: String, ctx: Context,
    onBackground: Boolean = false
): MaterialDialog {
    val dialog = MaterialDialog.Builder(ctx)
        .o(text)
        .T(true).S(true, 0)
        .h(false)
        .e()
    // With onBackground the dialog is built but not shown; the caller must show it.
    if (!onBackground) {
        dialog.show()
    }
    return dialog
}

fun createCancellableProgressDialog(
    ctx: Context,
    text: String,
    onCancel: () -> Unit
): AlertDialog {
    return Dialog.show(ctx) {
        message = text
        // Not cancelable by back press or outside touch, so onCancel runs only through the
        // negative button.
        cancelable = false
        negativeAction = Dialog.ButtonAction.cancel { onCancel() }
        progressStyle = Dialog.ProgressStyle.Indeterminate
    }
}

fun createProgressDialog(
    textRes: Int, ctx: Context,
    onBackground: Boolean = false
): MaterialDialog {
    return createProgressDialog(string(textRes), ctx, onBackground)

}

fun createProgressDialog(
    ctx: Context,
    text: String,
    max: Int
): AlertDialog {
    return Dialog.show(ctx) {
        message = text
        cancelable = false
        // Determinate progress runs from 0 to max; callers advance it toward max.
        progressStyle = Dialog.ProgressStyle.Determinate.WithoutText(0, max)
    }
}

fun createDismissibleProgressDialog(ctx: Context, messageRes: Int): AlertDialog {
    return Dialog.show(ctx) {
        this.messageRes = messageRes
        progressStyle = Dialog.ProgressStyle.Indeterminate
        cancelable = false
        negativeAction = Dialog.ButtonAction.dismiss()
    }
}

private fun applyDateSelection(
    doneCallback: ((dateRowDate: DateRowDate) -> Unit)?, rowView: RowView,
    dpd: DatePickerDialog,
    year: Int, month: Int, day: Int
) {
    // DatePickerDialog reports month zero-based (0 = January), so it is shifted by one before
    // parsing; e.g. year 2024, month 0, day 5 parses "2024-1-5".
    val date = DateTime.parse("$year-${month + 1}-$day")
    // The callback receives the one-based month, matching the parsed date, and runs before the
    // row's tags and text are updated.
    doneCallback?.invoke(DateRowDate(year, month + 1, day))
    // The layout tag holds the selected DateTime, which displayDateDialog reads back as the next
    // initial date.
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
    val year = (row.layout.tag as? DateTime)?.year ?: DateTime.now().year
    // monthOfYear is one-based while the picker expects zero-based, hence the minus one; with no
    // stored date today's month is used.
    val month = ((row.layout.tag as? DateTime)?.monthOfYear
        ?: DateTime.now().monthOfYear) - 1
    val day = (row.layout.tag as? DateTime)?.dayOfMonth ?: DateTime.now().dayOfMonth

    val dp = DatePickerDialog.a0(dateListener, year, month, day)
    dp.show(manager, "dpd")
}

fun showInputDialog(
    context: Context,
    title: String = "",
    @StringRes titleRes: Int = 0,
    limit: Int = -1,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    initialText: String = "",
    onDismissed: (Window) -> Unit = {},
    onDone: (String) -> Unit
) {
    // A blank title falls back to the resource title; titleRes defaults to 0, so one of the two
    // should be given.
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
    val picker = act.createMonthPicker(preselected.month, preselected.year)

    Dialog.show(act) {
        titleRes = R.string.chooseMonth
        view = picker.view
        positiveAction = Dialog.ButtonAction(android.R.string.ok) {
            // The picker's current month and year are read when OK is pressed, not when the dialog
            // opens.
            callback(MonthYear(picker.month.value, picker.year.value))
        }
        neutralAction = Dialog.ButtonAction(R.string.today) {
            val today = DateTime.now()
            // Today uses Joda's one-based monthOfYear, the same as the preselected MonthYear.
            callback(MonthYear(today.monthOfYear, today.year))
        }
        negativeAction = Dialog.ButtonAction(android.R.string.cancel)
    }
}
