/*
 * Creates two working orders for project 4711 through the repository, stores the server's copies
 * locally, and opens the edit screen with the same extras that the long-press action passes. The
 * short text is changed and saved, then the order is downloaded again to see the change on the
 * server. A second screen is opened on the finished order to check the state text it shows.
 */
package de.velnenia.scaffolding.app.activity.editworkingorders

import android.content.Intent
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.manageworkingorders.PickWorkingOrderDetailsFragment
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.WorkingOrderCreation
import de.velnenia.scaffolding.app.network.downloadSingleWorkingOrderAwait
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The long press's edit screen loads the order (a finished one too) and its save item sends the change. */
@RunWith(RobolectricTestRunner::class)
class EditWorkingOrdersActivityTest {

    /**
     * Downloads order aanr of project 4711 from the server; it defaults to order 1.
     */
    private fun onServer(aanr: Long = 1) = StandInSession.onWorker { runBlocking { downloadSingleWorkingOrderAwait(4711, aanr) } }

    @Test
    fun theSaveItemSendsTheEdit() {
        val stand = StandInSession.start()
        try {
            val today = DateTime.now().withTimeAtStartOfDay()
            // 4711-1 planned, 4711-2 finished
            for (state in listOf(WorkingOrderEntryApiState.planned, WorkingOrderEntryApiState.finished)) StandInSession.onWorker { runBlocking { GlobalContext.get().get<WorkingOrderRepository>().createWorkingOrdersFromSubProjects(listOf(4711L),
                WorkingOrderCreation(4711, "", "Scaffold", "", state, listOf(today), today.withHourOfDay(7), today.withHourOfDay(15), createHours = false)) } }
            // The !! fails the test if either order is missing on the server.
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(listOf(onServer()!!, onServer(2)!!)) } }
            // the intent of the long press's edit action (EntityLongClickDialog)
            val intent = Intent(RuntimeEnvironment.getApplication(), EditWorkingOrdersActivity::class.java).putExtra("ktr", 4711L).putExtra("aanr", 1L)
            val activity = Robolectric.buildActivity(EditWorkingOrdersActivity::class.java, intent).setup().get()
            StandInSession.idleUntil(activity, "the order's download") { activity.downloadedWo != null }

            (activity.workingOrderDetails as PickWorkingOrderDetailsFragment).binding.textViewShortTextSummary.text = "Scaffold, edited"
            // R.id.edit is the screen's save item; it sends the edit and then finishes the
            // activity.
            shadowOf(activity).clickMenuItem(R.id.edit)
            StandInSession.idleUntil(activity, "the edit") { activity.isFinishing }
            // The order is downloaded again, so the assertion checks the server's copy and not the
            // screen.
            assertEquals("Scaffold, edited", onServer()?.shortDesc)
            // a finished order's edit shows its state
            val finished = Robolectric.buildActivity(EditWorkingOrdersActivity::class.java, Intent(intent).putExtra("aanr", 2L)).setup().get()
            StandInSession.idleUntil(finished, "the order's download") { finished.downloadedWo != null }
            assertEquals("Working order is Finished", (finished.workingOrderDetails as PickWorkingOrderDetailsFragment).binding.textViewStateSummary.text.toString())
        } finally {
            stand.stop(0)
        }
    }
}
