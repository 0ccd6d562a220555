/*
 * Drives the settings screen's change-password flow in Robolectric against a local HTTP server
 * that each test starts on a free port. withServer picks the port and starts the server with a
 * permissions system property. openSettings points Prefs at that port and logs in, and openDialog
 * finds and taps the change-password row. submit fills the form and turns the main looper until
 * the answer is handled. Every test runs inside withServer, because openSettings and openDialog
 * need its port and a running server for the log-in to pass.
 */
package de.velnenia.scaffolding.app.controller.preferences

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.ActivityState.PreferencesState
import de.velnenia.scaffolding.app.god.intentForState
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings -> change password: the dialog posts user/password; the new password logs in, a wrong current one is shown on the field; the picture row stands under the personal header. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    /** Logs in and opens the settings screen as the drawer does. */
    private fun openSettings(port: Int): MainActivity {
        Prefs.principal = "test"
        // The tenant and base URL go into Prefs before updateApiSettings is called.
        Prefs.externalUrl = "http://127.0.0.1:$port/index.php/"
        updateApiSettings()
        // logIn returns null when the credentials are accepted; the tests below use the same check
        // to tell which password the server holds.
        assertNull(AppStart.logIn("demo", "SECRET"))
        val screen = Robolectric.buildActivity(MainActivity::class.java, intentForState(RuntimeEnvironment.getApplication(), PreferencesState).intent).setup().get()
        // Idling the main looper lets the screen's posted setup run before the caller searches its
        // views.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Opens the settings screen and taps "change password"; returns its dialog. */
    private fun openDialog(port: Int): MaterialDialog {
        val app = RuntimeEnvironment.getApplication()
        val screen = openSettings(port)
        // findViewsWithText with flag 1 (FIND_VIEWS_WITH_TEXT) finds the label view itself;
        // first() throws if no view carries the text.
        var row: View = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, app.getString(R.string.changePassword), 1) }.first()
        // The label is not clickable itself, so the loop climbs parents until the clickable row,
        // whose listener opens the dialog.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // The cast assumes the row's click put up a MaterialDialog as the latest dialog.
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    /** Fills the form, taps the change button and waits until the answer is handled (button back or dialog closed). */
    private fun submit(dialog: MaterialDialog, old: String, new: String) {
        val form = dialog.customView!!
        form.findViewById<EditText>(R.id.oldPassword).setText(old)
        form.findViewById<EditText>(R.id.newPassword).setText(new)
        // The verify field gets the same value as the new field, so the two entries agree.
        form.findViewById<EditText>(R.id.verifyNewPassword).setText(new)
        val button = form.findViewById<View>(R.id.changePassword)
        button.performClick()
        val until = System.currentTimeMillis() + 20_000
        // The loop stops when the dialog has closed (accepted) or the button is shown again with
        // the dialog still open (answer handled); after 20 seconds it falls through and the
        // caller's assertions decide.
        while (dialog.isShowing && !button.isShown && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun <T> withServer(permissions: String = "user_edit_password", block: (Int) -> T): T {
        // Binding port 0 lets the OS choose a free port; the socket is closed at once so the
        // server can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("stub.server.permissions", permissions)
        // The permissions property is set only while server.start runs and is cleared even if
        // start throws, so later tests see no value.
        val stand = try { server.start(port, "SECRET") } finally { System.clearProperty("stub.server.permissions") }
        // The server is stopped whatever block does or throws, and block's value is returned as
        // the test's result.
        try { return block(port) } finally { stand.stop(0) }
    }

    @Test
    fun theChangedPasswordIsTheOneThatLogsIn() = withServer { port ->
        val dialog = openDialog(port)
        submit(dialog, "SECRET", "NEW-SECRET")
        assertFalse(dialog.isShowing)
        // The dialog closing means the change was accepted; logging in with the new password then
        // shows the server stored it.
        assertNull(AppStart.logIn("demo", "NEW-SECRET"))
    }

    @Test
    fun aWrongCurrentPasswordKeepsTheDialogOpenWithAnError() = withServer { port ->
        val dialog = openDialog(port)
        submit(dialog, "WRONG", "NEW-SECRET")
        assertTrue(dialog.isShowing)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.invalidPassword), dialog.customView!!.findViewById<EditText>(R.id.oldPassword).error?.toString())
        // Besides the invalidPassword error on the old-password field, the old password still logs
        // in, so nothing changed on the server.
        assertNull(AppStart.logIn("demo", "SECRET"))
    }

    @Test
    fun theProfilePictureRowStandsInThePersonalSection() = withServer("user_change_photo,user_edit_password") { port ->
        val screen = openSettings(port)
        val picture = screen.getString(R.string.noProfilePictureSet)
        // The picture row can appear after the first layout, so visibleTexts is polled until it
        // holds the row's text.
        StandInSession.idleUntil(screen, "the picture row") { picture in AppStart.visibleTexts(screen) }
        val texts = AppStart.visibleTexts(screen)
        // The picture text must sit right after the header: a header at index 3 means the picture
        // at 4. The text list is the message, so a failure shows the order found.
        assertEquals(texts.toString(), texts.indexOf(screen.getString(R.string.personalSettingsHeader)) + 1, texts.indexOf(picture))
    }
}
