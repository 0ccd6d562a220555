package de.velnenia.scaffolding.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.google.android.material.textfield.TextInputLayout
import com.github.kittinunf.fuel.Fuel
import com.sun.net.httpserver.HttpServer
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.intentForState
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.Intents
import io.realm.Realm
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The REST stand-in (stubs/server) started in-process and the app logged in to it, as ServerSyncTest does. */
object StandInSession {

    /**
     * Starts the stand-in, stores the tenant as the principal screen does and logs in through the app's own call;
     * the user holds [permissions] (comma-separated) and the stand-in starts with the office data of [seed].
     */
    fun start(permissions: String? = null, seed: File? = null): HttpServer {
        // These properties are set only for the duration of the start. The `finally` block clears
        // them even when login throws, so a later session in the same JVM starts without them.
        permissions?.let { System.setProperty("stub.server.permissions", it) }
        seed?.let { System.setProperty("stub.server.seed", it.path) }
        try {
            return startAndLogIn()
        } finally {
            permissions?.let { System.clearProperty("stub.server.permissions") }
            seed?.let { System.clearProperty("stub.server.seed") }
        }
    }

    private fun startAndLogIn(): HttpServer {
        // The port is chosen by briefly binding port 0 and reading the assigned number.
        val port = ServerSocket(0).use { it.localPort }
        val stand = server.start(port, "SECRET")
        val app = RuntimeEnvironment.getApplication()
        Device.prepare(app) // free space, so a sync asks no low-storage question; a validated network; the ANDROID_ID
        Prefs.principal = "test"
        Prefs.externalUrl = "http://127.0.0.1:$port/index.php/"
        pointHostsAt(port)
        // The same URL is written to a `PrincipalEntry` in Realm, so the stored principal and
        // `Prefs` agree.
        Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insert(PrincipalEntry().apply { principal = "test"; externalUrl = Prefs.externalUrl }) } }
        // This runs only after the principal and all URLs are stored.
        updateApiSettings()
        // `logIn` signals success with null; anything else stops the session here, before the
        // server is returned.
        check(AppStart.logIn("demo", "SECRET") == null) { "login failed" }
        return stand
    }

    /** The app's settings for the servers besides the tenant's, pointed at the stand-in on [port], which answers them too. */
    fun pointHostsAt(port: Int) {
        fun at(host: String) = "http://127.0.0.1:$port/$host/index.php/"
        Prefs.registrationUrl = at("api.scaffold-service.example"); Prefs.portalUrl = "http://127.0.0.1:$port/index.php/"
        Prefs.feedbackUrl = at("api.feedback.example"); Prefs.updateUrl = at("api.vendor.example")
        Prefs.updateNotesUrl = at("api.backend.example"); Prefs.manualsUrl = at("api.manuals.example"); Prefs.loggingUrl = at("api.sitetools.example")
    }

    /** Opens the detail of working order 4711-1 ("Harbour Hall") and picks [option] from its measuring row's choices. */
    fun pickMeasuring(option: Int): DetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val wo = WorkingOrderEntry().apply { id = "4711-1"; projectName = "Harbour Hall" }
        // `insertOrUpdate` replaces an existing entry with this id, so repeated calls keep one
        // order.
        Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(wo) } }
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intents.detailActivity(app, WoBookable(wo))).setup().get()
        (detail.detailFragment.detailViews.punchClock.mediaRow!!.measurements!!.parent as View).performClick()
        val options = ShadowDialog.getLatestDialog() as MaterialDialog
        // The dialog's list binds its items asynchronously, so the helper waits until at least one
        // child exists.
        idleUntil { options.recyclerView.childCount > 0 }
        // The child position is taken from the chosen string's index in the dialog's items.
        options.recyclerView.getChildAt(options.items!!.indexOf(detail.getString(option))).performClick()
        return detail
    }

    /** Runs [work] off the main thread while the main looper turns (the app hops to Main for Realm). */
    fun <T> onWorker(work: () -> T): T {
        var outcome: Result<T>? = null
        // The result or exception is captured on the worker. `getOrThrow` below rethrows a failure
        // on the test thread, and `outcome` is always set once the thread has ended.
        val t = thread { outcome = runCatching(work) }
        idleUntil { !t.isAlive }
        return outcome!!.getOrThrow()
    }

    /** Turns the main looper until [done] (at most a minute). */
    fun idleUntil(screen: Activity? = null, what: String = "condition", done: () -> Boolean) {
        // Deadline: 60,000 ms from the first check.
        val until = System.currentTimeMillis() + 60_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) // the app's own delays pass as in real time
            // On timeout, the message names `what` and includes the last toast. When `screen` is
            // given, it also includes the snackbar text, to show what the app reported.
            check(System.currentTimeMillis() < until) {
                val snackbar = screen?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text
                "timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()}, snackbar: $snackbar)"
            }
            // The short sleep gives worker threads real time between looper turns.
            Thread.sleep(10)
        }
        // A final idle runs whatever is still posted once `done` has turned true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What the stand-in now answers to a GET of [path], through the app's own Fuel settings (token, base URL). */
    fun served(path: String): String = onWorker { Fuel.get(path).responseString().third.get() }

    /** MainActivity opened with the intent the app builds for [state] (intentForState), created and resumed. */
    fun open(state: ActivityState): ActivityController<MainActivity> {
        // `intentForState` returns a wrapper, and only its `intent` is used to build the activity.
        val intent: Intent = intentForState(RuntimeEnvironment.getApplication(), state).intent
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Opens the full-screen dialog of [state] as the app does (launchFullscreenDialog, from an activity), with [reply]
     * as its callback, and returns the started dialog activity, created and resumed.
     */
    fun openDialog(state: DialogState, reply: (FullscreenDialogData) -> Unit): FullscreenDialogActivity {
        // A bare `Activity` serves only as the launcher. The intent it records is then started as
        // a real dialog activity through `dialog`.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        launchFullscreenDialog(host, state, reply)
        return dialog(shadowOf(host).nextStartedActivity)
    }

    /** The full-screen dialog activity started with [intent] (as the app built it), created and resumed. */
    fun dialog(intent: Intent): FullscreenDialogActivity =
        Robolectric.buildActivity(FullscreenDialogActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** The text field whose hint starts with [hint] (the form's labels). */
    fun field(activity: Activity, hint: String): TextInputLayout {
        // The search is depth-first, and the first layout whose hint starts with `hint` wins. For
        // example, "Name" matches a hint of "Name *".
        fun find(v: View): TextInputLayout? = when {
            v is TextInputLayout && v.hint?.toString()?.startsWith(hint) == true -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return checkNotNull(find(activity.window.decorView)) { "no field $hint" }
    }

    /** Taps the row that shows [subject]: the nearest clickable view holding that text. */
    fun clickRow(activity: Activity, subject: String) = clickRow(activity.window.decorView, subject)

    /** Taps the row that shows [subject] under [root], e.g. a dialog's window. */
    fun clickRow(root: View, subject: String) {
        // The text must match exactly, unlike `field`'s prefix match.
        fun find(v: View): View? = when {
            v is TextView && v.text?.toString() == subject -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row: View = checkNotNull(find(root)) { "no row $subject" }
        // The helper climbs from the label to its nearest clickable ancestor, usually the row
        // layout that owns the click listener.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Confirms the open date picker (tag "dpd", as the app shows it) with its preset day, today. */
    fun pickPresetDate(activity: AppCompatActivity) {
        // Idling first lets a just-posted fragment transaction attach the picker before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("dpd") as DatePickerDialog
        picker.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        // Idling after the click runs the picker's callback, so the chosen date reaches the screen
        // before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
