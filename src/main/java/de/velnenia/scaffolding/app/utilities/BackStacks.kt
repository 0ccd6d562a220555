/*
 * Builds ordered sets of activity class and extras-bundle pairs that describe which screens to
 * open beneath a target screen. With split view enabled, only the working order list entry is
 * produced, and it carries the selection. Without split view, a detail entry or a standalone
 * travel entry is appended after the list entry. The chat room variant adds a MainActivity entry
 * whose extras come from intentForState.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.intentForState
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.standalonetravel.StandaloneTravelActivity

object BackStacks {

    /**
     * A null working order is stored as 0L, so the receiving screen always gets a Long.
     */
    @Suppress("LongParameterList")
    private fun detailBackStack(project: Long, wo: Long?, fragmentType: DetailFragmentType) =
        DetailActivity::class.java to bundleOf(
            "project" to project,
            "wo" to (wo ?: 0L),
            "fragmentType" to fragmentType
        )

    private fun standaloneTravelBackStack(project: Long, wo: Long?) = StandaloneTravelActivity::class.java to
            StandaloneTravelActivity.asBundle(project, wo)

    /**
     * The chat room entry comes last, after the list and any detail entry.
     */
    fun chatRoomDetailBackStack(context: Context, project: Long, wo: Long) =
        workingOrderListAndDetail(project, wo, DetailFragmentType.Project) +
                (MainActivity::class.java to intentForState(
                    context,
                    ActivityState.ProjectChatRoomListState(RelKeys.fromKtrAanr(project, wo))
                ).intent.extras)

    fun workingOrderList(selectedProject: Long? = null, selectedWo: Long? = null) = setOf<Pair<Class<out Any>, Bundle>>(
        WorkingOrderListActivity::class.java to if (App.isSplitViewEnabled() && selectedProject != null) {
            val wo = selectedWo ?: 0L
            // For example, project 42 with no working order gives "42-0". The selection is passed
            // only in split view with a project set; otherwise the bundle is empty.
            bundleOf("selectProjectWo" to "$selectedProject-$wo")
        } else bundleOf()
    )

    fun workingOrderListAndDetail(
        selectedProject: Long,
        selectedWo: Long?,
        fragmentType: DetailFragmentType = DetailFragmentType.WorkingOrder
    ): Set<Pair<Class<out Any>, Bundle>> {
        // toMutableSet keeps insertion order, so the list entry always comes before the added
        // detail entry.
        return workingOrderList(selectedProject, selectedWo).toMutableSet().apply {
            // In split view the list shows the selection itself, so no separate detail screen is
            // added.
            if (!App.isSplitViewEnabled()) {
                add(
                    when (fragmentType) {
                        // Only StandaloneTravel uses its own activity; every other fragment type
                        // goes to DetailActivity.
                        DetailFragmentType.StandaloneTravel -> standaloneTravelBackStack(selectedProject, selectedWo)
                        else -> detailBackStack(selectedProject, selectedWo, fragmentType)
                    }
                )
            }
        }
    }
}
