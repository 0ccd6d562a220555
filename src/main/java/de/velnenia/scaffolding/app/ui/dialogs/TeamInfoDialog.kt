/*
 * Shows a non-cancelable dialog listing the current team's employees and vehicles, and lets a
 * permitted user check members in by QR code, remove members or vehicles, pick a new team leader
 * or end the team. The constructor loads the team and its row wrappers from Realm inside asyn,
 * then builds the MaterialDialog in a uiThread block. Its showDialog extension stores the dialog
 * and permissions before setupDialogView binds the views and creates one TeamInfoAdapter per list.
 * Row taps go from TeamInfoViewHolder callbacks into TeamInfoAdapter and on to closures from
 * setupList. Those closures edit displayedTeam, write crew join or leave states for the active
 * booking in a Realm transaction and request a sync. Scanned ids collect in scannedIds and are
 * written only when OK is pressed.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.database.TeamResourceEntry
import de.velnenia.scaffolding.app.database.generateCrewJoinState
import de.velnenia.scaffolding.app.database.generateCrewLeaveState
import de.velnenia.scaffolding.app.database.copyTimeTrackEvent
import de.velnenia.scaffolding.app.database.updateStaffActive
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.fullscreendialogs.ComposeTeamData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.utilities.AdapterType
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.QrCodeHelper
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.elapsedTimeUntilNow
import de.velnenia.scaffolding.app.utilities.fromUtcToLocal
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onNeutralIfCondition
import de.velnenia.scaffolding.app.utilities.extensions.onNegativeIfCondition
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.launchTeamComposerByToolbar
import de.velnenia.scaffolding.app.utilities.views.MeasureLayoutManager
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import io.realm.Realm
import io.realm.RealmList
import org.jetbrains.anko.find
import org.jetbrains.anko.longToast
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread
import org.joda.time.DateTime
import app.ui.setTint

/**
 * Holds the state shared by the adapters and the companion extensions. Most fields are lateinit
 * and are filled in a fixed order by init, showDialog and setupDialogView, so none of them may be
 * read before the dialog is shown.
 */
