package de.velnenia.scaffolding.start

import android.os.Looper
import com.github.kittinunf.fuel.Fuel
import com.sun.net.httpserver.HttpServer
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import io.realm.Realm
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf

/** The REST stand-in (stubs/server) on a free port, the tenant stored as the principal screen stores it, logged in. */
object StandIn {
    fun startAndLogIn(): HttpServer {
        val port = ServerSocket(0).use { it.localPort }
        val stand = server.start(port, "SECRET")
        Prefs.principal = "test"
        Prefs.externalUrl = "http://127.0.0.1:$port/index.php/"
        Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insert(PrincipalEntry().apply { principal = "test"; externalUrl = Prefs.externalUrl }) } }
        updateApiSettings()
        check(AppStart.logIn("demo", "SECRET") == null) { "log-in failed" }
        return stand
    }

    /** Turns the main looper (where the app's Realm and LiveData work runs) until [done]. */
    fun idleUntil(what: String = "condition", done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs [work] off the main thread while the main looper turns. */
    fun <T> onWorker(work: () -> T): T {
        var outcome: Result<T>? = null
        val t = thread { outcome = runCatching(work) }
        idleUntil("worker") { !t.isAlive }
        return outcome!!.getOrThrow()
    }

    /** What the stand-in now answers to a GET of [path], through the app's own Fuel settings (token, base URL). */
    fun served(path: String): String = onWorker { Fuel.get(path).responseString().third.get() }
}
