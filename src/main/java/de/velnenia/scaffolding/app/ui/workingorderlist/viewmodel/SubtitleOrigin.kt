/*
 * Names each list whose toolbar subtitle is tracked. The lists are grouped into sealed families,
 * so callers can match a whole family or a single tab. The companion maps a tab permission or a
 * project type onto an origin.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.TabPermissions

/**
 * The list a toolbar subtitle belongs to; the activity keeps one [SubtitleState] per origin.
 */
sealed class SubtitleOrigin {
    /**
     * Origins of the three working order tabs: day overview, mine and all.
     */
    sealed class WorkingOrderFragment : SubtitleOrigin() {
        object Today : WorkingOrderFragment()
        object Mine : WorkingOrderFragment()
        object All : WorkingOrderFragment()
    }

    /**
     * Origins of the internal and external project lists.
     */
    sealed class Projects : SubtitleOrigin() {
        object Internal : Projects()
        object External : Projects()
    }

    object QuotationRequests : SubtitleOrigin()

    /**
     * Neither companion function returns these, so callers pick Open or Finished directly.
     */
    sealed class FilterableWorkingOrderList : SubtitleOrigin() {
        object Open : FilterableWorkingOrderList()
        object Finished : FilterableWorkingOrderList()
    }

    companion object {
        /**
         * The when has no else branch, so an added TabPermissions value stops compilation here
         * until it is mapped.
         */
        fun fromTabPermissions(tab: TabPermissions): SubtitleOrigin = when (tab) {
            TabPermissions.day_overview -> WorkingOrderFragment.Today
            TabPermissions.mine -> WorkingOrderFragment.Mine
            TabPermissions.all -> WorkingOrderFragment.All
            TabPermissions.internalProjects -> Projects.Internal
            TabPermissions.quotation_request -> QuotationRequests
            TabPermissions.externalProjects -> Projects.External
        }

        // Only EXTERNAL is an external project list; every other type is shown as internal.
        fun fromProjectType(projectType: ProjectEntry.Type): Projects =
            if (projectType == ProjectEntry.Type.EXTERNAL) Projects.External else Projects.Internal
    }
}
