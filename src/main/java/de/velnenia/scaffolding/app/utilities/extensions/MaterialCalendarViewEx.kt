package de.velnenia.scaffolding.app.utilities.extensions

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.joda.time.DateTime

/**
 * Returns the currently selected day, if any.
 */
fun MaterialCalendarView.getSelectedDay(): CalendarDay? = selectedDate

/** Property form of getSelectedDay, under which Kotlin callers read it. */
val MaterialCalendarView.selectedDay: CalendarDay?
    @JvmName("selectedDayOf") get() = getSelectedDay()

/**
 * Moves to the month of the given date without keeping it selected.
 */
fun MaterialCalendarView.scrollToDate(date: DateTime) {
    // Selecting first and then clearing the selection moves the view to that month while leaving
    // no day marked.
    setSelectedDate(date)
    setCurrentDate(date)
    // unselect date
    selectedDate = null
}

/**
 * Moves to the given date.
 */
fun MaterialCalendarView.setCurrentDate(date: DateTime) {
    // The calendar takes a java.util.Date, so the Joda date is converted first.
    setCurrentDate(date.toDate())
}

/**
 * Selects the given date.
 */
fun MaterialCalendarView.setSelectedDate(date: DateTime) {
    setSelectedDate(date.toDate())
}
