package de.velnenia.scaffolding.app.utilities

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import de.velnenia.scaffolding.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

object DateDialog {

  private fun onDatePicked(onSelectedDate: (DateTime) -> Unit, dialog: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    // The picker reports monthOfYear from 0, Joda counts from 1; e.g. year 2024, month 0, day 5
    // gives "2024-1-5", parsed as January 5th in the default zone.
    val newDate = DateTime.parse("$year-${monthOfYear+1}-$dayOfMonth") // +1, because picker is 0 based
    onSelectedDate(newDate)
  }

  private fun onDateRangePicked(onSelectedDateRange: (Pair<DateTime, DateTime>) -> Unit, selection: androidx.core.util.Pair<Long, Long>) {
    // The picker returns UTC-midnight epoch millis; the calendar date is read in UTC and placed at
    // the start of that day in the default zone.
    onSelectedDateRange(LocalDate(selection.first, DateTimeZone.UTC).toDateTimeAtStartOfDay() to LocalDate(selection.second, DateTimeZone.UTC).toDateTimeAtStartOfDay())
  }

  fun showDatePickerDialog(manager: FragmentManager, preselected: DateTime = DateTime.now(), onSelectedDate: (DateTime) -> Unit){
    // Joda months start at 1, so subtracting 1 matches the picker's 0-based month.
    val listener = DatePickerDialog.newInstance(({ dialog: DatePickerDialog, y: Int, m: Int, day: Int ->  onDatePicked(onSelectedDate, dialog, y, m, day) }), preselected.year, preselected.monthOfYear-1, preselected.dayOfMonth)
    listener.show(manager, "dpd")
  }

  fun showDateRangePicker(manager: FragmentManager, preselected: DateTime, onSelectedDateRange: (Pair<DateTime, DateTime>) -> Unit){
    val newFragment = MaterialDatePicker.Builder.dateRangePicker()
      .setTitleText(R.string.preplannedDates)
      // The picker reads its selection as UTC-midnight millis, so the local date is placed there.
      .setSelection(preselected.toLocalDate().toDateTimeAtStartOfDay(DateTimeZone.UTC).millis.let { androidx.core.util.Pair(it, it) })
      .build()

    // Only a positive button press delivers a selection; dismissing never calls the callback.
    newFragment.addOnPositiveButtonClickListener({ selection -> onDateRangePicked(onSelectedDateRange, selection) })
    newFragment.show(manager, "dateRangePicker")
  }

}
