/*
 * Reacts to app broadcasts for one activity. Each received intent is passed to the UI thread and
 * routed by its action to a UI response on that activity. Sync start and finish toggle the refresh
 * animation, and finish also revalidates the working-order list views and any quotation detail
 * shown in split view. The work-time check reads the latest time event on a background thread and
 * returns to the UI thread only to show a 12- or 24-hour warning.
 */
package de.velnenia.scaffolding.app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.ui.dialogs.SyncStatusDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.hoursoverview.model.fetchMostRecentTimeEvent
import de.velnenia.scaffolding.app.ui.quotationrequests.QuotationRequestDetailFragment
import de.velnenia.scaffolding.app.ui.timetracking.display12HoursExcessDialog
import de.velnenia.scaffolding.app.ui.timetracking.display24HoursExcessDialog
import de.velnenia.scaffolding.app.ui.timetracking.isWorkingTimeExceededDb
import de.velnenia.scaffolding.app.ui.timetracking.startNewWorkingDayDb
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.BroadcastIntents
import de.velnenia.scaffolding.app.utilities._handleThreadException
import de.velnenia.scaffolding.app.utilities.validateDayStartedViews
import de.velnenia.scaffolding.app.utilities.extensions.displayIconToast
import de.velnenia.scaffolding.app.utilities.extensions.displayNewPermissionsDialog
import de.velnenia.scaffolding.app.utilities.extensions.displaySingleEventIconToast
import io.realm.Realm
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.runOnUiThread
import kotlinx.coroutines.launch
import org.koin.androidx.scope.ScopeActivity

class FullBroadcastListener(val activity: ScopeActivity) : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        // Dispatch runs inside runOnUiThread, so every handler below may touch views, and any
        // exception a handler throws surfaces on the UI thread rather than in onReceive.
        ctx.runOnUiThread {
            dispatchAction(intent)
        }
    }

    // Broadcast actions are numeric codes; anything not handled here is a "sent" confirmation
    private fun dispatchAction(intent: Intent): Any = when (intent.action) {
        BroadcastIntents.SyncStarted -> {
            startSyncAnimation(this)
        }
        BroadcastIntents.SyncFinished -> {
            refreshAfterSync(this)
        }
        BroadcastIntents.CheckExceededWorkTime -> {
            handleExceededWorkTime()
        }
        BroadcastIntents.PermissionsChanged -> {
            activity.displayNewPermissionsDialog()
        }
        BroadcastIntents.UpdateNotesAvailable -> {
            showUpdateNotesDialog(this)
        }
        BroadcastIntents.UploadedSingleEvent -> {
            activity.displaySingleEventIconToast(intent)
        }
        else -> showSentToast(this, intent)
    }

    private fun showSentToast(listener: FullBroadcastListener, intent: Intent) {
        val activity = listener.activity
        when (intent.action) {
            BroadcastIntents.DocumentationUploadSuccess -> {
                activity.displayIconToast(Pair(R.string.sentDocumentation, R.drawable.check))
            }
            BroadcastIntents.UploadedPhotos -> {
                activity.displayIconToast(Pair(R.string.sentInfoMaterial, R.drawable.check))
            }
            BroadcastIntents.UploadedMultipleEvents -> {
                activity.displayIconToast(Pair(R.string.sentEvents, R.drawable.check))
            }
            else -> throw RuntimeException("Unidentified action: " + intent.action)
        }
    }

    private fun refreshAfterSync(listener: FullBroadcastListener) {
        val a = listener.activity
        (a as RefreshActivity).stopRefreshAnimation()
        if (a is WorkingOrderListActivity) {
            a.validateDayStartedViews()
            // Only a QuotationRequestDetailFragment in split view is refreshed; any other
            // fragment, or split view turned off, is left as is.
            if (isSplitViewEnabledInPrefs(a)) {
                val splitViewFragment = a.splitViewFragment
                if (splitViewFragment is QuotationRequestDetailFragment) {
                    listener.refreshSplitViewFragment(splitViewFragment)
                }
            }
        }
    }

    private fun refreshSplitViewFragment(fragment: QuotationRequestDetailFragment) {
        fragment.updateUiAfterSync()
    }

    private fun startSyncAnimation(listener: FullBroadcastListener) {
        val a = listener.activity as RefreshActivity
        a.startRefreshAnimation()
        // The flag is cleared before the dialog is shown, so each time it is set yields one
        // SyncStatusDialog, and later SyncStarted broadcasts only animate.
        if (VeroApp.shouldShowSyncDialog) {
            VeroApp.shouldShowSyncDialog = false
            SyncStatusDialog.show(listener.activity)
        }
    }

    private fun showUpdateNotesDialog(listener: FullBroadcastListener) {
        listener.activity.launchFullscreenDialog(DialogState.UpdateNotes)
    }

    private fun handleExceededWorkTime() {
        // Database reads stay off the UI thread, and exceptions in this block go to
        // _handleThreadException; if there is no time event, no dialog is shown.
        doAsync(::_handleThreadException) {
            val entry = Realm.getDefaultInstance().use {
                it.fetchMostRecentTimeEvent()
            } ?: return@doAsync

            // The order id is built as project and wo joined by a dash, e.g. project 7 and wo 12
            // give "7-12"; if no entry matches, the check ends.
            val bookable =
                WorkingOrderEntry.fetchById("${entry.project}-${entry.wo}")?.let {
                    WoBookable(it)
                } ?: return@doAsync

            // The 24-hour test runs first, so when both thresholds are exceeded only the 24-hour
            // dialog appears; if neither is exceeded, nothing is shown.
            if (isWorkingTimeExceededDb(entry, 24)) {
                activity.runOnUiThread {
                    activity.display24HoursExcessDialog(entry.dateTime()) {
                        // Starting a new day runs in the activity's lifecycleScope and is
                        // cancelled with it.
                        activity.lifecycleScope.launch { startNewWorkingDayDb(bookable) }
                    }
                }
            } else if (isWorkingTimeExceededDb(entry, 12)) {
                activity.runOnUiThread {
                    // The empty lambda is the second callback; the trailing one starts a new
                    // working day, as in the 24-hour case.
                    activity.display12HoursExcessDialog(entry.dateTime(), {}) {
                        activity.lifecycleScope.launch { startNewWorkingDayDb(bookable) }
                    }
                }
            }
        }
    }
}
