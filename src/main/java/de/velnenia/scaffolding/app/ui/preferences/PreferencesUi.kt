/*
 * Builds the settings screen as an Anko view tree inside a scroll view, with sections for
 * personal, layout, media, usability and app settings. Most rows take their first state from Prefs
 * and, when toggled or clicked, write back through Prefs directly or through PreferenceControl.
 * createView saves the split view flag, sync interval and working order content order before
 * building. onBack compares those saved values with the current Prefs to decide whether to restart
 * the working order list in a cleared task. The profile picture rows and the unsynced counts in
 * the force sync row are filled in later by lifecycle coroutines, so those views keep their first
 * state until the coroutines finish.
 */
package de.velnenia.scaffolding.app.ui.preferences

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.controller.preferences.PreferenceControl
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.ProfilePictureEntry
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.Prefs.Companion.SyncInterval
import de.velnenia.scaffolding.app.prefs.WorkingOrderContent
import de.velnenia.scaffolding.app.prefs.isGpsEnabledInPrefs
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.ui.dialogs.ChangeTaskContentOrderDialog
import de.velnenia.scaffolding.app.ui.dialogs.ChangeWoContentOrderDialog
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.utilities.extensions.isTablet
import de.velnenia.scaffolding.app.utilities.extensions.openAppPermissionSettings
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.handleProfilePicture
import de.velnenia.scaffolding.app.utilities.view.AppToolbar
import de.velnenia.scaffolding.app.utilities.view.ProfilePictureRow
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.RowText
import de.velnenia.scaffolding.app.utilities.view.divider
import de.velnenia.scaffolding.app.utilities.view.profilePictureRow
import de.velnenia.scaffolding.app.utilities.view.rowText
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.settingsHeader
import de.velnenia.scaffolding.app.utilities.view.stateBar
import de.velnenia.scaffolding.app.utilities.view.switch
import de.velnenia.scaffolding.app.utilities.view.switchSubject
import de.velnenia.scaffolding.app.views.rowIconText
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.joda.time.Duration
import org.joda.time.format.PeriodFormat
import org.koin.core.component.inject

class PreferencesUi : UI() {
    /**
     * Split view value saved at createView; hasUnsavedChanges compares it with the current
     * preference.
     */
    private var splitViewEnabled = false
    private var workingOrderContentOrder: List<WorkingOrderContent> = emptyList()
    /**
     * Assigned only when the user has user_set_update_track; otherwise it stays null.
     */
    var updateTrackRow: RowIconText? = null
    /**
     * Assigned by addSyncIntervalRow during buildView; the dialog callback dereferences it with
     * !!, so it must be set before any interval is picked.
     */
    var syncIntervalRow: RowIconText? = null
    /**
     * Sync interval saved at createView; onBack compares it with Prefs.syncInterval.
     */
    private var syncInterval: Prefs.Companion.SyncInterval? = null

    /**
     * Both rows are assigned only when the profile picture coroutine has run, which needs the
     * user_change_photo permission; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profilePictureRow: ProfilePictureRow
    lateinit var emptyProfilePictureRow: RowIconText

    /**
     * Set by stateBar inside buildView; createView reads its toolbar right after building, so the
     * build must come first.
     */
    lateinit var appBar: AppToolbar

    /**
     * Injected through Koin and shared by the unsynced count in onViewCreated and the force sync
     * click.
     */
    private val documentRepository: DocumentRepository by inject()
    /**
     * Null until buildView runs; onViewCreated writes the unsynced counts into its body through a
     * safe call.
     */
    private var forceSyncRow: RowText? = null

    /**
     * The preference values are saved before any row exists, so they hold the state from when the
     * screen opened.
     */
    override fun createView(ui: AnkoContext<MainActivity>): View {
        splitViewEnabled = isSplitViewEnabledInPrefs(act)
        syncInterval = Prefs.syncInterval
        workingOrderContentOrder = Prefs.workingOrderContentOrder
        return buildView(ui, this).also {
            act.setSupportActionBar(appBar.toolbar)
            ui.setToolbarTitle(R.string.preferences)
        }
    }