class TeamInfoDialog(val act: FragmentActivity, private val onDismiss: (() -> Unit)? = null) {
	/**
	 * Binds one avatar_double_line_info row. As an inner class it reads the dialog's activeBooking
	 * and act. It reports delete taps through onDelete, with a flag telling whether the row was
	 * bound as leader.
	 */
	inner class TeamInfoViewHolder(view: View, forVehicles: Boolean, private val onDelete: (TeamInfoItem, Boolean) -> Unit) : RecyclerView.ViewHolder(view) {
		private val name = view.find<TextView>(R.id.textView_text)
		private val relationName = view.find<TextView>(R.id.text1)
		private val avatar = view.find<ImageView>(R.id.imageView_avatar)
		private val avatarIcon = view.find<ImageView>(R.id.imageView_avatar_icon)
		private val leaderIcon = view.find<ImageView>(R.id.leaderIcon)
		private val authState = view.find<ImageView>(R.id.authState)
		private val deleteIcon = view.find<ImageView>(R.id.deleteIcon)
		
		init {
			// The delete icon matches the list kind: a crossed car for vehicles and a crossed
			// person otherwise.
			deleteIcon.setImageResource(if (forVehicles) R.drawable.car_crossed else R.drawable.account_crossed)
			deleteIcon.setTint(R.color.secondaryText)
		}
		
		/**
		 * These getters expose the row's views so the adapter can hide or restyle them in
		 * leader-selection mode without using the bind methods.
		 */
		fun getAuthState(): ImageView {
			return authState
		}
		
		fun getAvatar(): ImageView {
			return avatar
		}
		
		fun getAvatarIcon(): ImageView {
			return avatarIcon
		}
		
		fun getDeleteIcon(): ImageView {
			return deleteIcon
		}
		
		fun getLeaderIcon(): ImageView {
			return leaderIcon
		}
		
		fun getName(): TextView {
			return name
		}
		
		fun getRelationName(): TextView {
			return relationName
		}
		
		/**
		 * The icon shows only when editing is allowed and the row is a vehicle or at least two
		 * rows exist; a leader row also needs an active booking. Example: with canEdit and a
		 * single employee row, numMembers is 1, so the icon is hidden. With two rows and no active
		 * booking, only the non-leader row gets it.
		 */
		fun bindDeleteIcon(item: TeamInfoItem, canEdit: Boolean, isVehicle: Boolean, isLeader: Boolean, numMembers: Int) {
			if (canEdit && (numMembers >= 2 || isVehicle)) {
				if (!isLeader || activeBooking != null) {
					deleteIcon.show()
					deleteIcon.makeClickableWithRipple { onDelete(item, isLeader) }
				} else hideDeleteIcon()
			} else hideDeleteIcon()
		}
		
		fun bindLeaderIcon(isLeader: Boolean) {
			leaderIcon.showIf(isLeader)
		}
		
		fun bindName(name: CharSequence) {
			getName().text = name
		}
		
		/**
		 * updateAuthState runs first and may hide relationName. showRelationName then shows it
		 * again for authenticated rows that have a relation name, so swapping these two calls
		 * changes what the second line shows.
		 */
		fun bindSecondLine(item: TeamInfoItem, isVehicle: Boolean, isLeader: Boolean) {
			updateAuthState(item, isVehicle || isLeader)
			if (item.isAuthenticated) showRelationName(item.relationName)
		}
		
		/**
		 * The auth icon is skipped for vehicles, for leaders and when the hours_add_member_auth
		 * permission is missing. Otherwise an unauthenticated row gets a red exclamation and a red
		 * prompt, and returns early so that prompt stays visible. An authenticated row gets a
		 * green check and the secondary text color.
		 */
		private fun updateAuthState(item: TeamInfoItem, isVehicleOrLeader: Boolean) {
			if (isVehicleOrLeader || forbidden(Permission.hours_add_member_auth)) {
				authState.hide()
			} else {
				authState.show()
				if (!item.isAuthenticated) {
					authState.setImageResource(R.drawable.exclamation)
					relationName.setText(R.string.authenticateOrRemove)
					authState.setTint(R.color.traffic_red)
					relationName.setTextColor(act.getColorRes(R.color.traffic_red))
					relationName.show()
					return
				}
				authState.setImageResource(R.drawable.check)
				authState.setTint(R.color.traffic_green)
				relationName.setTextColor(act.getColorRes(R.color.secondaryText))
			}
			// Reached on the hidden-icon path and the authenticated path; bindSecondLine may show
			// the relation name again afterwards.
			relationName.hide()
		}
		
		/**
		 * A null relation name hides the line instead of leaving text from a recycled row visible.
		 */
		private fun showRelationName(text: String?) {
			if (text == null) relationName.hide()
			else {
				relationName.text = text
				relationName.show()
			}
		}
		
		private fun hideDeleteIcon() {
			deleteIcon.hide()
		}
	}
	
