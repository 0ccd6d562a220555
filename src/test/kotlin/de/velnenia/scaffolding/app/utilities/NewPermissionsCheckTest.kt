/*
 * Starts the local REST server on a free port, points Prefs.externalUrl at it and logs in, then
 * stores a single permission so the server's set differs from the local one. With the list open,
 * checkForNewPermissions runs on a background thread while the main looper is drained. A dialog
 * titled R.string.newPermissions must appear while Prefs.permissions is still the old set; its
 * positive button must then apply the server's permissions, empty Prefs.nextPermissions and
 * restart the working order list.
 */
package de.velnenia.scaffolding.app.utilities

import android.os.Looper
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.app.sync.SyncService
import de.velnenia.scaffolding.start.AppStart
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The sync's update step finds changed server permissions: the open list asks for a restart, which applies them. */
@RunWith(RobolectricTestRunner::class)
class NewPermissionsCheckTest {

    @Test
    fun changedServerPermissionsAreAppliedAfterTheRestartDialog() {
        // Port 0 makes the OS pick a free port; the socket is closed at once so the server can
        // bind it.
        val port = ServerSocket(0).use { it.localPort }
        val stand = server.start(port, "SECRET")
        try {
            Prefs.principal = "test"
            Prefs.externalUrl = "http://127.0.0.1:$port/index.php/"
            updateApiSettings()
            // AppStart.logIn returns null only when a token was stored.
            assertNull(AppStart.logIn("demo", "SECRET"))
            Prefs.permissions = setOf(Permission.tab_projects)
            val screen = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Consumes what the list started during setup, so the check at the end sees only the
            // restart.
            shadowOf(screen).nextStartedActivity

            Robolectric.buildService(SyncService::class.java).create()
            // The step runs off the main thread; the loop keeps draining the main looper so what
            // the step posts there runs and the thread can end.
            val step = thread { runBlocking { checkForNewPermissions(SyncService.sSyncAdapter!!) } }
            while (step.isAlive) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            assertEquals(screen.getString(R.string.newPermissions), dialog.titleView.text.toString())
            // Unchanged until the dialog is confirmed.
            assertEquals(setOf(Permission.tab_projects), Prefs.permissions)

            dialog.getActionButton(DialogAction.POSITIVE).performClick()
            assertTrue(Prefs.permissions.containsAll(setOf(Permission.adm_wo, Permission.tab_quotation_requests)))
            assertTrue(Prefs.nextPermissions.isEmpty())
            // The confirmation starts WorkingOrderListActivity again.
            assertEquals(WorkingOrderListActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        } finally {
            // Stops the server without delay even after a failed assertion, which frees the port.
            stand.stop(0)
        }
    }
}
