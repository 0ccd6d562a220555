/*
 * Models a QR code lookup result: nothing found, the project itself, or a parent project for the
 * searched value.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.database.ProjectEntry

sealed class QrCodeSearchResult {
    sealed class Found(val searchedKtr: Long) : QrCodeSearchResult() {
        /**
         * Itself uses the project's own id as searchedKtr.
         */
        class Itself(val itself: ProjectEntry) : Found(itself.id)
        class Parent(val parent: ProjectEntry, searchedKtr: Long) : Found(searchedKtr)
    }
    object NotFound : QrCodeSearchResult()
}
