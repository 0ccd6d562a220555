/*
 * Drives the help entry of the navigation drawer end to end. A PDF manual named for the device
 * language is written to a temporary directory whose path goes into a system property, a server is
 * started on a free port, and StandInSession is pointed at that port. Selecting the drawer item
 * starts FullscreenDialogActivity, which is then built from that very intent and checked for its
 * overview and portal tabs. Menu item 1 asks for the manual and menu item 2 closes the screen. The
 * manual has to be checked before the server stops and the property is cleared.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.navigationdrawer.NavigationViewClickListener
import de.velnenia.scaffolding.app.utilities.deviceLanguage
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import java.net.ServerSocket
import kotlin.io.path.createTempDirectory
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Drawer item "help": the help screen shows its tabs, opens the PDF manual, and "done" marks help as seen. */
@RunWith(RobolectricTestRunner::class)
class HelpUiTest {

    @Test
    fun helpFromTheDrawer() {
        val manuals = createTempDirectory().toFile().apply { resolve("manual_${deviceLanguage()}.pdf").writeText("%PDF-1.4 manual") }
        System.setProperty("stub.server.manuals", manuals.path)
        // Binding port 0 lets the system choose a free port, and the socket is closed at once so
        // the server can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        val stand = server.start(port, "SECRET")
        StandInSession.pointHostsAt(port)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NavigationViewClickListener(null, DrawerLayout(host), host, GlobalContext.get().get(), GlobalContext.get().get())
            .onNavigationItemSelected(RoboMenuItem(R.id.help))
        // Runs main-thread work queued up to 300 ms ahead, so that a start the drawer posts with a
        // delay has happened before nextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val started = shadowOf(host).nextStartedActivity
        // The activity is built from the intent the drawer started, so its extras decide that the
        // help content is shown.
        val help = Robolectric.buildActivity(FullscreenDialogActivity::class.java, started).setup().get()
        val texts = AppStart.visibleTexts(help)
        assertTrue(texts.toString(), texts.contains(help.getString(R.string.overview)) && texts.contains(help.getString(R.string.portal)))

        shadowOf(help).clickMenuItem(1)
        val manual = shadowOf(help).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, manual.action)
        assertTrue(StandInSession.served(manual.dataString!!).startsWith("%PDF")) // the manual the manuals stand-in serves
        stand.stop(0)
        System.clearProperty("stub.server.manuals")

        shadowOf(help).clickMenuItem(2)
        // Menu item 2 has to do both things: store that help was seen and finish the screen.
        assertTrue(Prefs.hasSeenHelp && help.isFinishing)
    }
}
