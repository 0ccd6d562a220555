package de.velnenia.scaffolding.start

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import io.realm.Realm
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf

/** A tenant stored as the principal screen stores it, on the REST stand-in (stubs/server), logged in through the app's own login. */
object LoggedIn {
    fun start(): HttpServer {
        val port = ServerSocket(0).use { it.localPort }
        val stand = server.start(port, "SECRET")
        Prefs.principal = "test"
        Prefs.externalUrl = "http://127.0.0.1:$port/index.php/"
        Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insert(PrincipalEntry().apply { principal = "test"; externalUrl = Prefs.externalUrl }) } }
        updateApiSettings()
        check(AppStart.logIn("demo", "SECRET") == null)
        return stand
    }

    /** Turns the main looper until [done] (the app posts its results back to the main thread). */
    fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done()) { shadowOf(Looper.getMainLooper()).idle(); check(System.currentTimeMillis() < until) { "timed out" }; Thread.sleep(10) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs [work] off the main thread while the main looper turns. */
    fun <T> onWorker(work: () -> T): T {
        var outcome: Result<T>? = null
        val t = thread { outcome = runCatching(work) }
        idleUntil { !t.isAlive }
        return outcome!!.getOrThrow()
    }
}