	/**
	 * Backs either the employee list or the vehicle list. It keeps its own mutable copy of the
	 * rows, so removals here leave the list it was built from unchanged.
	 */
	inner class TeamInfoAdapter(
		items: List<TeamInfoItem>,
		type: AdapterType,
		private val canEdit: Boolean,
		private val onDeleted: (TeamInfoItem) -> Unit,
		private val onTeamLeaderDeleted: () -> Unit,
		private val onTeamLeaderChanged: () -> Unit) : ProfilePictureAdapter<TeamInfoViewHolder>(ArrayList(items.map { it.id }), type, false) {
		
		// Used only in leader-selection mode: the row tapped as the new leader, compared by
		// equality in updateHighlight.
		private var selectedItem: TeamInfoItem? = null
		private val items = items.toMutableList()
		
		override fun getItemCount() = items.size
		override fun getItemId(position: Int) = items[position].id
		
		// In normal mode the first employee row is treated as team leader. In leader-selection
		// mode the leader, auth and second-line views are hidden, and each row instead gets a
		// highlight and a click handler that picks it.
		override fun onBindViewHolder(holder: TeamInfoViewHolder, position: Int) {
			val item = items[position]
			val numMembers = items.size
			val isTeamLeader = position == 0 && type.isEmployee()
			val isVehicle = type == AdapterType.Vehicle
			
			if (leaderSelectionMode) {
				holder.getLeaderIcon().hide()
				holder.getAuthState().hide()
				holder.getRelationName().hide()
				updateHighlight(holder, item)
				setItemClickListener(holder, item)
			} else {
				holder.bindDeleteIcon(item, canEdit, isVehicle, isTeamLeader, numMembers)
				holder.bindLeaderIcon(isTeamLeader)
				holder.bindSecondLine(item, isVehicle, isTeamLeader)
			}
			holder.bindName(item.displayName)
			forceLoadPicture(item.id, holder.getAvatar(), holder.getAvatarIcon())
		}
		
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamInfoViewHolder {
			val forVehicles = type == AdapterType.Vehicle
			val view = LayoutInflater.from(context).inflate(R.layout.avatar_double_line_info, parent, false)
			// The holder's delete callback goes to removeItemOrNotify, which decides whether the
			// removal is allowed and which dialog callback fires.
			return TeamInfoViewHolder(view, forVehicles) { item, isTeamLeader -> removeItemOrNotify(item, isTeamLeader) }
		}
		
		// The delete icon slot is reused as a check mark on the selected row. Rows that are not
		// selected get the ripple background back and no icon.
		private fun updateHighlight(holder: TeamInfoViewHolder, item: TeamInfoItem) {
			if (item == selectedItem) {
				holder.itemView.setBackgroundResource(R.color.row_selected)
				holder.getDeleteIcon().setImageResource(R.drawable.check)
				holder.getDeleteIcon().show()
			} else {
				holder.itemView.setBackgroundResource(R.drawable.ripple)
				holder.getDeleteIcon().hide()
			}
		}
		
		// Picking a row enables the positive button, which enterLeaderSelectionMode left disabled,
		// and points it at this row. A later pick replaces the listener, so only the last tapped
		// row is applied. The full rebind moves the highlight.
		private fun setItemClickListener(holder: TeamInfoViewHolder, item: TeamInfoItem) {
			holder.itemView.setOnClickListener {
				selectedItem = item
				dialog.getActionButton(DialogAction.POSITIVE).apply {
					isEnabled = true
					setOnClickListener { changeTeamLeader(item) }
				}
				notifyDataSetChanged()
			}
		}
		
		// Inside one Realm transaction the whole crew leaves, rejoins under the new leader and has
		// its events copied, and then staff activity is updated for the reordered ids. Without an
		// active booking nothing is written, but onTeamLeaderChanged still runs. The dialog is
		// dismissed and the toast shown right away, without waiting for the asyn block.
		private fun changeTeamLeader(item: TeamInfoItem) {
			asyn {
				activeBooking?.let { booking ->
					val ids = idsWithLeaderFirst(item)
					// Example: rows 5, 7 and 9 with 9 selected give ids 9, 5, 7, so newLeader is
					// 9.
					val newLeader = ids.first()
					val timestamp = DateTime.now()
					val projectWo = booking.toProjectWo()
					// This only reports when running on the main thread; the transaction still
					// goes ahead.
					if (Thread.currentThread() == Looper.getMainLooper().thread) {
						Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
					}
					Realm.getDefaultInstance().use { realm ->
						if (!realm.isInTransaction) {
							realm.executeTransaction {
								leaveCrew(realm, projectWo, ids, timestamp)
								joinCrew(realm, projectWo, ids, newLeader, timestamp)
								copyEvents(realm, projectWo, ids, newLeader, timestamp)
								realm.updateStaffActive(projectWo, ids)
							}
						} else {
							Analytics.reportException(IllegalStateException("Realm is already in write mode"))
						}
					}
				}
				onTeamLeaderChanged()
			}
			dialog.dismiss()
			act.toast(R.string.uploadingChanges)
		}
		
		// Events for the new team are written slightly after the leave events so they sort after them
		private fun copyEvents(realm: Realm, projectWo: ProjectWo, ids: List<Long>, leader: Long, timestamp: DateTime) {
			// Example: a change at 10:00:00 writes leave states at 10:00:00, join states at
			// 10:00:01 and copied events at 10:00:02.
			val delayed = timestamp.plusSeconds(2)
			copyTimeTrackEvent(realm, ids, projectWo, delayed, leader)
		}
		
		private fun joinCrew(realm: Realm, projectWo: ProjectWo, ids: List<Long>, leader: Long, timestamp: DateTime) {
			// One second after the leave states, so the joins under the new leader come after the
			// old crew has left.
			val delayed = timestamp.plusSeconds(1)
			generateCrewJoinState(realm, ids, projectWo, delayed, leader)
		}
		
		private fun leaveCrew(realm: Realm, projectWo: ProjectWo, ids: List<Long>, timestamp: DateTime) {
			generateCrewLeaveState(realm, ids, projectWo, timestamp)
		}
		
		// The selected member first, followed by all other members
		private fun idsWithLeaderFirst(item: TeamInfoItem): List<Long> =
			listOf(item.id) + (items.map { it.id } - item.id)
		
		// Removing a leader row is refused with a toast while the auth permission is held and any
		// row is unauthenticated. Otherwise the row is dropped. If one row remains it is rebound
		// so its delete icon disappears, because bindDeleteIcon needs two rows for employees.
		// Removing the leader rebinds every row and calls onTeamLeaderDeleted; any other row goes
		// to onDeleted.
		private fun removeItemOrNotify(item: TeamInfoItem, isTeamLeader: Boolean) {
			if (isTeamLeader && can(Permission.hours_add_member_auth)) {
				if (items.any { !it.isAuthenticated }) {
					act.longToast(R.string.membersMissingAuthentication)
					return
				}
			}
			removeItemById(item.id)
			if (items.size == 1) notifyItemChanged(0)
			if (isTeamLeader) {
				notifyDataSetChanged()
				onTeamLeaderDeleted()
			} else {
				onDeleted(item)
			}
		}
		
		// An id that is not found changes nothing, so a second removal of the same row is a no-op.
		private fun removeItemById(id: Long) {
			val index = items.indexOfFirst { it.id == id }
			if (index != -1) {
				items.removeAt(index)
				notifyItemRemoved(index)
			}
		}
	}
	
