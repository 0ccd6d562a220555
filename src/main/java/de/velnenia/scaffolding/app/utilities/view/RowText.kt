package de.velnenia.scaffolding.app.utilities.view

import android.widget.LinearLayout
import android.widget.TextView

/**
 * Groups a row's root layout with its body text view.
 */
data class RowText(
        val root: LinearLayout,
        val body: TextView
)
