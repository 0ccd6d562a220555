/*
 * Runs the crew-leave booking as an Anko background task, so its database work happens off the UI
 * thread. It first calls generateCrewStatesDb with the initial and selected ids, then
 * generateEndTrackEvents for the deselected ids. It then updates staff-active flags in one Realm
 * transaction. The sync and change notification come last, so observers see the finished writes.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.os.Looper

import androidx.fragment.app.FragmentActivity

import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.analytics.Analytics

import io.realm.Realm

import org.jetbrains.anko.AnkoAsyncContext

internal class CrewLeaveAsync(private val initial: List<Long>, private val selected: List<Long>,
                              private val deselected: List<Long>, private val activity: FragmentActivity, private val project: Int,
                              private val wo: Int, private val projectWo: ProjectWo, private val team: TeamEntry) : (AnkoAsyncContext<FragmentActivity>) -> Unit {

    override fun invoke(doAsync: AnkoAsyncContext<FragmentActivity>) {
        generateCrewStatesDb(activity, project, wo, initial, selected)
        generateEndTrackEvents(project, wo, deselected)
        // Reporting does not stop the work: a main-thread call still goes on to the transaction.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction(CrewLeaveTransaction(realm, projectWo, team))
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
        activity.sync(SyncAdapter.SyncType.TimeEntries)
        activity.notifyChange(Contract.TimeUri)
    }
}