	private lateinit var displayedTeam: TeamEntry
	/**
	 * Row wrappers built in init. authenticateScannedEmployee sets isAuthenticated on these same
	 * objects, which the employee adapter's copied list also references.
	 */
	private lateinit var wrappedEmployees: List<TeamInfoItem>
	private lateinit var wrappedResources: List<TeamInfoItem>
	private lateinit var dialog: MaterialDialog
	private lateinit var dialogViews: DialogViews
	private lateinit var perms: DialogPermissions
	/**
	 * Set only by enterLeaderSelectionMode; onBindViewHolder reads it to choose the binding path.
	 */
	private var leaderSelectionMode = false
	/**
	 * The time event that crew states are written against. When it is null, every crew join or
	 * leave write is skipped.
	 */
	private var activeBooking: TimeEventEntry? = null
	
	private lateinit var syncSubheader: TextView
	
	/**
	 * Ids authenticated by QR scan while this dialog is open. They are written as crew joins only
	 * when OK is pressed.
	 */
	private val scannedIds = ArrayList<Long>()
	
	/**
	 * Data loads before any view exists, and the uiThread block then builds the dialog. Editing
	 * needs the add-member permission and the logged-in pnr must be the team leader. Ending the
	 * team also needs a non-blank members value. Because autoDismiss is off, each button closes
	 * the dialog itself, and the scan button leaves it open.
	 */
	init {
		asyn {
			Realm.getDefaultInstance().use {
				displayedTeam = TeamEntry.fetchTeam(it)
				wrappedEmployees = displayedTeam.toEmployeeInfoWrapper(it)
				wrappedResources = displayedTeam.toVehicleInfoWrapper(it)
			}
			activeBooking = displayedTeam.getActiveBooking()
			val canAddMembers = can(Permission.hours_add_member_auth)
			val canEdit = can(Permission.hours_add_member) && Prefs.pnr == displayedTeam.leader
			val canEditTeamLeader = canEdit && displayedTeam.members.isNotBlank()
			uiThread {
				val dialogView = act.layoutInflater.inflate(R.layout.dialog_team_info, null)
				MaterialDialog.Builder(act)
					.customView(dialogView, false)
					.cancelable(false)
					.autoDismiss(false)
					.onPositive_(android.R.string.ok) { m ->
						asyn {
							// Scanned members are written before dismissing, so onDismiss runs
							// only after they are saved.
							persistJoinedEmployees()
							uiThread { m.dismiss() }
						}
					}
					.onNeutralIfCondition(R.string.terminateTeam, canEditTeamLeader) { m ->
						m.dismiss()
						displayTerminateTeamDialog()
					}
					.onNegativeIfCondition(R.string.checkInStaff, canAddMembers) { showQrCodeScanner() }.build()
					.showDialog(this@TeamInfoDialog, canAddMembers, canEdit, canEditTeamLeader)
			}
		}
	}
	
