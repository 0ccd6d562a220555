/*
 * Starts the local REST server with tokens that last one second, logs in and lets the access token
 * expire twice. The first time, syncPermissions on a worker thread succeeds, the stored access
 * token changes and no activity is started. Before the second expiry the refresh token is spent by
 * a direct POST, so the app's own refresh fails, syncPermissions returns false and
 * FullscreenDialogActivity is requested. That activity is built, the password typed into its only
 * enabled field and the re-login button pressed; once it finishes a new token is stored and
 * syncPermissions succeeds again.
 */
package de.velnenia.scaffolding.app.utilities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.OAuthToken
import de.velnenia.scaffolding.app.network.syncPermissions
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.start.AppStart
import io.realm.Realm
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Re-login after the token expires: an expired access token is refreshed silently and the call retried; when the
 * refresh is rejected the re-login screen asks for the password and stores a new token. (One test: the app's HTTP
 * client and its authenticator live for the process, as on a device; surefire gives each class a new JVM.)
 */
@RunWith(RobolectricTestRunner::class)
class TokenExpiryTest {

    /**
     * Runs [work] on a new thread while draining the main looper every 10 ms, so work that posts
     * to the main thread and waits for it can finish; its result is returned, or its exception
     * rethrown, on the calling thread.
     */
    private fun <T> onWorker(work: () -> T): T {
        // Written by the worker and read only after it has ended; seeing the thread terminated
        // through isAlive makes that write visible here.
        var outcome: kotlin.Result<T>? = null
        val t = thread { outcome = runCatching(work) }
        while (t.isAlive) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // One more drain for messages posted just before the thread ended.
        shadowOf(Looper.getMainLooper()).idle()
        // runCatching never throws, so the worker always sets outcome; getOrThrow rethrows the
        // failure of [work].
        return outcome!!.getOrThrow()
    }

    /**
     * The current access token, or null when none is stored; the Realm instance is closed after
     * reading.
     */
    private fun access() = Realm.getDefaultInstance().use { OAuthToken.fetchToken(it)?.access }

    /**
     * Every EditText under [v], depth first, hidden ones included.
     */
    private fun editTexts(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { editTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Spends the refresh token as another client would (the stand-in takes each refresh token once). */
    private fun spendRefreshToken(port: Int) {
        // The refresh token the app stored; once the server accepts it below, the app's own next
        // refresh presents a token already taken.
        val refresh = Realm.getDefaultInstance().use { OAuthToken.fetchToken(it)!!.refresh }
        (URL("http://127.0.0.1:$port/index.php/login/refresh").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("""{"refresh_token":"$refresh"}""".toByteArray()) }
            // 200 shows the server accepted and used up this token.
            assertEquals(200, responseCode)
        }
    }

    @Test
    fun anExpiredTokenIsRefreshedAndARejectedRefreshAsksForTheReLogin() {
        val app = RuntimeEnvironment.getApplication()
        val port = ServerSocket(0).use { it.localPort }
        // Set only for the duration of server.start and cleared in finally even if the start
        // throws.
        System.setProperty("stub.server.tokenseconds", "1")
        val stand = try { server.start(port, "SECRET") } finally { System.clearProperty("stub.server.tokenseconds") }
        try {
            Prefs.principal = "test"
            Prefs.externalUrl = "http://127.0.0.1:$port/index.php/"
            updateApiSettings()
            assertNull(AppStart.logIn("demo", "SECRET"))
            val first = access()
            // Longer than the one-second lifetime, so the next call meets an expired access token.
            Thread.sleep(1500)
            // expired: refreshed silently (login/refresh) and the call retried
            assertTrue(onWorker { syncPermissions(app) })
            val refreshed = access()
            assertNotEquals(first, refreshed)
            // Nothing was started: the silent refresh needs no screen.
            assertNull(shadowOf(app).nextStartedActivity)

            // expired again, and the refresh is rejected: the re-login screen is opened
            spendRefreshToken(port)
            Thread.sleep(1500)
            // false: the call could not complete once the refresh was refused.
            assertFalse(onWorker { syncPermissions(app) })
            val asked = shadowOf(app).nextStartedActivity
            assertEquals(FullscreenDialogActivity::class.java.name, asked?.component?.className)
            val dialog = Robolectric.buildActivity(FullscreenDialogActivity::class.java, asked).setup().get()
            // Exactly one view must carry the re-login label; single() fails otherwise.
            val button = ArrayList<View>().also { dialog.window.decorView.findViewsWithText(it, dialog.getString(R.string.reloginUser), 1) }.single()
            // Exactly one field must be enabled; the password goes there.
            editTexts(dialog.window.decorView).single { it.isEnabled }.setText("SECRET")
            button.performClick()
            // Drains the looper for up to 20 s while the login finishes the dialog; the assertion
            // below fails if it did not.
            val until = System.currentTimeMillis() + 20_000
            while (!dialog.isFinishing && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            assertTrue(dialog.isFinishing)
            // The re-login stored a token different from the refreshed one.
            assertNotEquals(refreshed, access())
            assertTrue(onWorker { syncPermissions(app) })
        } finally {
            // Stops the server at once, even after a failed assertion.
            stand.stop(0)
        }
    }
}
