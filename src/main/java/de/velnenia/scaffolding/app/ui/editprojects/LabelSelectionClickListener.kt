/*
 * Click listener that opens the label selection for the given labels, writing into the row's body
 * text view, and stores the chosen list on EditProjectUI.
 */
package de.velnenia.scaffolding.app.ui.editprojects

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import de.velnenia.scaffolding.app.controller.createproject.showLabelsSelection
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.views.RowView

class LabelSelectionClickListener(
    private val labels: List<LabelEntry>,
    private val view: RowView,
    private val ui: EditProjectUI
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast throws ClassCastException if the row's body is not an AppCompatTextView.
        showLabelsSelection(labels, view.body as AppCompatTextView) { labels: List<LabelEntry> ->
            ui.labels = labels
        }
    }
}
