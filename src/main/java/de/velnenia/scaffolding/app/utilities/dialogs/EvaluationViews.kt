/*
 * Bundles the result layout, its text view and formula text for callbacks.
 */
package de.velnenia.scaffolding.app.utilities.dialogs

import android.widget.LinearLayout
import android.widget.TextView

data class EvaluationViews(
    val root: LinearLayout,
    val evaluationResult: TextView,
    val formula: String
)