	companion object {
		/**
		 * Turns the dialog into a leader picker. The vehicle section and edit link are hidden, the
		 * positive button becomes a disabled Select until a row is tapped, and Cancel just closes
		 * the dialog. The rows themselves are rebound by notifyDataSetChanged in
		 * removeItemOrNotify.
		 */
		private fun TeamInfoDialog.enterLeaderSelectionMode() {
			with(dialogViews) {
				editTeam.hide()
				divider.hide()
				vehicleHeader.hide()
				editVehicle.hide()
				vehiclePlaceholder.hide()
				vehicleList.hide()
				teamHeader.setText(R.string.selectNewTeamleader)
			}
			leaderSelectionMode = true
			with(dialog) {
				setTitle(R.string.selectNewTeamleader)
				setActionButton(DialogAction.POSITIVE, R.string.select)
				getActionButton(DialogAction.POSITIVE).isEnabled = false
				setActionButton(DialogAction.NEGATIVE, R.string.cancel)
				getActionButton(DialogAction.NEGATIVE).setOnClickListener { dismiss() }
				getActionButton(DialogAction.NEUTRAL).hide()
			}
		}
		
		/**
		 * Asks for confirmation before ending the team. Each authenticated member gets a leave
		 * state and the booking's active staff is cleared. Sync runs even when there is no active
		 * booking.
		 */
		private fun TeamInfoDialog.displayTerminateTeamDialog() {
			MaterialDialog.Builder(act)
				.title(R.string.currentTeam)
				.content(R.string.terminateTeamContent)
				.cancelable(false)
				.negativeText(R.string.cancel)
				.onPositive_(R.string.terminateTeam) {
					asyn {
						// Read before removeFromRealm on the next line deletes the team.
						val authenticatedEmployees = displayedTeam.getAuthenticatedMembers()
						displayedTeam.removeFromRealm()
						activeBooking?.let { booking ->
							val projectWo = booking.toProjectWo()
							val timestamp = DateTime.now()
							if (Thread.currentThread() == Looper.getMainLooper().thread) {
								Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
							}
							Realm.getDefaultInstance().use { realm ->
								if (!realm.isInTransaction) {
									realm.executeTransaction {
										generateCrewLeaveState(realm, authenticatedEmployees, projectWo, timestamp)
										realm.updateStaffActive(projectWo, emptyList())
									}
								} else {
									Analytics.reportException(IllegalStateException("Realm is already in write mode"))
								}
							}
						}
						syncAndNotify()
					}
				}
				.showSafe()
		}
		
		/**
		 * Does nothing when no one was scanned or there is no active booking. Scanned ids join
		 * with the current user's pnr as leader, and active staff is set to the team's leader and
		 * members.
		 */
		private fun TeamInfoDialog.persistJoinedEmployees() {
			if (scannedIds.isNotEmpty()) {
				val timestamp = DateTime.now()
				val pnr = Prefs.pnr
				activeBooking?.let { booking ->
					if (Thread.currentThread() == Looper.getMainLooper().thread) {
						Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
					}
					Realm.getDefaultInstance().use { realm ->
						if (!realm.isInTransaction) {
							realm.executeTransaction {
								val projectWo = booking.toProjectWo()
								generateCrewJoinState(realm, scannedIds, projectWo, timestamp, pnr)
								realm.updateStaffActive(projectWo, displayedTeam.getLeaderAndMembers())
								this.syncAndNotify()
							}
						} else {
							Analytics.reportException(IllegalStateException("Realm is already in write mode"))
						}
					}
				}
			}
		}
		
		/**
		 * Must run after showDialog has set dialog and perms, because it reads customView and
		 * setupList reads perms.canEdit. The vehicle placeholder is chosen from wrappedResources
		 * before the lists are built.
		 */
		private fun TeamInfoDialog.setupDialogView() {
			val customView = dialog.customView!!
			
			val teamList = customView.find<RecyclerView>(R.id.teamList)
			val editTeam = customView.find<TextView>(R.id.editTeam)
			val teamHeader = customView.find<TextView>(R.id.teamHeader)
			syncSubheader = customView.find<TextView>(R.id.teamHeadSubheader)
			val divider = customView.find<View>(R.id.divider)
			val editVehicle = customView.find<TextView>(R.id.editVehicles)
			val vehicleHeader = customView.find<TextView>(R.id.vehicleHeader)
			val vehicleList = customView.find<RecyclerView>(R.id.vehicleList)
			val vehiclePlaceholder = customView.find<View>(R.id.vehiclePlaceholder)
			dialogViews = DialogViews(teamHeader, editTeam, teamList, divider, vehiclePlaceholder, vehicleHeader, editVehicle, vehicleList)
			
			updateResourcePlaceholder(vehiclePlaceholder, vehicleList)
			setupList(teamList, wrappedEmployees, AdapterType.Employee)
			setupList(vehicleList, wrappedResources, AdapterType.Vehicle)
			setupEditButton(editTeam, AdapterType.Employee)
			setupEditButton(editVehicle, AdapterType.Vehicle)
			updateSyncSubheader()
		}
		
		/**
		 * Fixes the setup order: the dialog and perms are stored, the dismiss listener is attached
		 * and the views are bound, and only then is the dialog shown.
		 */
		private fun MaterialDialog.showDialog(teamInfoDialog: TeamInfoDialog, canAdd: Boolean, canEdit: Boolean, canEditTeamLeader: Boolean) {
			teamInfoDialog.dialog = this
			teamInfoDialog.dialog.setOnDismissListener { teamInfoDialog.onDismissed() }
			teamInfoDialog.perms = DialogPermissions(canAdd, canEdit, canEditTeamLeader)
			teamInfoDialog.setupDialogView()
			teamInfoDialog.dialog.showSafe(teamInfoDialog.act)
		}
		
		/**
		 * The scanned code is handled on the UI thread because handling it rebinds the list and
		 * shows toasts.
		 */
		private fun TeamInfoDialog.showQrCodeScanner() {
			QrCodeScannerDialog(act) { code, _ ->
				act.runOnUiThread {
					handleScannedCode(code)
				}
			}
			dialog.showSafe(act)
		}
		
		/**
		 * Requests a time-entry sync and notifies observers of the time and working order URIs.
		 */
		private fun TeamInfoDialog.syncAndNotify() {
			act.sync(SyncAdapter.SyncType.TimeEntries)
			act.notifyChange(Contract.TimeUri)
			act.notifyChange(Contract.WorkingOrderUri)
		}
		
		/**
		 * Both buttons appear only with the add-member permission and close this dialog before
		 * opening an editor. The vehicle editor's result replaces the team's resources with the
		 * selected ids, then the team is saved and a sync is requested.
		 */
		private fun TeamInfoDialog.setupEditButton(view: TextView, type: AdapterType) {
			view.setText("")
			val isEmployee = type.isEmployee()
			val listener: (View) -> Unit
			if (isEmployee) {
				view.showIf(can(Permission.hours_add_member))
				listener = {
					dialog.dismiss()
					act.launchTeamComposerByToolbar(displayedTeam)
				}
			} else {
				view.showIf(can(Permission.hours_add_member))
				listener = {
					dialog.dismiss()
					act.launchFullscreenDialog(DialogState.ComposeVehicles(displayedTeam.resourceIds)) { result ->
						val selectedResources = (result as ComposeTeamData).selected.map { TeamResourceEntry(it) }
						displayedTeam.updateResources(RealmList(*selectedResources.toTypedArray()))
						displayedTeam.saveToRealm()
						syncAndNotify()
					}
				}
			}
			view.makeClickableWithRipple { listener(this) }
		}
		
		/**
		 * Each list gets its own adapter with three callbacks. Deleting a row updates and saves
		 * displayedTeam. For employees it also writes a crew leave state when that member counted
		 * as on the crew: always when the auth permission is missing, and otherwise only if the
		 * member is authenticated. The leader callbacks enter leader selection and, once a new
		 * leader is written, remove the old team and sync.
		 */
		private fun TeamInfoDialog.setupList(rv: RecyclerView, items: List<TeamInfoItem>, type: AdapterType) {
			rv.layoutManager = MeasureLayoutManager(act)
			val canEdit = perms.canEdit
			val onDelete: (TeamInfoItem) -> Unit = { item: TeamInfoItem ->
				rv.asyn {
					val needsToRemoveCrewMember = forbidden(Permission.hours_add_member_auth) ||
							item.isAuthenticated
					displayedTeam.remove(item.id, type.isEmployee())
					displayedTeam.saveToRealm()
					if (type.isEmployee() && needsToRemoveCrewMember) {
						removeCrewMember(item.id)
					}
					uiThread {
						updateVehicleVisibility()
						updateSyncSubheader()
						act.notifyChange(Contract.TimeUri)
					}
				}
			}
			val onDeleteTeamLeader: () -> Unit = { enterLeaderSelectionMode() }
			val onChangeTeamLeader = {
				displayedTeam.removeFromRealm()
				this.syncAndNotify()
			}
			rv.adapter = TeamInfoAdapter(items, type, canEdit, onDelete, onDeleteTeamLeader, onChangeTeamLeader)
			rv.show()
		}
		
		/**
		 * Writes one leave state for the removed member and resets active staff to the team's
		 * remaining leader and members. Sync runs even when there is no booking.
		 */
		private fun TeamInfoDialog.removeCrewMember(id: Long) {
			activeBooking?.let { booking ->
				if (Thread.currentThread() == Looper.getMainLooper().thread) {
					Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
				}
				Realm.getDefaultInstance().use { realm ->
					if (!realm.isInTransaction) {
						realm.executeTransaction {
							val projectWo = booking.toProjectWo()
							val timestamp = DateTime.now()
							generateCrewLeaveState(realm, listOf(id), projectWo, timestamp)
							realm.updateStaffActive(projectWo, displayedTeam.getLeaderAndMembers())
						}
					} else {
						Analytics.reportException(IllegalStateException("Realm is already in write mode"))
					}
				}
			}
			this.syncAndNotify()
		}
		
		/**
		 * Reads the team's current resources, so unlike updateResourcePlaceholder it reflects
		 * deletions made after setup.
		 */
		private fun TeamInfoDialog.updateVehicleVisibility() {
			if (displayedTeam.resources.isEmpty()) {
				dialogViews.vehiclePlaceholder.show()
				dialogViews.vehicleList.hide()
			} else {
				dialogViews.vehiclePlaceholder.hide()
				dialogViews.vehicleList.show()
			}
		}
		
		private fun TeamInfoDialog.updateResourcePlaceholder(placeHolder: View, resourceList: RecyclerView) {
			if (wrappedResources.isEmpty()) {
				placeHolder.show()
				resourceList.hide()
			} else {
				placeHolder.hide()
				resourceList.show()
			}
		}
		
		/**
		 * The header reads currentTeam when auth is not required or all members are authenticated,
		 * and missingAuthentication otherwise. A null or blank last sync time shows the never
		 * text. The line is visible only when the showSyncTimeStamp preference is set.
		 */
		private fun TeamInfoDialog.updateSyncSubheader() {
			val subHeaderText = when {
				forbidden(Permission.hours_add_member_auth) ||
						displayedTeam.areMembersAuthenticated() -> R.string.currentTeam
				else -> R.string.missingAuthentication
			}
			dialogViews.teamHeader.setText(subHeaderText)
			val allLastSyncString = Prefs.lastPreplannedTeamSync?.orNullIfBlank()?.fromUtcToLocal()?.elapsedTimeUntilNow(act)
			val allLastSync = allLastSyncString ?: R.string.never.s()
			syncSubheader.text = "${R.string.allLastSync.s()}: $allLastSync"
			syncSubheader.showIf(Prefs.showSyncTimeStamp)
		}
	}
	
