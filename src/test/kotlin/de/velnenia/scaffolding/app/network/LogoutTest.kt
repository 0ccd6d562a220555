/*
 * Runs the drawer logout against a local server on a free port. After logging in through AppStart
 * and building the working-order list, the test invokes the logout item, confirms the dialog and
 * then polls the activities the screen starts. It ends by checking the login flag in Prefs and
 * that no OAuth token is left in Realm. The server is stopped in finally, so a failing assertion
 * does not leave the port bound.
 */
package de.velnenia.scaffolding.app.network

import android.os.Looper
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.navigation.NavigationView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.login.LoginActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.OAuthToken
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.start.AppStart
import io.realm.Realm
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log-out from the drawer: confirm -> the server unregisters the device -> local session cleared -> login screen. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Test
    fun drawerLogoutUnregistersClearsTheSessionAndOpensTheLogin() {
        // Binding port 0 lets the system choose a free port; the socket is closed again so the
        // server can take that port.
        val port = ServerSocket(0).use { it.localPort }
        val stand = server.start(port, "SECRET")
        try {
            Prefs.principal = "test"
            Prefs.externalUrl = "http://127.0.0.1:$port/index.php/"
            updateApiSettings()
            // The test expects logIn to return null here, before any screen is built.
            assertNull(AppStart.logIn("demo", "SECRET"))
            val screen = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
            // Runs what the screen posted while setting up, before the drawer is used.
            shadowOf(Looper.getMainLooper()).idle()

            // Invokes the drawer menu's logout entry directly, without opening the drawer.
            screen.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.logout, 0)
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()

            val until = System.currentTimeMillis() + 30_000
            val started = mutableListOf<String?>()
            // Polls for at most 30 seconds and collects every activity the screen starts; the loop
            // stops once the login screen is among them.
            while (LoginActivity::class.java.name !in started && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
                shadowOf(screen).nextStartedActivity?.let { started += it.component?.className }
            }
            // The login screen must be the last activity started, not merely one of several.
            assertEquals(LoginActivity::class.java.name, started.lastOrNull())
            assertFalse(Prefs.loginVerified)
            assertNull(Realm.getDefaultInstance().use { OAuthToken.fetchToken(it) })
        } finally {
            stand.stop(0)
        }
    }
}
