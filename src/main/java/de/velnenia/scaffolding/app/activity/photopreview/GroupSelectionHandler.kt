/*
 * Wraps an entry and its activity as a function value that passes the list of selected groups on
 * to onSelectedGroups.
 */
package de.velnenia.scaffolding.app.activity.photopreview

import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry

class GroupSelectionHandler(private val entry: WorkingOrderFileEntry,
                            private val activity: PhotoPreviewActivity): (List<Int>) -> Unit {

    override fun invoke(selectedGroups: List<Int>) {
        onSelectedGroups(activity, entry, selectedGroups)
    }
}
