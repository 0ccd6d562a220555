/*
 * Stores a tenant principal and external URL in Prefs and the local database, and builds the
 * drawer listener on a plain AppCompatActivity. Both tests then check that the invite and
 * portal-link items end in a share intent carrying the tenant's join or login link. shared() reads
 * the next started activity and requires it to be ACTION_SEND.
 */
package de.velnenia.scaffolding.app.ui.navigationdrawer

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Drawer items "invite member" and "send portal link": the share sheet gets the tenant's join / login link. */
@RunWith(RobolectricTestRunner::class)
class InviteAndShareLinkTest {
    private lateinit var host: AppCompatActivity
    private lateinit var drawer: NavigationViewClickListener

    /**
     * Runs before each test, so both tests see the same principal and URL and get a fresh host and
     * listener.
     */
    @Before
    fun tenant() {
        Prefs.principal = "acme"
        Prefs.externalUrl = "https://acme.tenant.example/"
        // The same principal and URL are also stored as a PrincipalEntry, alongside Prefs.
        Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insert(PrincipalEntry().apply { principal = "acme"; externalUrl = Prefs.externalUrl }) } }
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        drawer = NavigationViewClickListener(null, DrawerLayout(host), host, GlobalContext.get().get(), GlobalContext.get().get())
    }

    private fun shared(): String {
        val sent = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The !! fails the test when the intent carries no text extra.
        return sent.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun inviteMemberSharesTheJoinLink() {
        drawer.onNavigationItemSelected(RoboMenuItem(R.id.inviteMember))
        // The invite dialog is waited for rather than read at once; its positive button is what
        // triggers the share.
        StandInSession.idleUntil(what = "invite dialog") { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // The join link is built from the URL, the default locale's language and the principal,
        // and ends with a slash; contains allows other text around it.
        assertEquals(true, shared().contains("https://acme.tenant.example/${Locale.getDefault().language}/join/acme/"))
    }

    @Test
    fun portalLinkIsShared() {
        drawer.onNavigationItemSelected(RoboMenuItem(R.id.sendPortalLink))
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.customView!!.findViewWithTag<View>("share").performClick()
        // The portal link must be the whole shared text, and it ends right after the principal
        // with no slash.
        assertEquals("https://acme.tenant.example/${Locale.getDefault().language}/login/acme", shared())
    }
}
