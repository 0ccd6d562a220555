package de.velnenia.scaffolding.app.ui.resourceadministration

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.downloadAndPersistResources
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 53: a resource (vehicle) created on its dialog is sent and listed by the server under its new number. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateEditResourceTest {

    @Test
    fun aNewResourceIsSent() {
        val stand = StandInSession.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            var reply: FullscreenDialogData? = null
            val screen = StandInSession.openDialog(DialogState.CreateEditResource()) { reply = it }
            StandInSession.field(screen, app.getString(R.string.shortText)).editText!!.setText("Crane 7")
            StandInSession.field(screen, app.getString(R.string.validFrom)).editText!!.performClick() // the date picker, today preset
            StandInSession.pickPresetDate(screen)
            shadowOf(screen).clickMenuItem(1) // the toolbar's create item
            StandInSession.idleUntil(screen) { screen.isFinishing }

            val rnr = (reply as CreateEditResourceResult).rnr!!
            val onServer = StandInSession.onWorker { runBlocking { downloadAndPersistResources() } } as ApiResponse.Success
            assertEquals("Crane 7", onServer.body.single { it.id == rnr }.kurzname)
        } finally {
            stand.stop(0)
        }
    }
}
