/*
 * Pairs a project filter and a search query in one data-class value, defaulting the filter to
 * ProjectFilterData.fromPrefs().
 */
package de.velnenia.scaffolding.app.ui.projectlist

import de.velnenia.scaffolding.app.ui.fullscreendialogs.ProjectFilterData

internal data class RefreshTrigger(val filter: ProjectFilterData = ProjectFilterData.fromPrefs(),
                                  val searchQuery: String = "")
