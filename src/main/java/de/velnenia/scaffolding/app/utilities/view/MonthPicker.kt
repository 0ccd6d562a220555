package de.velnenia.scaffolding.app.utilities.view

import android.view.View
import android.widget.NumberPicker

/**
 * Represents a month and year picer
 */
data class MonthPicker(
    val month: NumberPicker,
    val year: NumberPicker,
    val view: View)
