package de.velnenia.scaffolding.app.activity.createworkingorder

import android.app.Activity
import android.content.Intent
import de.velnenia.scaffolding.app.controller.createworkingorder.createWorkingOrder
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.network.WorkingOrderCreation
import de.velnenia.scaffolding.app.network.downloadSingleWorkingOrderAwait
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The list's FAB opens the creation screen; its control posts the order, which the server then returns. */
@RunWith(RobolectricTestRunner::class)
class CreateWorkingOrderActivityTest {

    @Test
    fun theCreationScreenPostsANewWorkingOrder() {
        val stand = StandInSession.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val activity = Robolectric.buildActivity(CreateWorkingOrderActivity::class.java, Intent(app, CreateWorkingOrderActivity::class.java)).setup().get()
            StandInSession.idleUntil { !activity.dialogPreparation.isShowing }
            assertEquals(false, activity.isFinishing) // the customers were downloaded
            // what a tap on a project row of the customer page calls; the pages for details, team, resources, photos follow
            activity.selectedProject(ProjectEntry().apply { id = 4711; name = "Harbour Hall" })
            StandInSession.idleUntil { activity.pastContents != null }

            val today = DateTime.now().withTimeAtStartOfDay()
            activity.createWorkingOrder(WorkingOrderCreation(4711, "", "Scaffold north side", "", WorkingOrderEntryApiState.planned,
                listOf(today), today.withHourOfDay(7), today.withHourOfDay(15), createHours = false), 4711, false, null)
            StandInSession.idleUntil { activity.isFinishing }

            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            val woNo = shadowOf(activity).resultIntent.getLongExtra("createdWoId", -1)
            val stored = StandInSession.onWorker { runBlocking { downloadSingleWorkingOrderAwait(4711, woNo) } }
            assertEquals("Scaffold north side", stored?.shortDesc)
        } finally {
            stand.stop(0)
        }
    }
}
