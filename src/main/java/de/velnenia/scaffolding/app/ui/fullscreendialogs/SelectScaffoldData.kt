/*
 * Holds the number a selection dialog passes back as its result.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

data class SelectScaffoldData(val intnr: Long) : FullscreenDialogData
