package de.velnenia.scaffolding.app.ui.scaffoldlists

import android.app.Activity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.network.downloadScaffoldsForProject
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 55: a scaffold created for a project is sent, and the project's scaffold list from the server holds it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateScaffoldTest {

    @Test
    fun aNewScaffoldIsListedForItsProject() {
        val stand = StandInSession.start()
        try {
            val screen = StandInSession.open(ActivityState.CreateScaffoldState(4711)).get()
            StandInSession.clickRow(screen, RuntimeEnvironment.getApplication().getString(R.string.scaffoldBeginMontage) + " *")
            StandInSession.pickPresetDate(screen)
            shadowOf(screen).clickMenuItem(1) // the toolbar's done item
            StandInSession.idleUntil(screen) { screen.isFinishing }

            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            val intnr = shadowOf(screen).resultIntent.getLongExtra(CreateScaffoldUI.CREATED_INTNR, -1)
            val listed = StandInSession.onWorker { runBlocking { downloadScaffoldsForProject(4711) } }
            assertEquals(listOf(intnr), listed?.map { it.intnr })
        } finally {
            stand.stop(0)
        }
    }
}
