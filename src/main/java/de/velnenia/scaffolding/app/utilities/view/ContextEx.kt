/*
 * Builds month/year and week/year selectors as two NumberPickers side by side in a centred Anko
 * LinearLayout. Each function returns the pickers and the layout in a MonthPicker or WeekPicker
 * holder. The first picker shows text labels over the values 1..12 or 1..52, and the year picker
 * spans yearRange years either side of currentYear. Keyboard entry into the pickers is blocked,
 * and the wheels do not wrap.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.content.Context
import android.view.Gravity
import android.widget.NumberPicker
import de.velnenia.scaffolding.app.utilities.currentMonth
import de.velnenia.scaffolding.app.utilities.currentWeek
import de.velnenia.scaffolding.app.utilities.currentYear
import kotlin.properties.Delegates
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.numberPicker
import org.joda.time.DateTime

fun Context.createMonthPicker(month: Int = currentMonth, year: Int = currentYear, yearRange: Int = 5): MonthPicker {
    // Delegates.notNull allows the pickers to be assigned inside the builder lambdas, and reading
    // one before it is assigned throws.
    var monthPicker: NumberPicker by Delegates.notNull()
    var yearPicker: NumberPicker by Delegates.notNull()
    val layout = linearLayout {
        gravity = Gravity.CENTER
        numberPicker {
            setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS)
            monthPicker = this
            minValue = 1
            maxValue = 12
            displayedValues = monthNames().toTypedArray()
            setWrapSelectorWheel(false)

            // The value is set after the range and labels, so NumberPicker clamps it to 1..12.
            this.value = month
        }.lparams {
            rightMargin = dip(32)
        }
        numberPicker {
            setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS)
            yearPicker = this
            // With yearRange 5 the picker covers eleven years, five before and five after
            // currentYear.
            minValue = (currentYear - yearRange)
            maxValue = currentYear + yearRange
            setWrapSelectorWheel(false)

            // A year outside that span is clamped to the nearest end.
            this.value = year
        }
    }

    return MonthPicker(monthPicker, yearPicker, layout)
}

fun Context.createWeekPicker(week: Int = currentWeek, year: Int = currentYear, yearRange: Int): WeekPicker {
    var weekPicker: NumberPicker by Delegates.notNull()
    var yearPicker: NumberPicker by Delegates.notNull()
    val layout = linearLayout {
        gravity = Gravity.CENTER
        numberPicker {
            weekPicker = this
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            minValue = 1
            // Only 52 weeks are offered, so week 53 cannot be picked.
            maxValue = 52
            displayedValues = weekNumbers().toTypedArray()
            wrapSelectorWheel = false

            this.value = week
        }.lparams {
            rightMargin = dip(32)
        }
        numberPicker {
            yearPicker = this
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            minValue = (currentYear - yearRange)
            maxValue = currentYear + yearRange
            wrapSelectorWheel = false

            this.value = year
        }
    }

    return WeekPicker(weekPicker, yearPicker, layout)
}

private fun monthNames(): List<String> {
    // Joda's withMonthOfYear shortens the day for shorter months, which leaves the "MMMM" month
    // name in the default locale unchanged.
    val time = DateTime.now()
    return (1..12).map {
        time.withMonthOfYear(it).toString("MMMM")
    }
}

private fun weekNumbers(): List<String> = (1..52).map{ it.toString() }
