/*
 * Runs the update-notes check by passing the adapter and its updateNotesRepository.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.utilities.checkForUpdateNotes

internal suspend fun SyncAdapter.checkUpdateNotes() {
    checkForUpdateNotes(this, updateNotesRepository)
}
