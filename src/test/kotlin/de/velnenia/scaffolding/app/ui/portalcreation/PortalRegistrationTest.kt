/*
 * Drives a whole portal sign-up through Robolectric screens. It moves from the landing page to the
 * registration form, then to the personal-data form, and then to login against the server started
 * on a free port. The private `register` fills and submits the form, and `next` waits for and
 * consumes whatever activity a screen starts. Each following screen is rebuilt with
 * `Robolectric.buildActivity` from that intent. The test ends by registering the same email again
 * and checks that `Prefs.principal` stays unchanged.
 */
package de.velnenia.scaffolding.app.ui.portalcreation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.login.LoginActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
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
import org.robolectric.shadows.ShadowToast

/** Landing page -> register a portal on the registration stand-in -> personal data -> log in to the new portal. */
@RunWith(RobolectricTestRunner::class)
class PortalRegistrationTest {

    /**
     * Polls until the screen has started an activity. `nextStartedActivity` removes the intent
     * from the queue, so it is captured the moment it appears. The loop only ends once `intent` is
     * set, which is why `!!` holds.
     */
    private fun next(screen: Activity): Intent {
        var intent: Intent? = null
        StandInSession.idleUntil(screen, "the next screen") { shadowOf(screen).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Fills the registration form as a user does and taps "create portal"; returns what the app opens next. */
    private fun register(intent: Intent, email: String): Intent {
        // A fresh MainActivity is built from the given intent, so the same creation intent can be
        // registered twice.
        val form = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        StandInSession.field(form, form.getString(R.string.companyName)).editText!!.setText("Harbour Scaffolds")
        StandInSession.field(form, form.getString(R.string.emailAddress)).editText!!.setText(email)
        StandInSession.field(form, form.getString(R.string.password)).editText!!.setText("Portal-pw1")
        // Collects every view whose text matches the terms label and keeps only the CheckBoxes.
        // `single()` fails the test if there is none or more than one.
        ArrayList<View>().also { form.window.decorView.findViewsWithText(it, form.getString(R.string.acceptTermsAndConditions), View.FIND_VIEWS_WITH_TEXT) }
            .filterIsInstance<CheckBox>().single().isChecked = true
        StandInSession.clickRow(form, form.getString(R.string.createPortal))
        return next(form)
    }

    @Test
    fun aNewPortalIsRegisteredAndLoggedInto() {
        // Binding port 0 gets a free port from the OS. `use` closes the socket again so
        // `server.start` can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        val stand = server.start(port, "SECRET")
        try {
            // This runs before `AppStart.launch`, so the app is started after the hosts are
            // pointed at the port.
            StandInSession.pointHostsAt(port)
            val landing = AppStart.launch(RuntimeEnvironment.getApplication(), 4).screen
            landing.findViewById<View>(R.id.register_button).performClick()
            // This intent is kept and passed to `register` twice: once for the first registration
            // and once for the repeat at the end.
            val creation = shadowOf(landing).nextStartedActivity

            val personal = Robolectric.buildActivity(MainActivity::class.java, register(creation, "office@harbour.example")).setup().get()
            // The new portal counts as ready once the latest toast shows the `environmentIsReady`
            // text.
            StandInSession.idleUntil(personal, "the new portal") { ShadowToast.getTextOfLatestToast() == personal.getString(R.string.environmentIsReady) }
            val first = StandInSession.field(personal, personal.getString(R.string.firstName))
            first.editText!!.setText("Hanna")
            // the name stands below its label: the field leaves the room Material's own text field leaves for it
            assertTrue(first.editText!!.paddingTop >= TextInputEditText(first.context).paddingTop)
            StandInSession.field(personal, personal.getString(R.string.lastName)).editText!!.setText("Berg")
            // Clicks the menu item whose id is 1 on the personal-data screen.
            shadowOf(personal).clickMenuItem(1)
            val login = Robolectric.buildActivity(LoginActivity::class.java, next(personal)).setup().get()
            // Each login attempt passes the dialog that follows the button, so that dialog has to
            // be answered every time.
            fun tapLogin() {
                login.findViewById<View>(R.id.buttonLogin).performClick()
                (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.NEGATIVE).performClick() // no location
            }
            // the labelled fields; a wrong password first, refused with the server's text below the field
            val password = login.findViewById<TextInputLayout>(R.id.passwordLayout)
            // Checks the hints of both login fields against their string resources, in the order
            // of the user number and then the password.
            assertEquals(listOf(login.getString(R.string.resNr), login.getString(R.string.password)),
                listOf(login.findViewById<TextInputLayout>(R.id.pnrLayout).hint.toString(), password.hint.toString()))
            password.editText!!.setText("wrong")
            tapLogin()
            // Waits until the wrong-password attempt comes back and sets an error on the password
            // field.
            StandInSession.idleUntil(login, "the refusal") { password.error != null }
            assertEquals("Wrong user name or password", password.error.toString())
            password.editText!!.setText("Portal-pw1")
            tapLogin()
            // The correct password leads on to the working-order list.
            assertEquals(WorkingOrderListActivity::class.java.name, next(login).component?.className)
            // The new portal's first user is expected to have number 1, and the external URL must
            // equal the portal URL.
            assertTrue(Prefs.loginVerified && Prefs.pnr == 1L && Prefs.externalUrl == Prefs.portalUrl)
            // Kept so the second registration can be checked against the principal of this portal.
            val portal = Prefs.principal
            // The served employee text is the assertion's failure message. The condition requires
            // the display name to join the entered first and last name, "Hanna" and "Berg".
            assertTrue(StandInSession.served("v3/employees/1"), StandInSession.served("v3/employees/1").contains("\"displayName\":\"Hanna Berg\""))

            // the same email again: no second portal, the app opens the login of the one registered
            val again = register(creation, "office@harbour.example")
            // Registering the same email leads to the login screen instead of a new personal-data
            // form.
            assertEquals(LoginActivity::class.java.name, again.component?.className)
            assertEquals(portal, Prefs.principal)
        } finally {
            // `stop(0)` runs in `finally`, so the server started above is shut down even when an
            // assertion fails.
            stand.stop(0)
        }
    }
}
