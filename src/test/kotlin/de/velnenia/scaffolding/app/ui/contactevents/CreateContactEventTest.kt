package de.velnenia.scaffolding.app.ui.contactevents

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.downloadAndPersistContactEvents
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SemanticFullscreenDialogData
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.start.StandInSession
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 50: a contact event created on its dialog reaches the server and the caller hears of it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateContactEventTest {

    @Test
    fun aNewContactEventIsSent() {
        val stand = StandInSession.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            var reply: FullscreenDialogData? = null
            val screen = StandInSession.openDialog(DialogState.CreateContactEvent(DateTime.now().withTime(9, 0, 0, 0))) { reply = it }
            // the form is filled in once the stored data is read; the preset day follows
            StandInSession.idleUntil(screen) { runCatching { StandInSession.field(screen, app.getString(R.string.contactEventStartDate)).editText!!.text.isNotBlank() }.getOrDefault(false) }
            StandInSession.field(screen, app.getString(R.string.occasion)).editText!!.setText("Site visit")
            shadowOf(screen).clickMenuItem(1) // the toolbar's done item
            StandInSession.idleUntil(screen) { screen.isFinishing }

            assertEquals(SemanticResult.Success, (reply as SemanticFullscreenDialogData).result)
            val onServer = StandInSession.onWorker { downloadAndPersistContactEvents() }
            assertEquals(listOf("Site visit"), onServer.map { it.occasionDescription })
        } finally {
            stand.stop(0)
        }
    }
}
