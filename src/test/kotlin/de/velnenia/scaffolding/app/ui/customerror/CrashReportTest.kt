/*
 * Runs the crash screen's report path against a local server started on a free port. The screen is
 * built from an intent carrying a stack trace and the crash library's config. The report button
 * opens a dialog for the user's text, and confirming sends it. The test waits for the
 * reported-crash view and checks that the server stored both the user's text and the exception
 * message.
 */
package de.velnenia.scaffolding.app.ui.customerror

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.EditText
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.start.StandInSession
import java.net.ServerSocket
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The crash screen sends a report to the crash-feedback stand-in, which stores it. */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {

    @Test
    fun aReportIsSentAndStored() {
        // Binding port 0 lets the OS choose a free port. The socket is closed at once so the
        // server can bind the same number.
        val port = ServerSocket(0).use { it.localPort }
        val stand = server.start(port, "SECRET")
        try {
            // The hosts are pointed at this port before the crash screen exists, so the report
            // goes to the server started above.
            StandInSession.pointHostsAt(port)
            // the screen as the crash handler that VeroApp installs starts it (its extras are the library's own)
            val crash = Intent(RuntimeEnvironment.getApplication(), OwnCustomCrashActivity::class.java)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", Log.getStackTraceString(IllegalStateException("debug crash")))
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig())
            val screen = Robolectric.buildActivity(OwnCustomCrashActivity::class.java, crash).setup().get()
            screen.findViewById<View>(R.id.reportCrash).performClick()
            // The latest dialog is the report dialog, and its editText takes the user's
            // description.
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            (dialog.findViewById(R.id.editText) as EditText).setText("Saving the hours closed the app")
            dialog.getActionButton(DialogAction.POSITIVE).performClick()

            // The wait ends when the reportedCrash view is shown on screen.
            StandInSession.idleUntil(screen, "the report") { screen.findViewById<View>(R.id.reportedCrash).isShown }
            val stored = StandInSession.served("${Prefs.feedbackUrl}feedbacks")
            // The stored text is also the assertion message, so a failure prints what the server
            // actually holds. It must carry the user's text after the App crash prefix and the
            // thrown exception's message.
            assertTrue(stored, stored.contains("App crash: Saving the hours closed the app") && stored.contains("debug crash"))
        } finally {
            stand.stop(0)
        }
    }
}
