package de.velnenia.scaffolding.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.features.oath.OAuthRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Options of build/start.sh (system properties `start.*`):
 * - `start.tenant`, `start.url`, `start.pnr`, `start.loggedIn`: stored as Prefs stores them (principal,
 *   externalUrl, pnr, loginVerified) before VeroApp.onCreate runs, as a previous run would have left them;
 * - `start.server` (port): the REST stand-in (stubs/server) is started in-process on 127.0.0.1 first and
 *   `start.url` defaults to it; `start.serverPassword` is its password;
 * - `start.user` + `start.password`: after VeroApp.onCreate the app's own login call
 *   (OAuthRepository.fetchToken) is made and, when it stores a token, the login is marked verified;
 * - `start.out` (default target/start), `start.hops` (default 4).
 */
class StartOptions(
    val tenant: String?,
    val url: String?,
    val pnr: Long?,
    val loggedIn: Boolean,
    val serverPort: Int?,
    val serverPassword: String?,
    val user: String?,
    val password: String?,
    val out: File,
    val hops: Int
) {
    companion object {
        private fun prop(name: String): String? = System.getProperty("start.$name")?.takeIf { it.isNotBlank() }

        fun fromSystem(): StartOptions {
            val port = prop("server")?.toInt()
            return StartOptions(
                tenant = prop("tenant"),
                url = prop("url") ?: port?.let { "http://127.0.0.1:$it/index.php/" },
                pnr = prop("pnr")?.toLong(),
                loggedIn = prop("loggedIn")?.toBoolean() ?: false,
                serverPort = port,
                serverPassword = prop("serverPassword") ?: prop("password"),
                user = prop("user"),
                password = prop("password"),
                out = File(prop("out") ?: "target/start"),
                hops = prop("hops")?.toInt() ?: 4
            )
        }
    }
}

/** The REST stand-in of stubs/server, started once per JVM when the options ask for it. */
object StartServer {
    private var running: com.sun.net.httpserver.HttpServer? = null

    @Synchronized
    fun ensure(options: StartOptions) {
        val port = options.serverPort ?: return
        if (running == null) running = server.start(port, options.serverPassword)
    }
}

/**
 * VeroApp, with the stored state that the options name written first through Prefs (the way the app
 * stores it), then the real VeroApp.onCreate.
 */
class StoredStateVeroApp : VeroApp() {
    override fun onCreate() {
        val options = StartOptions.fromSystem()
        StartServer.ensure(options)
        if (options.tenant != null || options.url != null || options.pnr != null || options.loggedIn) {
            // Prefs reads VeroApp.context; VeroApp.onCreate sets it again to the application context.
            VeroApp.context = this
            options.tenant?.let { Prefs.principal = it }
            options.url?.let { Prefs.externalUrl = it }
            options.pnr?.let { Prefs.pnr = it }
            if (options.loggedIn) Prefs.loginVerified = true
        }
        super.onCreate()
    }
}

/** What the start came to: the activities in the order started, and the one on the screen. */
class StartResult(val launcher: String, val path: List<String>, val screen: Activity)

object AppStart {

    /** Runs the main looper until [done], for work that posts back to the main thread. */
    private fun idleUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val until = System.currentTimeMillis() + 120_000
        while (!done()) {
            looper.idle()
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(10)
        }
        looper.idle()
    }

    /** The app's own login call (OAuthRepository.fetchToken): null when a token was stored, else the error. */
    fun logIn(user: String, password: String): String? {
        val repo = GlobalContext.get().get<OAuthRepository>()
        val outcome = AtomicReference<Result<String?>>()
        thread(name = "start-login") { outcome.set(runCatching { runBlocking { repo.fetchToken(user, password) } }) }
        idleUntil { outcome.get() != null }
        val error = outcome.get().getOrThrow()
        if (error == null) Prefs.loginVerified = true
        return error
    }

    /** The launcher intent of the app, resolved through the manifest as the home screen resolves it. */
    fun launcherIntent(context: Context): Intent {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val found = context.packageManager.queryIntentActivities(main, 0)
        check(found.size == 1) { "launcher activities in the manifest: ${found.map { it.activityInfo.name }}" }
        return Intent(main).setClassName(context, found.single().activityInfo.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
    }

    /**
     * Starts the launcher activity and follows what it starts (its routing), at most [hops] activities:
     * an activity that starts one of the app's activities hands over to it (it comes to the front); an
     * activity that finishes in onCreate is not resumed, as on Android.
     */
    fun launch(context: Context, hops: Int): StartResult {
        val launcher = launcherIntent(context)
        var intent: Intent = launcher
        val path = mutableListOf<String>()
        var previous: Activity? = null
        repeat(hops) {
            val component = checkNotNull(intent.resolveActivity(context.packageManager)) { "no activity for $intent" }
            path += component.className
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            val controller: ActivityController<Activity> = Robolectric.buildActivity(type, Intent(intent).setComponent(component))
            controller.create()
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            if (!activity.isFinishing) {
                controller.start().postCreate(null).resume().visible()
                shadowOf(Looper.getMainLooper()).idle()
            }
            val next = shadowOf(activity).nextStartedActivity
            val inApp = next?.resolveActivity(context.packageManager)?.packageName == context.packageName
            if (next == null || !inApp) {
                check(!activity.isFinishing) { "${component.className} finished and started no screen of the app" }
                return StartResult(launcher.component!!.className, path, activity)
            }
            previous = activity
            intent = next
        }
        error("no screen after $hops activities: $path (last: $previous)")
    }

    /** The texts on the screen: visible text views and buttons, empty fields' hints, toolbar menu titles. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            when (view) {
                is EditText -> (view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
                    ?.takeIf { it.isNotBlank() }?.let { texts += it.trim() }
                is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let { texts += it.trim() }
                is Toolbar -> for (i in 0 until view.menu.size()) {
                    val item = view.menu.getItem(i)
                    if (item.isVisible && !item.title.isNullOrBlank()) texts += "[menu] ${item.title}"
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** The screen as a PNG: the decor view drawn into a bitmap of its laid-out size. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // A layout pass first: views added after the last frame (pager pages, async results) are laid out.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY)
        )
        root.layout(root.left, root.top, root.right, root.bottom)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