	private fun onDismissed() {
		onDismiss?.invoke()
	}
	
	/**
	 * Codes that cannot be parsed are ignored without a message; any parsed type other than
	 * Employees gets a toast.
	 */
	private fun handleScannedCode(text: String) {
		QrCodeHelper.extractFromString(text, act)?.let {
			when (it.type) {
				QrCodeHelper.Type.Employees -> authenticateScannedEmployee(it.id)
				else -> act.toast(R.string.qrCodeNotLinkedToEmployee)
			}
		}
	}
	
	/**
	 * Ids outside this team are ignored. An id already authenticated in Prefs only gets a toast,
	 * so it never enters scannedIds twice. A new id is stored in Prefs, marked on its row and
	 * queued for persisting, and the list is rebound so its auth icon turns green.
	 */
	private fun authenticateScannedEmployee(id: Long) {
		wrappedEmployees.firstOrNull { it.id == id }?.let {
			if (Prefs.isEmployeeAuthenticated(id)) act.toast(R.string.alreadyScanned.s(it.displayName))
			else {
				Prefs.authenticateEmployee(id)
				it.isAuthenticated = true
				scannedIds += id
				act.toast(R.string.scannedPnr.s(it.displayName))
				dialogViews.teamList.adapter?.notifyDataSetChanged()
			}
		}
	}
}
