/*
 * Switches the tenant from the working order list's drawer. Two PrincipalEntry rows are stored,
 * the user logs in to the first, the switch item opens a dialog for pnr and password, and two
 * positive presses confirm. The test then waits for the list activity to be started again and
 * checks that Prefs hold the other tenant, its URL, the new pnr and password, and an unverified
 * login. The waits poll the main looper with short sleeps against a deadline, because the dialog
 * and the restart arrive after background work.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.os.Looper
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.navigation.NavigationView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.PrincipalEntry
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

/** Switching the tenant from the drawer: pick the other stored tenant, pnr + password, confirm -> new tenant stored, fresh start. */
@RunWith(RobolectricTestRunner::class)
class SwitchPrincipalTest {

    /**
     * The cast fails if the latest dialog is not a MaterialDialog, or if none has been shown yet.
     */
    private fun latest() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun switchingStoresTheOtherTenantAndRestartsTheApp() {
        // Binding port 0 gives a free port, which is released at once for the server to bind.
        val port = ServerSocket(0).use { it.localPort }
        val stand = server.start(port, "SECRET")
        try {
            Prefs.principal = "test"
            Prefs.externalUrl = "http://127.0.0.1:$port/index.php/"
            // updateApiSettings runs after externalUrl is set, so the API settings use the local
            // server's URL.
            updateApiSettings()
            // The transaction first deletes every stored tenant, so exactly "test" and "other"
            // exist afterwards.
            Realm.getDefaultInstance().use { r -> r.executeTransaction {
                it.delete(PrincipalEntry::class.java)
                it.insert(PrincipalEntry().apply { principal = "test"; externalUrl = Prefs.externalUrl })
                // The other tenant points at port 9 on localhost. The assertions expect exactly
                // this URL in Prefs after the switch.
                it.insert(PrincipalEntry().apply { principal = "other"; externalUrl = "http://127.0.0.1:9/index.php/" })
            } }
            // The login against the first tenant must return null before the list screen is built.
            assertNull(AppStart.logIn("demo", "SECRET"))
            val screen = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Whatever the list started during setup is taken off the queue, so the later wait
            // sees only the restart.
            shadowOf(screen).nextStartedActivity

            screen.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.principalSwitch, 0)
            val shown = System.currentTimeMillis() + 20_000
            // Polls for up to 20 seconds, idling the main looper every 10 ms, until any dialog
            // appears.
            while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < shown) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            val dialog = latest()
            dialog.customView!!.findViewById<EditText>(R.id.pnr).setText("2002")
            dialog.customView!!.findViewById<EditText>(R.id.password).setText("other-secret")
            dialog.getActionButton(DialogAction.POSITIVE).performClick()
            // The second press goes to whatever dialog is latest after the first press, the
            // confirmation.
            latest().getActionButton(DialogAction.POSITIVE).performClick()

            val until = System.currentTimeMillis() + 30_000
            var next = shadowOf(screen).nextStartedActivity
            // The restart is polled for up to 30 seconds. If nothing was started, next stays null
            // and the assertion below fails on a null class name.
            while (next == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); next = shadowOf(screen).nextStartedActivity
            }
            assertEquals(WorkingOrderListActivity::class.java.name, next?.component?.className)
            assertEquals("other", Prefs.principal)
            assertEquals("http://127.0.0.1:9/index.php/", Prefs.externalUrl)
            // The pnr typed as "2002" is held in Prefs as a Long.
            assertEquals(2002L, Prefs.pnr)
            // The typed password ends up in loginAfterLogout, while loginVerified is cleared.
            assertEquals("other-secret", Prefs.loginAfterLogout)
            assertFalse(Prefs.loginVerified)
        } finally {
            stand.stop(0)
        }
    }
}
