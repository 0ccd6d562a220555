/*
 * Shows a full-screen dialog where the user picks employees from a team list and hands the picks
 * back as the result. createView builds a white vertical layout with a recycler view, then loads
 * every EmployeeEntry from Realm in the background, detaches and sorts them, and installs a
 * TeamComposeAdapter on the UI thread, seeded with the preselected entries. The adapter field is
 * the shared state: search queries filter it, its selection callback keeps the subtitle count
 * current, and the check toolbar item passes its selection to act.done.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.database.toEmployees
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.network.Team
import de.velnenia.scaffolding.app.ui.adapters.list.TeamComposeAdapter
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createScrollbarRecyclerView
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import io.realm.Realm

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout

class EmployeeFilterUI(state: DialogState.EmployeeFilter) : UI() {

    private lateinit var teamList: RecyclerView
    private val preselected = state.preselected
    /**
     * Stays null until the background load has finished; until then search does nothing and the
     * check item returns an empty selection.
     */
    private var adapter: TeamComposeAdapter? = null


    override fun onSearched(query: String) {
        adapter?.filterItems(query)
    }

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> = listOf(
        SearchToolbarItem(),
        createFilterItem(this)
    )

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        val layout = createLayout(ui, this)
        ui.setToolbarTitle(R.string.setFilter)
        asyn {
            // copyFromRealm makes unmanaged copies, so the entries stay usable on the UI thread
            // after use closes the Realm instance.
            val employees = Realm.getDefaultInstance().use { realm ->
                realm.copyFromRealm(realm.where(EmployeeEntry::class.java).findAll()).sorted()
            }
            uiThread {
                updateUi(this@EmployeeFilterUI, employees)
                updateTitle(this@EmployeeFilterUI, adapter!!.selection.size) // since we already get the selected employees from the filter, we must also update the title then
            }
        }
        return layout
    }

    companion object {
        //region helper methods

        private fun updateUi(ui: EmployeeFilterUI, employees: List<EmployeeEntry>) {
            val team = Team(available = employees.toEmployees())
            // The adapter calls this lambda with the current selection whenever it changes, so the
            // subtitle count stays in step with it.
            ui.teamList.adapter = TeamComposeAdapter(ui.preselected, team) { selection ->
                updateTitle(ui, selection.size)
            }.also {
                ui.adapter = it
            }
        }

        private fun updateTitle(ui: EmployeeFilterUI, selectedCount: Int) {
            // Builds the count, a space and the localized word, for example "3 " followed by the
            // R.string.selected text when three employees are picked.
            ui.act.supportActionBar!!.setSubtitle(selectedCount.toString().plus(" ").plus(string(R.string.selected)))
        }

        private fun createFilterItem(ui: EmployeeFilterUI) = RegularToolbarItem(
            R.string.setFilter,
            R.drawable.check,
            click = {
                ui.act.done(EmployeeFilterData(ui.adapter?.selection ?: emptyList()))
            }
        )

        private fun createLayout(context: AnkoContext<FullscreenDialogActivity>, ui: EmployeeFilterUI) = context.verticalLayout {
            backgroundResource = R.color.white
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            createScrollbarRecyclerView().apply {
                // Assigns the lateinit field here; createView calls createLayout before starting
                // the load, so updateUi always finds teamList set.
                ui.teamList = this

                layoutManager = LinearLayoutManager(context.ctx)
                setHasFixedSize(true)
            }
        }

        //endregion
    }
}