    /**
     * Forwards every result to handleProfilePicture; when that yields an entry, the callback swaps
     * in the picture row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = handleProfilePicture(act, requestCode, resultCode, data) {
        updateProfilePicture(it)
    }


    /**
     * A changed sync interval, content order or split view leads to a fresh
     * WorkingOrderListActivity and returns BackAction.Own; with nothing changed, the default back
     * handling runs. Example: opened with Automatic, user picks Delayed(480), so the first branch
     * matches.
     */
    override fun onBack(context: Context): BackAction {
        val intent = when {
            syncInterval != Prefs.syncInterval -> Intent(context, WorkingOrderListActivity::class.java)
            hasUnsavedChanges(context) -> Intent(context, WorkingOrderListActivity::class.java)
            else -> return BackAction.SuperOnBackPressed

        }
        // NEW_TASK plus CLEAR_TASK ends the current task, so the list starts fresh instead of
        // returning to an old instance; let turns the startActivity result into BackAction.Own.
        return intent.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = Intent.ACTION_VIEW
            data = null
        }.also(context::startActivity).let { BackAction.Own }
    }


    /**
     * A null result from fetchUnsynced counts as 0 documents. Photos are counted on the main
     * dispatcher from a Realm instance that use closes afterwards. Example: 3 documents and 5
     * photos format the row text with (3, 5).
     */
    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)
        act.lifecycleScope.launchWhenCreated {
            val unsyncedDocuments = documentRepository.fetchUnsynced()?.size ?: 0
            val unsyncedPhotos = withContext(Dispatchers.Main) {
                Realm
                    .getDefaultInstance()
                    .use { PhotoEntry.fetchUnsyncedPhotosAwait(it).size }
            }
            forceSyncRow?.body?.text = R.string.settingsForceSyncEntities.s(unsyncedDocuments, unsyncedPhotos)
        }
    }


    /**
     * List inequality also catches a pure reordering, since List equality compares elements
     * position by position.
     */
    private fun hasUnsavedChanges(context: Context): Boolean {
        val hasContentOrderChanged = workingOrderContentOrder != Prefs.workingOrderContentOrder
        val isSplitViewEnabledChanged = splitViewEnabled != isSplitViewEnabledInPrefs(context)
        return hasContentOrderChanged || isSplitViewEnabledChanged
    }


    /**
     * Checks if a tablet layout is active
     */
    private fun isTabletLayout() = act.isTablet() || act.resources.displayMetrics.density >= 2.5


    /**
     * Rows appear on screen in the order they are added here; state is this same instance, passed
     * so the extension helpers can reach its fields.
     */
    private fun buildView(ui: AnkoContext<MainActivity>, state: PreferencesUi) = with(ui) {
        verticalLayout {
            setBackgroundResource(R.color.white)
            //Spawn actionbar
            appBar = stateBar(state.act)

            // A ScrollView takes one child, so every section goes into this single inner vertical
            // layout.
            scrollView {
                verticalLayout {
                    addPersonalSettings(ui, state)
                    addLayoutSettings(state)
                    settingsHeader(R.string.mediaSettingsHeader)

                    //Download media in advance
                    switch(
                        textRes = R.string.downloadMediaInAdvance,
                        checked = Prefs.downloadMediaInAdvance
                    ) {
                        Prefs.downloadMediaInAdvance = it
                    }
                    divider()
                    switch(
                        textRes = R.string.uploadPhotosOnMobileByDefault,
                        checked = Prefs.uploadPhotosOnMobileByDefault
                    ) {
                        Prefs.uploadPhotosOnMobileByDefault = it
                    }
                    divider()
                    //Highres uploads by default
                    switchSubject(
                        titleRes = R.string.highResUploadTitle,
                        captionRes = R.string.highResUploadDesc,
                        checked = Prefs.fullResolutionUploads
                    ) {
                        Prefs.fullResolutionUploads = it
                    }
                    addUsabilitySettings()
                    settingsHeader(R.string.appSettingsHeader)
                    addSyncIntervalRow(state)
                    //Enable gps location
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        if (VeroApp.location.hasPermissionsEnabled()) {
                            switch(R.string.locationServices, isGpsEnabledInPrefs(state.act)) {
                                PreferenceControl.toggledGps(it)
                            }
                        } else {
                            rowIconText(
                                images = intArrayOf(), subjectResId = R.string.locationPermissionsDisabledSubject,
                                bodyResId = R.string.locationPermissionsDisabledContent,
                                click = { owner.openAppPermissionSettings() }
                            )
                        }
                    } else {
                        switch(R.string.locationServices, isGpsEnabledInPrefs(state.act)) {
                            PreferenceControl.toggledGps(it)
                        }
                    }
                    //Enable FCM push notifications
                    if (can(Permission.conf_enable_fcm)) {
                        divider()
                        switchSubject(
                            titleRes = R.string.pushNotifications,
                            captionRes = R.string.descriptionPushNotifications,
                            checked = Prefs.receiveFcmPushNotifications
                        ) {
                            PreferenceControl.toggleReceiveFcmPushNotifications(it)
                        }
                    }

                    divider()

                    // A track of exactly "production" shows the production label; any other value,
                    // null included, shows alpha.
                    if (can(Permission.user_set_update_track)) {
                        updateTrackRow = rowIconText(
                            images = intArrayOf(), subjectResId = R.string.updateTrack,
                            body = (
                                if (Prefs.updateTrack == "production") {
                                    R.string.production
                                } else {
                                    R.string.alpha
                                }
                            ).s(),
                            click = { PreferenceControl.setUpdateTrack(state) }
                        )
                        divider()
                    }

                    // Clears the local databases and syncs again through PreferenceControl.
                    rowText(R.string.forceResync.s()) { PreferenceControl.wipeDatabasesAndSync(owner) }

                    divider()
                    // Starts with the text formatted without counts; onViewCreated fills them in.
                    // While a sync runs, a click only shows a long toast. Otherwise one coroutine
                    // posts unsynced documents and then unsynced files, in that order.
                    forceSyncRow = rowText(R.string.settingsForceSyncEntities.s()) {
                        if (SyncState.isInProgress()) {
                            Toast.makeText(owner, "Bitte warten Sie bis der laufende Syncprozess abgeschlossen ist.", Toast.LENGTH_LONG).show()
                        } else {
                            owner.lifecycleScope.launchWhenCreated {
                                PreferenceControl.postUnsyncedDocumentEntries(state.documentRepository)
                                PreferenceControl.postUnsyncedFiles()
                            }
                        }
                    }
                    divider()
                    switch(
                        textRes = R.string.preferenceSyncTimeStampSubject,
                        checked = Prefs.showSyncTimeStamp
                    ) {
                        PreferenceControl.setShowTimeStampSyncSetting(it)
                    }
                    switch(
                        textRes = R.string.deletePicturesSettings,
                        checked = Prefs.deletePhotosOnUpload
                    ) {
                        PreferenceControl.setDeletePicturesOnUploadSetting(it)
                    }
                }
            }
        }
    }


    /**
     * The split view switch and its divider appear only on a tablet layout; the working order rows
     * follow in every case.
     */
    private fun _LinearLayout.addLayoutSettings(state: PreferencesUi) {
        settingsHeader(R.string.layoutSettingsHeader)

        //Tablet only option
        if (state.isTabletLayout()) {
            switchSubject(
                titleRes = R.string.bigOverview,
                captionRes = R.string.splitViewExplanation,
                checked = isSplitViewEnabledInPrefs(state.act)
            ) {
                PreferenceControl.toggledSplitView(it)
            }
            divider()
        }


        addWorkingOrderSettings(state)
    }


    /**
     * The header appears if either permission is held, and the divider only when both are.
     * Example: password permission alone gives the header and the password row, with no divider.
     * The picture rows go into their own nested layout.
     */
    private fun _LinearLayout.addPersonalSettings(ui: AnkoContext<MainActivity>, state: PreferencesUi) {
        val (userPhoto, userEditPassword) = arrayOf(
            Permission.user_change_photo, Permission.user_edit_password
        )
        if (canAny(userPhoto, userEditPassword)) {
            settingsHeader(R.string.personalSettingsHeader, false)
            if (can(userPhoto)) {
                verticalLayout { loadProfilePictureRow(ui, state) }
                if (can(userEditPassword)) divider()
            }
            if (can(userEditPassword)) {
                rowText(R.string.changePassword.s()) { PreferenceControl.changePassword(ui.owner) }
            }
        }
    }


    /**
     * The project creation and caching switches need adm_project_create. The divider before time
     * tracking is added in every case, so without that permission it follows the header directly.
     */
    private fun _LinearLayout.addUsabilitySettings() {
        settingsHeader(R.string.usabilitySettingsHeader)
        //Edit projects on workingOrder Creation
        if (can(Permission.adm_project_create)) {
            switchSubject(
                titleRes = R.string.extendedCreation,
                captionRes = R.string.extendedCreationSummary,
                checked = Prefs.createWorkingOrderWithProject
            ) {
                PreferenceControl.toggledExtendedProjectCreation(it)
            }
            divider()

            //Caches customer and project data
            switchSubject(
                titleRes = R.string.cacheCustomerProject,
                captionRes = R.string.cacheCustomerProjectSummary,
                checked = Prefs.cacheCustomerAndProject
            ) {
                PreferenceControl.toggleCacheCustomerAndProject(it)
            }
        }
        divider()
        switchSubject(
            titleRes = R.string.advancedTimeTrackingTitle,
            captionRes = R.string.advancedTimeTrackingBody,
            checked = Prefs.advancedTimeTrackingMode
        ) {
            PreferenceControl.toggleAdvancedTimeTrackingMode(it)
        }
        divider()
        switchSubject(
            titleRes = R.string.pullToSyncTitle,
            captionRes = R.string.pullToSyncBody,
            checked = Prefs.pullToSync
        ) {
            PreferenceControl.togglePullToSync(it)
        }
    }

    /**
     * After a new picture, the click listener is bound again with the new entry, so later clicks
     * act on it rather than on the entry captured when the row was built.
     */
    private fun PreferencesUi.updateProfilePicture(entry: ProfilePictureEntry) {
        emptyProfilePictureRow.hide()
        profilePictureRow.invalidatePicture(entry)
        profilePictureRow.updateOnClickListener { PreferenceControl.clickedProfilePictureRow(this, entry) }
        profilePictureRow.show()
    }


    /**
     * The rows are added only once the activity is resumed and the own picture has been fetched,
     * so they appear later than the rows around them; the receiver is their own layout in the
     * personal section, so they still stand there.
     */
    private fun _LinearLayout.loadProfilePictureRow(ui: AnkoContext<MainActivity>, state: PreferencesUi) = ui.owner.lifecycleScope.launchWhenResumed {
        // launchWhenResumed pauses this coroutine while the activity is not resumed. Both rows are
        // added before one is hidden, so the lateinit fields are set before anything reads them.
        val entry = ProfilePictureEntry.fetchOwnProfilePictureAwait()
        addProfilePictureRows(state, entry)
        updateProfilePictureRows(state, entry)
    }


    /**
     * Both rows are always created, even for a null entry; updateProfilePictureRows then decides
     * which one stays visible.
     */
    private fun _LinearLayout.addProfilePictureRows(state: PreferencesUi, entry: ProfilePictureEntry?) {
        state.profilePictureRow = profilePictureRow(entry) { PreferenceControl.clickedProfilePictureRow(state, entry) }
        state.emptyProfilePictureRow = rowIconText(
            images = intArrayOf(), subjectResId = R.string.noProfilePictureSet,
            bodyResId = R.string.addProfilePicture,
            click = { PreferenceControl.clickedProfilePictureRow(state) }
        )
    }


    /**
     * Leaves exactly one row visible: with no entry the picture row is hidden, otherwise the empty
     * placeholder row is hidden.
     */
    private fun updateProfilePictureRows(state: PreferencesUi, entry: ProfilePictureEntry?) {
        if (entry == null) {
            state.profilePictureRow.hide()
        } else {
            state.emptyProfilePictureRow.hide()
        }
    }

    /**
     * Each click builds the matching order dialog with the activity.
     */
    private fun _LinearLayout.addWorkingOrderSettings(state: PreferencesUi) {
        rowText(R.string.changeWorkingOrderOrder.s()) { ChangeWoContentOrderDialog(state.act) }
        divider()
        rowText(R.string.changeTaskContentOrder.s()) { ChangeTaskContentOrderDialog(state.act) }
    }


    /**
     * The dialog labels are made from syncIntervals in the same order, so the index which maps
     * straight back into that list. A pick writes Prefs at once and shows the label on the row,
     * and onBack later sees it as a change.
     */
    private fun _LinearLayout.addSyncIntervalRow(state: PreferencesUi) {
        syncIntervalRow = rowIconText(
            images = intArrayOf(), subjectResId = R.string.syncIntervalTitle,
            body = state.describeSyncInterval(Prefs.syncInterval),
            click = {
                val syncIntervals = listOf(
                    SyncInterval.Automatic,
                    SyncInterval.Delayed(480),
                    SyncInterval.Delayed(1440),
                    SyncInterval.Manual
                )
                MaterialDialog.Builder(state.act)
                    .title(R.string.syncInterval)
                    .items(syncIntervals.map { state.describeSyncInterval(it) })
                    .itemsCallback { _: MaterialDialog?, _: View, which: Int, text: CharSequence ->
                        Prefs.syncInterval = syncIntervals[which]
                        state.syncIntervalRow!!.setText(text.toString())
                    }
                    .show()
            }
        )
        divider()
    }


    /**
     * The when has no else branch, so it covers Manual, Automatic and Delayed; Manual and
     * Automatic map to fixed strings.
     */
    private fun describeSyncInterval(interval: SyncInterval) =
        when (interval) {
            is SyncInterval.Manual -> R.string.manual.s()
            is SyncInterval.Automatic -> R.string.onStartup.s()
            is SyncInterval.Delayed -> {
                // Duration.toPeriod fills only hours and smaller fields. So Delayed(480) reads as
                // 8 hours, and Delayed(1440) as 24 hours rather than one day, before the word form
                // goes into hourPlaceholder.
                val time = Duration.standardMinutes(interval.delayedMinutes.toLong()).toPeriod().toString(PeriodFormat.wordBased())
                R.string.hourPlaceholder.s(time)
            }
        }
}
