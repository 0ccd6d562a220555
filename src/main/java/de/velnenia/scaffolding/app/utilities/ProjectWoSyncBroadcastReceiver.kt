/*
 * Tracks two background download completions that arrive as broadcasts and acts only once both
 * have come in. onReceive passes just the project and working order finished actions to
 * onSyncStatus, which sets the matching flag. When both flags are true, a WorkingOrderListActivity
 * host revalidates its day-start views and Prefs.shouldObserveWoProjectSync is cleared. The flags
 * belong to each receiver instance and are never reset.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.network.projects.ProjectSync
import de.velnenia.scaffolding.app.prefs.Prefs

class ProjectWoSyncBroadcastReceiver(val activity: AppCompatActivity) : BroadcastReceiver() {

    /**
     * Starts as done when ProjectSync reports that projects cannot be synced, so in that case only
     * the working order broadcast is awaited.
     */
    private var projectSyncDone: Boolean = !ProjectSync.INSTANCE.canSyncProjects()
    private var workingOrderSyncDone: Boolean = false

    // "17" signals the finished project sync, "18" the finished working order sync
    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
            BroadcastIntents.ProjectDownloadWorkerFinished -> onSyncStatus(intent.action!!)
            BroadcastIntents.WoDownloadWorkerFinished -> onSyncStatus(intent.action!!)
        }
    }

    private fun onSyncStatus(status: String) {
        when (status) {
            BroadcastIntents.ProjectDownloadWorkerFinished -> projectSyncDone = true
            BroadcastIntents.WoDownloadWorkerFinished -> workingOrderSyncDone = true
            else -> return
        }
        // Since neither flag is reset, every matching broadcast after both have arrived runs this
        // block again.
        if (projectSyncDone && workingOrderSyncDone) {
            (activity as? WorkingOrderListActivity)?.let {
                it.validateDayStartedViews()
            }
            Prefs.shouldObserveWoProjectSync = false
        }
    }
}
