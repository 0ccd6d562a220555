/*
 * Wraps a list of working-order file entries as fullscreen dialog data.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry

data class SelectMediaData(val mediaList: List<WorkingOrderFileEntry>) : FullscreenDialogData
