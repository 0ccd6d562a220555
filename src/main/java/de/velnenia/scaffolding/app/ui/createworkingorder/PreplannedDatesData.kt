/*
 * Result that carries the chosen dates back from the full-screen dialog.
 */
package de.velnenia.scaffolding.app.ui.createworkingorder

import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData

import org.joda.time.DateTime

data class PreplannedDatesData(val dates: List<DateTime>): FullscreenDialogData
