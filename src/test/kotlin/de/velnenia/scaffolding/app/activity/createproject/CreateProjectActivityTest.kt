/*
 * Tests project creation and the customer and sub-project lists against StandInSession's server.
 * Each test starts a session, optionally seeded from a temporary JSON file, and stops it in
 * finally. The tests run real activities through Robolectric and poll with idleUntil until the
 * asynchronous work shows. Network calls such as downloadProjectsAwait run through onWorker and
 * runBlocking, and what the server returns is what gets checked.
 */
package de.velnenia.scaffolding.app.activity.createproject

import android.content.Intent
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.entitystatus.EntityStatusRepository
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.projects.downloadProjectsAwait
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.Intents
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import java.io.File
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A customer's "create project" opens the project screen; its done item posts the project to the server. */
@RunWith(RobolectricTestRunner::class)
class CreateProjectActivityTest {

    @Test
    fun theDoneItemPostsTheProject() {
        val stand = StandInSession.start()
        try {
            // Customer knr 5 is stored locally and passed through the "knr" extra, so the new
            // project belongs to that customer.
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(CustomerEntry(knr = 5, name = "Acme Build")) } }
            val intent = Intent(RuntimeEnvironment.getApplication(), CreateProjectActivity::class.java).putExtra("knr", 5)
            val activity = Robolectric.buildActivity(CreateProjectActivity::class.java, intent).setup().get()
            // The fragment is set up asynchronously, so its binding is only touched once it
            // exists.
            StandInSession.idleUntil { activity.createProjectFragment != null }
            // what the project-name input dialog writes back
            activity.createProjectFragment.binding.textViewProjectNameSummary.text = "Bridge Works"

            shadowOf(activity).clickMenuItem(R.id.done)
            // The done item finishes the activity only after the post, so finishing marks the
            // project as sent.
            StandInSession.idleUntil { activity.isFinishing }

            // A failed download gives an empty list through orEmpty, and single then fails with no
            // match.
            val onServer = StandInSession.onWorker { runBlocking { downloadProjectsAwait() } }.bodyOrNull.orEmpty()
            // Fails when there is no project with this name, and also when there is more than one.
            val project = onServer.single { it.name == "Bridge Works" }
            assertEquals(5L, project.knr.toLong())
        } finally {
            stand.stop(0)
        }
    }

    /** The project screen's customers, last downloaded two days ago, include a customer the office changed yesterday. */
    @Test
    fun aCustomerChangedSinceTheLastDownloadIsOffered() {
        // The seed file is deleted when the JVM exits; StandInSession reads it when starting.
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        // The customer's editedOn is one day before now, in the server's day format.
        seed.writeText("""{"addresses": [{"id": 6, "addressType": "customers", "name": "Dock Works", "searchName": "Dock Works", "displayName": "Dock Works",
            "editedOn": "${DateTime.now().minusDays(1).convert(DisplayOption.ServerDay)}"}]}""")
        val stand = StandInSession.start(seed = seed)
        try {
            // With the last download two days back, the seeded edit from one day back falls after
            // it, so the customer counts as changed.
            Prefs.lastCustomerChangedDate = DateTime.now().minusDays(2).convert(DisplayOption.ServerDay) // as that download stored it
            val activity = Robolectric.buildActivity(CreateProjectActivity::class.java).setup().get()
            StandInSession.idleUntil(activity, "Dock Works") { activity.customers.any { it.name == "Dock Works" } }
        } finally {
            stand.stop(0)
        }
    }

    /** A project's sub-projects row in its detail opens the room structure, the sub-projects under their status tabs. */
    @Test
    fun theSubProjectsRowOpensTheRoomStructure() {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        // One project with two sub-projects, one in status OPEN and one in DONE, plus the two
        // entity statuses whose displayText names the tabs.
        seed.writeText("""{"projects": [{"projectNo": 4711, "projectName": "Harbour Hall", "isFrameContract": false, "hasSubProjects": true, "sub-projects": [
            {"projectNo": 4801, "projectName": "Floor 1", "isFrameContract": false, "statusEnum": "OPEN"}, {"projectNo": 4802, "projectName": "Floor 2", "isFrameContract": false, "statusEnum": "DONE"}]}],
            "entitystatus": [{"id": "1", "enum": "OPEN", "displayText": "Open", "colorCode": "#ff0000"}, {"id": "2", "enum": "DONE", "displayText": "Done", "colorCode": "#00ff00"}]}""")
        val stand = StandInSession.start(seed = seed)
        try {
            // The sub-project statuses are synced before the project is downloaded, both on the
            // worker thread.
            val project = StandInSession.onWorker { runBlocking {
                GlobalContext.get().get<EntityStatusRepository>().syncStatusFor(RelType.SubProject)
                downloadProjectsAwait().bodyOrNull!!.single()
            } }
            // The downloaded project is stored locally before the detail screen is opened for it.
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(project) } }
            val app = RuntimeEnvironment.getApplication()
            val detail = Robolectric.buildActivity(DetailActivity::class.java, Intents.detailActivity(app, ProjectBookable(project))).setup().get()
            StandInSession.idleUntil { app.getString(R.string.selectSubProjectDialogTitle) in AppStart.visibleTexts(detail) }
            StandInSession.clickRow(detail, app.getString(R.string.selectSubProjectDialogTitle))

            // The sub-projects row starts MainActivity; its recorded intent is replayed to open
            // the room structure.
            val rooms = Robolectric.buildActivity(MainActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            StandInSession.idleUntil(rooms, "Floor 1") { "Floor 1" in AppStart.visibleTexts(rooms) }
            // Selecting the Done tab must bring up Floor 2, the DONE sub-project, while the Open
            // tab's title stays on screen.
            StandInSession.clickRow(rooms, "Done (2)")
            StandInSession.idleUntil(rooms, "Floor 2") { "Floor 2" in AppStart.visibleTexts(rooms) }
            assertTrue(AppStart.visibleTexts(rooms).toString(), "Open (2)" in AppStart.visibleTexts(rooms))
        } finally {
            stand.stop(0)
        }
    }
}
