/*
 * Maps a label entry to its display text, for lists that show labels as plain text.
 */
package de.velnenia.scaffolding.app.ui.editprojects

import de.velnenia.scaffolding.app.database.labels.LabelEntry

internal object LabelDisplayText : (LabelEntry) -> CharSequence {
    override fun invoke(label: LabelEntry): CharSequence {
        return label.displayText
    }
}
