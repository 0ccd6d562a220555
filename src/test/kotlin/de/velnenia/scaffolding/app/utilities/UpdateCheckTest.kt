/*
 * Writes an update-notes JSON to a temp file, passes its path and a latest version to the local
 * server through system properties and starts it with StandInSession.start. With the list open,
 * checkForLatestUpdate and checkForUpdateNotes run in that order on a worker thread. The test then
 * expects notification 8 titled with R.string.updateAvailable and a notes dialog that shows both
 * the header title and the entry title. The finally block stops the server and clears both
 * properties, so later tests see the server's defaults.
 */
package de.velnenia.scaffolding.app.utilities

import android.app.NotificationManager
import android.os.Looper
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.sync.SyncService
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sync's update steps ask the update and notes stand-ins: a newer version is notified, the notes are shown. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    @Test
    fun aNewerVersionIsNotifiedAndItsNotesShown() {
        val notes = File.createTempFile("notes", ".json").apply {
            writeText("""{"id": "8", "timeoutDelay": 0, "title": "New in 4.6", "updateNotes": [{"id": "1", "title": "Faster sync", "description": "Orders load faster."}]}""")
        }
        // Both properties are set before the server is started.
        System.setProperty("stub.server.latestversion", "405030000")
        System.setProperty("stub.server.updatenotes", notes.path)
        val stand = StandInSession.start()
        try {
            val list = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Discards what the list started during setup, so the later read returns the notes
            // dialog's intent.
            shadowOf(list).nextStartedActivity

            Robolectric.buildService(SyncService::class.java).create()
            // Both steps share one worker thread and one runBlocking; the notes step takes its
            // repository from Koin.
            StandInSession.onWorker { runBlocking {
                checkForLatestUpdate(SyncService.sSyncAdapter!!)
                checkForUpdateNotes(SyncService.sSyncAdapter!!, GlobalContext.get().get<UpdateNotesRepository>())
            } }
            val notification = shadowOf(list.getSystemService(NotificationManager::class.java)).getNotification(8)
            assertEquals(list.getString(R.string.updateAvailable, "ScaffOrga"), shadowOf(notification).contentTitle)
            // The dialog is built from the intent the notes step started.
            val dialog = StandInSession.dialog(shadowOf(list).nextStartedActivity)
            // The notes load asynchronously, so this waits until both titles are visible.
            StandInSession.idleUntil(dialog, "the notes") { AppStart.visibleTexts(dialog).containsAll(listOf("New in 4.6", "Faster sync")) }
        } finally {
            stand.stop(0)
            System.clearProperty("stub.server.latestversion")
            System.clearProperty("stub.server.updatenotes")
        }
    }
}
