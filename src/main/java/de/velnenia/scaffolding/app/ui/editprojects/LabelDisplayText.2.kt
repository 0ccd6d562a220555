package de.velnenia.scaffolding.app.ui.editprojects

import de.velnenia.scaffolding.app.database.labels.LabelEntry

/**
 * Maps a label entry to the text shown for it in lists.
 */
internal object LabelDisplayText : Function1<LabelEntry, CharSequence> {
    override fun invoke(it: LabelEntry): CharSequence =
         it.displayText
}
