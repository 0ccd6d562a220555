/*
 * Tests the change-password dialog on the settings screen against a server started on a free local
 * port. withServer starts it with the password permission and stops it afterwards. openDialog
 * points the app at that port, logs in with the current password and taps the change-password row,
 * and submit fills the three fields and waits for the answer. A correct current password closes
 * the dialog and makes the new one log in. A wrong one keeps the dialog open, puts the
 * invalid-password error on the old-password field and leaves the old password working.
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

/** Settings -> change password: the dialog posts user/password; the new password logs in, a wrong current one is shown on the field. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    /** Logs in, opens the settings screen as the drawer does and taps "change password"; returns its dialog. */
    private fun openDialog(port: Int): MaterialDialog {
        Prefs.principal = "test"
        // The base URL carries this test's port, and updateApiSettings applies the changed prefs
        // before the login.
        Prefs.externalUrl = "http://127.0.0.1:$port/index.php/"
        updateApiSettings()
        // A null answer from logIn is taken as a successful login throughout these tests.
        assertNull(AppStart.logIn("demo", "SECRET"))
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(MainActivity::class.java, intentForState(app, PreferencesState).intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Flag 1 matches the visible text, and the first match may be a label inside the row, so
        // the walk climbs to its clickable parent.
        var row: View = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, app.getString(R.string.changePassword), 1) }.first()
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    /** Fills the form, taps the change button and waits until the answer is handled (button back or dialog closed). */
    private fun submit(dialog: MaterialDialog, old: String, new: String) {
        val form = dialog.customView!!
        form.findViewById<EditText>(R.id.oldPassword).setText(old)
        form.findViewById<EditText>(R.id.newPassword).setText(new)
        form.findViewById<EditText>(R.id.verifyNewPassword).setText(new)
        val button = form.findViewById<View>(R.id.changePassword)
        button.performClick()
        // The main looper is idled until the dialog closes or the button is shown again, giving up
        // after 20 seconds. The callers' assertions then tell which outcome happened.
        val until = System.currentTimeMillis() + 20_000
        while (dialog.isShowing && !button.isShown && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun <T> withServer(block: (Int) -> T): T {
        // Port 0 lets the system pick a free port, and the socket is closed at once so the server
        // can bind it.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("stub.server.permissions", "user_edit_password")
        // The permission property is set just around the start and cleared in finally, so it stays
        // set for no later test even if starting throws.
        val stand = try { server.start(port, "SECRET") } finally { System.clearProperty("stub.server.permissions") }
        // The server is stopped after the block, also when an assertion in it fails.
        try { return block(port) } finally { stand.stop(0) }
    }

    @Test
    fun theChangedPasswordIsTheOneThatLogsIn() = withServer { port ->
        val dialog = openDialog(port)
        submit(dialog, "SECRET", "NEW-SECRET")
        assertFalse(dialog.isShowing)
        assertNull(AppStart.logIn("demo", "NEW-SECRET"))
    }

    @Test
    fun aWrongCurrentPasswordKeepsTheDialogOpenWithAnError() = withServer { port ->
        val dialog = openDialog(port)
        submit(dialog, "WRONG", "NEW-SECRET")
        assertTrue(dialog.isShowing)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.invalidPassword), dialog.customView!!.findViewById<EditText>(R.id.oldPassword).error?.toString())
        // The old password must still log in, so the rejected change altered nothing.
        assertNull(AppStart.logIn("demo", "SECRET"))
    }
}
