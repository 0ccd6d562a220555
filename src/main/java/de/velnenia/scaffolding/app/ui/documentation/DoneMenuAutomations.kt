/*
 * Disables the done menu item, then updates pending matrices and measurements before posting the
 * documentation through WorkManager.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.utilities.extensions.disable

private class DoneMenuAutomations(val ui: CreateDocumentationUI) {

    suspend fun run() {
        ui.doneMenuItem?.disable()

        ui.updatePendingMatrices()
        ui.updatePendingMeasurements()
        ui.postDocumentationWithWorkManager()
    }
}
