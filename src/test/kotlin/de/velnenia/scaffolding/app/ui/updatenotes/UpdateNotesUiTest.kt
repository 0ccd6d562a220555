/*
 * Stores a notes header with two entries through UpdateNotesRepository on a worker thread, opens
 * the working order list and sends it local broadcast "14". The main looper is then drained so the
 * list can act on the broadcast and start the notes dialog, which is built from the list's next
 * started intent. The test waits for an entry title, checks the header title, closes through menu
 * item 1 and expects the dialog to finish with Prefs.displayUpdateNotes cleared.
 */
package de.velnenia.scaffolding.app.ui.updatenotes

import android.os.Looper
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesRepository
import de.velnenia.scaffolding.app.network.updatenotes.UpdateNotesChildMapper
import de.velnenia.scaffolding.app.network.updatenotes.UpdateNotesHeadMapper
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The update notes that the sync stored and announced are shown over the list; closing marks them seen. */
@RunWith(RobolectricTestRunner::class)
class UpdateNotesUiTest {

    @Test
    fun theAnnouncedNotesAreShown() {
        // Principal and verified login are written to Prefs before the list is built, the state a
        // logged-in session leaves behind.
        Prefs.principal = "test"
        Prefs.loginVerified = true
        val notes = UpdateNotesHeadMapper("7", 0, "New in 4.5.2", listOf(
            UpdateNotesChildMapper("1", "Faster sync", null, "Working orders load faster.", null),
            UpdateNotesChildMapper("2", "Filters", null, "The order list can be filtered.", null)))
        // what the sync's update-notes step stores before it sends broadcast "14"
        StandInSession.onWorker { runBlocking { GlobalContext.get().get<UpdateNotesRepository>().insertOrUpdate(notes) } }
        val list = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
        list.sendLocalBroadcast("14")
        // Runs what the receiver posted, so the dialog intent has been started before
        // nextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = StandInSession.dialog(shadowOf(list).nextStartedActivity)
        // The entries appear asynchronously, so this waits for one of them before the header title
        // is asserted.
        StandInSession.idleUntil(dialog, "the notes") { AppStart.visibleTexts(dialog).contains("Faster sync") }
        // The message is the whole list of visible texts, so a failure shows what the dialog did
        // display.
        assertTrue(AppStart.visibleTexts(dialog).toString(), AppStart.visibleTexts(dialog).contains("New in 4.5.2"))
        shadowOf(dialog).clickMenuItem(1) // the close item
        assertTrue(dialog.isFinishing && !Prefs.displayUpdateNotes) // seen: not to be shown again
    }
}
