/*
 * Carries the filters picked in the dialog back as its result.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

class WorkingOrderFilterData(val selected: List<BasicFilterWrapper>) : FullscreenDialogData
