/*
 * Covers two ways a new installation gets its tenant, clicking MaterialDialogs through their
 * action buttons on Robolectric screens. The first goes from the landing page's customer access to
 * the principal screen's typed entry. It then polls the main looper until the login screen starts
 * and checks the stored prefs and PrincipalEntry. The second answers the invitation dialog twice,
 * first with a wrong password that must bring a refusal snackbar, then with the right one. It
 * checks the tenant and base address taken from the invitation.
 */
package de.velnenia.scaffolding.app.activity.principal

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.login.LoginActivity
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Setting up the app: landing page -> customer access -> principal screen -> typed tenant -> stored, login next; or an invitation. */
@RunWith(RobolectricTestRunner::class)
class PrincipalSetupTest {

    /**
     * Throws a ClassCastException when the newest dialog is not a MaterialDialog, so a wrong
     * dialog fails at the cast rather than later at a missing button.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun customerAccessStoresTheTypedTenantAndOpensTheLogin() {
        val landing = AppStart.launch(RuntimeEnvironment.getApplication(), 4).screen
        val access = landing.getString(R.string.customerAccess)
        // Flag 1 is View.FIND_VIEWS_WITH_TEXT, matching the label text; first() throws if no view
        // carries it.
        val button = ArrayList<android.view.View>().also { landing.window.decorView.findViewsWithText(it, access, 1) }.first()
        button.performClick()
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick()
        val next = shadowOf(landing).nextStartedActivity
        assertEquals(PrincipalActivity::class.java.name, next.component?.className)

        val principalScreen = Robolectric.buildActivity(PrincipalActivity::class.java, next).setup().get()
        assertTrue(shadowOf(principalScreen).clickMenuItem(R.id.enterPrincipal))
        val input = latestDialog()
        // The asserts below expect this one entry to end up as two separate prefs, the tenant and
        // the base address.
        input.customView!!.findViewById<EditText>(R.id.editText).setText("acme\\nhttp://127.0.0.1:9/index.php/")
        input.getActionButton(DialogAction.POSITIVE).performClick()

        val until = System.currentTimeMillis() + 20_000
        val started = mutableListOf<String?>()
        // Saving and opening the login need looper work, so the loop idles the main looper and
        // collects each started activity's class for up to 20 seconds; the assert message below
        // lists them all.
        while (LoginActivity::class.java.name !in started && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            shadowOf(principalScreen).nextStartedActivity?.let { started += it.component?.className }
        }
        // The login must be the last activity started, not merely one of them.
        assertEquals("started: $started", LoginActivity::class.java.name, started.lastOrNull())
        assertEquals("acme", Prefs.principal)
        assertEquals("http://127.0.0.1:9/index.php/", Prefs.externalUrl)
        Realm.getDefaultInstance().use { realm ->
            assertTrue(PrincipalEntry.isPrincipalAlreadyPersisted("acme", "http://127.0.0.1:9/index.php/", null, realm))
        }
    }

    @Test
    fun anInvitationJoinsTheTenantItWasMadeFor() {
        // Binding to port 0 gets a free port from the system; the socket is closed at once so the
        // port can be taken again for the session.
        val port = ServerSocket(0).use { it.localPort }
        val stand = server.start(port, "SECRET")
        // Set before the dialog is used and cleared in finally, so no later test sees it.
        System.setProperty("stub.server.invitation", "inv7/pw7/harbour")
        try {
            StandInSession.pointHostsAt(port)
            val landing = StandInSession.open(ActivityState.LandingPageState).get()
            // Each call opens a new invitation dialog, fills both fields and confirms it; the
            // returned dialog lets the caller tell it apart from the one that follows.
            fun invite(password: String): MaterialDialog {
                landing.findViewById<View>(R.id.invitation_button).performClick()
                return latestDialog().apply {
                    customView!!.findViewById<TextInputLayout>(R.id.invitation_id).editText!!.setText("inv7")
                    customView!!.findViewById<TextInputLayout>(R.id.password).editText!!.setText(password)
                    getActionButton(DialogAction.POSITIVE).performClick()
                }
            }
            invite("wrong")
            StandInSession.idleUntil(landing, "the refusal") { landing.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Unknown invitation" }
            val invitation = invite("pw7")
            // A newest dialog other than the invitation one marks the accepted invitation;
            // confirming it is what starts the login.
            StandInSession.idleUntil(landing, "the tenant's dialog") { latestDialog() !== invitation }
            latestDialog().getActionButton(DialogAction.POSITIVE).performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(landing).nextStartedActivity.component?.className)
            assertEquals("harbour", Prefs.principal)
            assertEquals("http://127.0.0.1:$port/index.php/", Prefs.externalUrl)
        } finally {
            System.clearProperty("stub.server.invitation")
            stand.stop(0)
        }
    }
}
