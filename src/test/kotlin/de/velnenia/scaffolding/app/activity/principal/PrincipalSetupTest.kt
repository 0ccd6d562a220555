package de.velnenia.scaffolding.app.activity.principal

import android.os.Looper
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.login.LoginActivity
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.start.AppStart
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Setting up the app: landing page -> customer access -> principal screen -> typed tenant -> stored, login next. */
@RunWith(RobolectricTestRunner::class)
class PrincipalSetupTest {

    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun customerAccessStoresTheTypedTenantAndOpensTheLogin() {
        val landing = AppStart.launch(RuntimeEnvironment.getApplication(), 4).screen
        val access = landing.getString(R.string.customerAccess)
        val button = ArrayList<android.view.View>().also { landing.window.decorView.findViewsWithText(it, access, 1) }.first()
        button.performClick()
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick()
        val next = shadowOf(landing).nextStartedActivity
        assertEquals(PrincipalActivity::class.java.name, next.component?.className)

        val principalScreen = Robolectric.buildActivity(PrincipalActivity::class.java, next).setup().get()
        assertTrue(shadowOf(principalScreen).clickMenuItem(R.id.enterPrincipal))
        val input = latestDialog()
        input.customView!!.findViewById<EditText>(R.id.editText).setText("acme\\nhttp://127.0.0.1:9/index.php/")
        input.getActionButton(DialogAction.POSITIVE).performClick()

        val until = System.currentTimeMillis() + 20_000
        val started = mutableListOf<String?>()
        while (LoginActivity::class.java.name !in started && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            shadowOf(principalScreen).nextStartedActivity?.let { started += it.component?.className }
        }
        assertEquals("started: $started", LoginActivity::class.java.name, started.lastOrNull())
        assertEquals("acme", Prefs.principal)
        assertEquals("http://127.0.0.1:9/index.php/", Prefs.externalUrl)
        Realm.getDefaultInstance().use { realm ->
            assertTrue(PrincipalEntry.isPrincipalAlreadyPersisted("acme", "http://127.0.0.1:9/index.php/", null, realm))
        }
    }
}
