/*
 * Builds a full-screen dialog for picking team members offline, using only employee records from
 * the local Realm database. createView lays out a list above a fixed offline-mode bar. It then
 * loads the initial team and the active employees, and on the UI thread either binds a
 * TeamComposeAdapter or shows a placeholder. The adapter stays null until that binding happens, so
 * the toolbar's search, QR-scan and done actions use safe calls and do nothing before then. Done
 * returns the selection only when it differs from the initial team, and Back first collapses an
 * open search.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.database.toEmployees
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarFlag
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.Team
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.adapters.list.TeamComposeAdapter
import de.velnenia.scaffolding.app.ui.dialogs.QrCodeScannerDialog
import de.velnenia.scaffolding.app.utilities.QrCodeHelper
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.stringFor
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.createRecyclerView
import de.velnenia.scaffolding.app.utilities.view.createTeamComposerPlaceholder
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import io.realm.Realm

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textResource
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

class ComposeTeamOfflineUi(state: DialogState.ComposeTeamOffline) : UI() {
    /**
     * Assigned only in bindTeamAdapter, so it stays null while loading and whenever the
     * placeholder is shown instead of the list.
     */
    private var adapter: TeamComposeAdapter? = null
    private lateinit var teamList: RecyclerView
    private lateinit var placeholder: View
    val initialPnrTeam = state.initialPnrTeam

    private fun AnkoContext<FullscreenDialogActivity>.createLayout(): View {
        val layout = relativeLayout {
            backgroundResource = R.color.white

            placeholder = createTeamComposerPlaceholder(owner)

            linearLayout {
                // id is referenced by the list below to stay above this bar
                id = 2
                backgroundColor = ctx.getColorRes(R.color.snackbarBg)

                bodyRegular(Color.White) {
                    textResource = R.string.inOfflineMode
                    gravity = Gravity.CENTER_VERTICAL
                }.lparams(matchParent, matchParent) {
                    leftPadding = dip(24)
                    rightPadding = dip(24)
                }
            }.lparams(matchParent, dip(48)) {
                alignParentBottom()
            }

            verticalLayout {
                teamList = createRecyclerView(ctx)
            }.lparams(matchParent, matchParent) {
                // Anchors the list to the bar's id 2 so the 48dp offline bar never covers the last
                // rows.
                above(2)
            }
        }

        return layout
    }

    /**
     * The !! holds because this is called only from the adapter's own callback, and adapter is
     * assigned when that adapter is created.
     */
    private fun selectionCount() = adapter!!.selection.size

    fun updateUi(teamEntries: List<EmployeeEntry>, availableEmployees: List<EmployeeEntry>, activity: AppCompatActivity) {
        // The placeholder appears only when both lists are empty, for example an empty initial
        // team and no other active employee; one entry in either list is enough to bind the
        // adapter.
        if (teamEntries.isEmpty() && availableEmployees.isEmpty()) {
            showPlaceholder()
        } else {
            bindTeamAdapter(teamEntries, availableEmployees, activity)
        }
    }

    private fun bindTeamAdapter(teamEntries: List<EmployeeEntry>, availableEmployees: List<EmployeeEntry>, activity: AppCompatActivity) {
        // The middle list of the Team is always empty here; only the current team and the
        // available employees are converted.
        val team = Team(teamEntries.toEmployees(), emptyList(), availableEmployees.toEmployees())

        // The callback rewrites the toolbar subtitle with the live selection count each time the
        // adapter invokes it.
        adapter = TeamComposeAdapter(initialPnrTeam, team, doubleLine = false) {
            activity.supportActionBar!!.setSubtitle("${selectionCount()} ${string(R.string.selected)}")
        }

        teamList.adapter = adapter!!
        attachAdapterObserver(adapter!!)
        teamList.show()
    }

    private fun attachAdapterObserver(adapter: TeamComposeAdapter) {
        // The sticky headers are cached by the decoration, so they are invalidated on onChanged to
        // match the adapter's new contents; range-level notifications do not trigger this.
        val decoration = StickyRecyclerHeadersDecoration(adapter)
        teamList.addItemDecoration(decoration)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        })
    }

    private fun showPlaceholder() {
        teamList.hide()
        placeholder.show()
    }

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        val layout = ui.createLayout()

        ui.setToolbarTitle(R.string.composeGroup)

        ui.asyn {
            val realm = Realm.getDefaultInstance()

            // mapNotNull drops personnel numbers with no local record, so teamPnrs can be shorter
            // than initialPnrTeam.
            val teamPnrs = initialPnrTeam.mapNotNull { pnr -> EmployeeEntry.fetchByPnr(pnr, realm) }

            val all = EmployeeEntry
                    .fetchActiveEmployees(realm)
                    .filter { entry -> entry.pnr != Prefs.pnr }

            // Team members are merged in so they appear even when they are not in the active list.
            // distinctBy keeps the first occurrence, so the copy from the active list wins. For
            // example, active [A, B] plus team [B, C] gives [A, B, C] before sorting.
            val availableEmployees = (all + teamPnrs).distinctBy { entry -> entry.pnr }.sorted()

            realm.close()

            uiThread {
                updateUi(teamPnrs, availableEmployees, ui.ctx as AppCompatActivity)

                // Posted to run after the current UI-thread work finishes. Its count is
                // initialPnrTeam.size, not the number of entries that were found.
                Handler().post {
                    ui.setToolbarSubtitle("${initialPnrTeam.size} ${stringFor(R.string.selected, ui.ctx)}")
                }
            }
        }

        return layout
    }

    private fun createDoneItem(ui: ComposeTeamOfflineUi, act: FullscreenDialogActivity): RegularToolbarItem {
        return RegularToolbarItem(R.string.done, R.drawable.check, ToolbarFlag.ShowAsActionAlways) {
            // If the list was never bound, tapping done does nothing and the dialog stays open.
            ui.adapter?.let { currentAdapter ->
                val selection = currentAdapter.selection
                // If the selection equals the initial team, the dialog closes without returning a
                // result; any change returns both the old and the new team.
                if (selection != ui.initialPnrTeam) {
                    act.done(ComposeTeamData(ui.initialPnrTeam, selection))
                } else {
                    act.finish()
                }
            }
        }
    }

    private fun createQrCodeScannerItem(activity: FullscreenDialogActivity, ui: ComposeTeamOfflineUi): RegularToolbarItem {
        return RegularToolbarItem(R.string.scanQrCode, R.drawable.qrcode, ToolbarFlag.ShowAsActionAlways) {
            QrCodeScannerDialog(activity) { code, _ ->
                QrCodeHelper.extractFromString(code, activity)?.let { extracted ->
                    activity.runOnUiThread {
                        handleScannedCode(extracted, activity, ui)
                    }
                }
            }
        }
    }

    private fun handleScannedCode(extracted: QrCodeHelper.Extracted, act: FullscreenDialogActivity, ui: ComposeTeamOfflineUi) {
        // This runs for every extracted id, including the user's own number.
        Prefs.authenticateEmployee(extracted.id)

        // Scanning one's own number only shows a toast and leaves the selection unchanged.
        val toast = if (extracted.id == Prefs.pnr) {
            Toast.makeText(act, R.string.scannedOwnPnr, Toast.LENGTH_SHORT)
        } else {
            // The scanned employee is added before the toast is built. The same call is made again
            // after the toast, for every scan except the user's own number.
            ui.adapter?.addToSelection(extracted.id)

            // A short-lived Realm instance is opened for the name lookup and closed again by use.
            val name = Realm.getDefaultInstance().use { realm ->
                EmployeeEntry.fetchNameSafe(extracted.id, realm)
            }

            Toast.makeText(act, formattedString(R.string.scannedPnr, name), Toast.LENGTH_SHORT)
        }

        toast.show()

        if (extracted.id != Prefs.pnr) {
            ui.adapter?.addToSelection(extracted.id)
        }
    }

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
        return mutableListOf<ToolbarItem>().apply {
            add(SearchToolbarItem())

            // The scan action is offered only when the user has the QR-scan permission. Search is
            // always first and done is always last.
            if (can(Permission.hours_members_qrscan)) {
                add(createQrCodeScannerItem(act, this@ComposeTeamOfflineUi))
            }

            add(createDoneItem(this@ComposeTeamOfflineUi, act))
        }
    }

    override fun onBack(act: FullscreenDialogActivity): BackAction {
        // When the search view is expanded, Back clears the query without submitting it, drops
        // focus and collapses the view. The dialog itself stays open.
        return if (act.searchView != null && !act.searchView!!.isIconified) {
            act.searchView!!.setQuery("", false)
            act.searchView!!.clearFocus()
            act.searchView!!.isIconified = true

            // This return leaves the function directly and skips the default back handling.
            return BackAction.Own
        } else {
            BackAction.SuperOnBackPressed
        }
    }

    override fun onSearched(query: String) {
        // Before the adapter exists, queries are discarded rather than kept for later.
        adapter?.filterItems(query)
    }
}
