/*
 * Groups week and year number pickers with their enclosing root view.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.view.View
import android.widget.NumberPicker

data class WeekPicker(val week: NumberPicker, val year: NumberPicker, val rootView: View)
