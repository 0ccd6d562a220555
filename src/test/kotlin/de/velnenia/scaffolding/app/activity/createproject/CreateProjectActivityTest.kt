package de.velnenia.scaffolding.app.activity.createproject

import android.content.Intent
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.network.projects.downloadProjectsAwait
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(CustomerEntry(knr = 5, name = "Acme Build")) } }
            val intent = Intent(RuntimeEnvironment.getApplication(), CreateProjectActivity::class.java).putExtra("knr", 5)
            val activity = Robolectric.buildActivity(CreateProjectActivity::class.java, intent).setup().get()
            StandInSession.idleUntil { activity.createProjectFragment != null }
            // what the project-name input dialog writes back
            activity.createProjectFragment.binding.textViewProjectNameSummary.text = "Bridge Works"

            shadowOf(activity).clickMenuItem(R.id.done)
            StandInSession.idleUntil { activity.isFinishing }

            val onServer = StandInSession.onWorker { runBlocking { downloadProjectsAwait() } }.bodyOrNull.orEmpty()
            val project = onServer.single { it.name == "Bridge Works" }
            assertEquals(5L, project.knr.toLong())
        } finally {
            stand.stop(0)
        }
    }
}
