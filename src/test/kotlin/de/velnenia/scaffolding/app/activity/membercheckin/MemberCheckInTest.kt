/*
 * Sets up a project, two employees and their QR codes on StandInSession's server, syncs them into
 * the app, and then walks through member check-in. The screen is reached the way the navigation
 * drawer opens it, and the project is chosen in a MaterialDialog. Scans are fed straight to the
 * scanner's callback instead of the camera. The check-in ends with a password dialog, and the
 * screen finishing along with a toast shows that it worked.
 */
package de.velnenia.scaffolding.app.activity.membercheckin

import android.view.SurfaceView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.downloadAndPersistCodes
import de.velnenia.scaffolding.app.network.syncEmployees
import de.velnenia.scaffolding.app.ui.adapters.list.MemberAdapter
import de.velnenia.scaffolding.app.ui.navigationdrawer.NavigationViewClickListener
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The drawer's member check-in finds two employees by their synced QR codes and registers them on a project. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MemberCheckInTest {

    /**
     * Posts JSON to the server on the worker thread; get() on the result returns the body and
     * throws if the request failed.
     */
    private fun office(path: String, body: String) = StandInSession.onWorker {
        Fuel.post(path).header("Content-Type", "application/json").body(body).responseString().third.get()
    }

    @Test
    fun scannedBadgesAreCheckedIn() {
        val stand = StandInSession.start()
        try {
            office("v3/projects", """{"projectName":"Harbour Hall"}""")
            for ((pnr, name) in listOf(2001 to "Anna", 2002 to "Ben")) {
                office("v3/employees", """{"employeeNo":$pnr,"firstName":"$name","lastName":"Roth","displayName":"$name Roth"}""")
                // Each employee's code value is the employee number plus 3000: 2001 gets 5001 and
                // 2002 gets 5002.
                office("codes", """{"codeType":"QR","codeValue":"${pnr + 3000}","targetType":"employees","targetValue":$pnr}""")
            }
            // Employees are synced first and codes second, so the app can resolve each scanned
            // code to an employee it already holds.
            StandInSession.onWorker { runBlocking { syncEmployees(); downloadAndPersistCodes() } }

            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // The drawer listener is built on a plain host activity and a fresh DrawerLayout, with
            // its last two dependencies taken from Koin; selecting checkInMembers makes it start
            // the screen.
            NavigationViewClickListener(null, DrawerLayout(host), host, GlobalContext.get().get(), GlobalContext.get().get())
                .onNavigationItemSelected(RoboMenuItem(R.id.checkInMembers))
            StandInSession.idleUntil { shadowOf(host).peekNextStartedActivity() != null }
            val screen = Robolectric.buildActivity(MemberCheckInActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            StandInSession.idleUntil(screen, "project chooser") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
            val projects = (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!.findViewById<RecyclerView>(R.id.recyclerView)
            // The first row of the project list is chosen; it is the only project on the server.
            projects.getChildAt(0).performClick()
            // the camera preview's surface comes up on a device without a back camera: the screen stays open
            val surface = screen.fragment.binding.scannerView.getChildAt(0) as SurfaceView
            // Robolectric doesn't create surfaces by itself, so each registered callback is told
            // by hand that the surface exists.
            shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }

            // the camera's detector hands each scanned code to the scanner's callback; an unknown code is refused
            screen.fragment.scanner.scanned("9999")
            StandInSession.idleUntil(screen, "refusal") { screen.getString(R.string.invalidQr) in AppStart.visibleTexts(screen) }
            // 5001 and 5002 are the codes registered above; 9999 matched none of them.
            for (code in listOf("5001", "5002")) screen.fragment.scanner.scanned(code)
            val members = screen.fragment.binding.recyclerView
            // The members must be listed in scan order.
            StandInSession.idleUntil(screen, "two members") { (members.adapter as? MemberAdapter)?.items?.map { it.displayName } == listOf("Anna Roth", "Ben Roth") }
            screen.fragment.scanner.scanned("5001") // a repeated scan names the member
            StandInSession.idleUntil(screen, "repeat") { screen.getString(R.string.alreadyScanned, "Anna Roth") in AppStart.visibleTexts(screen) }

            shadowOf(screen).clickMenuItem(R.id.checkInMembers)
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.customView!!.findViewById<EditText>(R.id.editText_password).setText("SECRET")
            // Confirming the password dialog sends the check-in; the screen then finishes and
            // shows a toast.
            dialog.getActionButton(DialogAction.POSITIVE).performClick()
            StandInSession.idleUntil(screen, "check-in") { screen.isFinishing }
            assertEquals(screen.getString(R.string.checkedInMembers), ShadowToast.getTextOfLatestToast())
        } finally {
            stand.stop(0)
        }
    }
}
