/*
 * Checks the token login against a MockWebServer. setUp deletes any stored token, starts the
 * server, writes the principal and the server's address into Prefs, and then calls
 * updateApiSettings so the HTTP set-up picks that address up. Each test queues its answers first,
 * runs Login.postLogin through login, and then inspects the recorded request and what Realm and
 * Prefs hold afterwards. The order matters: Prefs must be written before updateApiSettings, and
 * responses must be queued before the login runs, since MockWebServer answers in queue order.
 */
package de.velnenia.scaffolding.app.network

import android.os.Looper
import de.velnenia.scaffolding.app.database.OAuthToken
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.app.utilities.SemanticResult
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * The token login (QR code / deep link) through the app's Fuel set-up and OkHttp interceptors,
 * against a local server that the app's settings point at.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and its
     * own response queue.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The Realm stand-in keeps its data for the whole JVM: start without a stored token.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(OAuthToken::class.java) } }
        server.start()
        Prefs.principal = "test"
        // The trailing slash lets relative paths such as login/token/... resolve under
        // /index.php/, as the asserted request path shows.
        Prefs.externalUrl = server.url("/index.php/").toString()
        updateApiSettings()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** Logs in off the main thread, as the app does, while the main looper runs the Realm callbacks of Main. */
    private fun login(token: String): SemanticResult? {
        // The AtomicReference makes the value set on the worker visible to the test thread once
        // the worker has ended.
        val result = AtomicReference<SemanticResult>()
        val worker = thread { result.set(runBlocking { Login.postLogin(token) }) }
        val until = System.currentTimeMillis() + 20_000
        // Turns the main looper every 10 ms while the worker runs, for at most 20 seconds; work
        // the login posts to Main runs only when the looper is idled.
        while (worker.isAlive && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // One last idle runs whatever the worker posted just before it ended.
        shadowOf(Looper.getMainLooper()).idle()
        // Null when the worker had not finished by the deadline.
        return result.get()
    }

    private fun storedToken(): OAuthToken? = Realm.getDefaultInstance().use { OAuthToken.fetchToken(it) }

    @Test
    fun tokenLoginSendsTheTokenAndStoresTheAnsweredCredentials() {
        // The first queued answer is the login reply, with tokens and personal number 42.
        server.enqueue(MockResponse().setBody(LOGIN_ANSWER))
        // fcm/register, posted after a successful login
        server.enqueue(MockResponse().setBody("{}"))

        login("register-token")

        // takeRequest hands requests back in arrival order, so this is the login post; after 5
        // seconds without one it returns null, which the !! turns into a failure.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/index.php/login/token/register-token", request.path)
        assertEquals("{}", request.body.readUtf8())
        // The login call itself carries Basic authorization, not the Bearer token it receives.
        assertTrue(request.getHeader("Authorization")!!.startsWith("Basic "))
        assertEquals("test", request.getHeader("principal"))

        assertEquals("access-1", storedToken()?.access)
        assertEquals("refresh-1", storedToken()?.refresh)
        assertEquals(42L, Prefs.pnr)
    }

    @Test
    fun rejectedTokenLoginFailsAndStoresNothing() {
        // Only a 401 with an error body is queued.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"error":{"message":"token expired"}}"""))

        val result = login("expired-token")

        assertEquals(SemanticResult.Failure, result)
        // A single request shows that nothing is posted after a rejected login, whereas the
        // success case queues a second answer.
        assertEquals(1, server.requestCount)
        assertNull(storedToken())
        assertNotEquals(42L, Prefs.pnr)
    }

    private companion object {
        const val LOGIN_ANSWER = """{
            "oauth": {"access_token": "access-1", "expires_in": 3600, "token_type": "Bearer", "refresh_token": "refresh-1"},
            "userInfo": {"personalNo": 42, "firstName": "Ann", "lastName": "Lee", "displayName": "Ann Lee"},
            "permissions": ["tab_projects"]
        }"""
    }
}
