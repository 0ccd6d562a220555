/*
 * Lets the user pick team members in a full-screen dialog. The layout holds a placeholder, a
 * loading view and a list with a fake scroll bar. Once the view exists, a coroutine fetches the
 * team, maps members to projects and installs a selection adapter. Until then the adapter is null,
 * so the done, search and title code does nothing or counts zero. The toolbar offers search, an
 * optional QR scan that adds the scanned member to the selection, and a done action that returns
 * the selection only when it differs from the starting team.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.god.BackAction.Own
import de.velnenia.scaffolding.app.god.BackAction.SuperOnBackPressed
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarFlag.ShowAsActionAlways
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.network.Permission.hours_members_qrscan
import de.velnenia.scaffolding.app.network.Team
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.fetchTeam
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.adapters.list.TeamComposeAdapter
import de.velnenia.scaffolding.app.ui.dialogs.QrCodeScannerDialog
import de.velnenia.scaffolding.app.utilities.QrCodeHelper
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createRecyclerView
import de.velnenia.scaffolding.app.utilities.view.createTeamComposerPlaceholder
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.views.FakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.createFakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.linkFakeScrollBarWithByScrolled

import io.realm.Realm

import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.toast
import org.jetbrains.anko.verticalLayout

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

class ComposeTeamUi(state: DialogState.ComposeTeam) : UI() {

	/**
	 * Stays null until updateUi receives a non-null team, which is why every use goes through a
	 * safe call.
	 */
	private var adapter: TeamComposeAdapter? = null

	internal val initialTeam: List<Long> = state.initialPnrTeam
	private val titleResId: Int = state.titleResId
	private val disallowEmptySelection: Boolean = state.disallowEmptySelection


	/**
	 * These four views are assigned inside createLayout, so createView must run before updateUi or
	 * showPlaceholder touch them.
	 */
	private lateinit var teamList: RecyclerView
	private lateinit var fakeScrollBar: FakeScrollBar
	private lateinit var preload: View
	private lateinit var placeholder: View

	override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
		fun getDoneItem() = RegularToolbarItem(R.string.done, R.drawable.check, ShowAsActionAlways, click = {
			adapter?.let {
				val newSelection = it.selection
				// The empty check comes first, so with disallowEmptySelection an empty start and
				// an empty result still shows the toast instead of finishing. List equality is
				// ordered, so the same members in a different order count as a change.
				when {
					disallowEmptySelection && newSelection.isEmpty() -> act.toast(R.string.pickAtLeastAMember)
					newSelection == initialTeam -> act.finish()
					else                        -> act.done(ComposeTeamData(initialTeam, newSelection))
				}
			}
		})

		fun getQrCodeScannerItem() = RegularToolbarItem(R.string.scanQrCode, R.drawable.qrcode, ShowAsActionAlways, click = {
			QrCodeScannerDialog(act) { code, _ ->
				QrCodeHelper.extractFromString(code, act)?.run {
					// The scanner callback is wrapped so that toasts and adapter changes happen on
					// the UI thread.
					act.runOnUiThread {
						Prefs.authenticateEmployee(id)
						// Scanning one's own number only shows a toast and leaves the selection
						// untouched.
						if (id == Prefs.pnr)
							act.toast(R.string.scannedOwnPnr)
						else {
							adapter?.addToSelection(id)
							// The default Realm instance is closed again by use once the name is
							// read.
							val name = Realm.getDefaultInstance().use { EmployeeEntry.fetchNameSafe(id, it) }
							act.toast(formattedString(R.string.scannedPnr, name))
						}
					}
				}
			}
		})

		// Items keep this order: search first, the QR item only with the scan permission, done
		// last.
		return mutableListOf<ToolbarItem>(SearchToolbarItem())
				.apply {
					if (can(hours_members_qrscan)) {
						add(getQrCodeScannerItem())
					}

					add(getDoneItem())
				}
	}

	private fun AnkoContext<FullscreenDialogActivity>.createLayout() =
			relativeLayout {
				backgroundResource = R.color.white

				placeholder = createTeamComposerPlaceholder(act)
				preload = createPreload(R.string.downloadingEmployees)

				verticalLayout {
					teamList = createRecyclerView(this@createLayout.ctx)
					fakeScrollBar = createFakeScrollBar()
				}.lparams(matchParent, matchParent)
			}

	override fun createView(ui: AnkoContext<FullscreenDialogActivity>) =
			ui.createLayout().also {
				ui.setToolbarTitle(titleResId)
			}

	override fun onBack(act: FullscreenDialogActivity) =
			with(act.searchView) {
				// An open search view is cleared and collapsed and Own is returned, so the first
				// back press leaves the dialog open.
				if (this != null && !isIconified) {
					setQuery("", false)
					clearFocus()
					isIconified = true
					Own
				} else {
					SuperOnBackPressed
				}
			}

	override fun onSearched(query: String) {
		adapter?.filterItems(query)
	}

	private val selectedCount: Int
		get() = adapter?.selection?.size ?: 0

	/**
	 * Zero selected gives an empty title; three selected gives "3 " followed by the selected
	 * string.
	 */
	private fun updateTitle() {
		act.supportActionBar!!.setTitle(
				if (selectedCount == 0)
					""
				else
					"$selectedCount ${string(R.string.selected)}"
		)
	}

	/**
	 * A null team means the fetch failed, so the placeholder is shown; otherwise a fresh adapter
	 * replaces any earlier one and refreshes the title on each selection change.
	 */
	private fun updateUi(team: Team?, pnrsToProjects: Map<Long, ProjectEntry>) {
		if (team == null) {
			showPlaceholder()
		} else {
			preload.hide()
			val newAdapter = teamAdapter(team, pnrsToProjects, initialTeam) { updateTitle() }
			teamList.adapter = newAdapter
			adapter = newAdapter
			linkDecoration(newAdapter)
			teamList.show()
		}
	}


	private fun linkDecoration(adapter: TeamComposeAdapter) {
		teamList.linkFakeScrollBarWithByScrolled(fakeScrollBar)
		val decoration = StickyRecyclerHeadersDecoration(adapter)
		teamList.addItemDecoration(decoration)
		// Headers are cached by the decoration, so they are rebuilt whenever the data changes
		adapter.registerAdapterDataObserver(object : AdapterDataObserver() {
			override fun onChanged() {
				decoration.invalidateHeaders()
			}
		})
	}

	override fun onViewCreated() {
		super.onViewCreated()
		act.lifecycleScope.launch {
			val team = fetchTeam()
			// Members without a project are dropped, e.g. {1→A, 2→null} becomes {1→A}; a null team
			// gives an empty map.
			val pnrsToProjects = team?.mapToProject()?.mapNotNull { (pnr, project) -> project?.let { pnr to it } }?.toMap() ?: emptyMap()
			// Runs before updateUi, while the adapter is still null on first load, so the title
			// starts blank.
			updateTitle()
			updateUi(team, pnrsToProjects)
		}
	}

	private fun showPlaceholder() {
		// Wrapped in runOnUiThread so the views are changed on the UI thread.
		act.runOnUiThread {
			preload.hide()
			teamList.hide()
			placeholder.show()
		}
	}

	companion object {

		/**
		 * Without a callback the constructor lacking the listener is chosen; both branches pass
		 * true as the fourth argument.
		 */
		fun teamAdapter(
				team: Team,
				pnrsToProjects: Map<Long, ProjectEntry>,
				initialTeam: List<Long>,
				onSelectionChanged: ((List<Long>) -> Unit)? = null
		) =
				if (onSelectionChanged == null)
					TeamComposeAdapter(initialTeam, team, pnrsToProjects, true)
				else
					TeamComposeAdapter(initialTeam, team, pnrsToProjects, true, onSelectionChanged)
	}
}
