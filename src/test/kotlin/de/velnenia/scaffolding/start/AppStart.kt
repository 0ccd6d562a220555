/*
 * Drives a complete app start on Robolectric from `start.*` system properties. StartOptions parses
 * them; StoredStateVeroApp, used as the application, starts the local REST server through
 * StartServer, gives the host device features through Device, writes the named state through Prefs
 * before the real onCreate and stores the tenant in Realm afterwards. AppStart.run then logs in
 * when a user is given, follows the launcher's activity chain with launch, and has SyncHost run
 * every sync the app requested plus the WorkManager work it queued, until a second passes with no
 * new request. The other AppStart helpers let tests wait on the main looper, read visible texts,
 * press views and save screenshots.
 */
package de.velnenia.scaffolding.start

import android.app.Activity
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Service
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.SyncResult
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import java.time.Duration
import android.os.Process
import org.robolectric.shadows.ShadowBinder
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.xmlpull.v1.XmlPullParser
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import de.velnenia.scaffolding.app.TestVeroApp
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.features.oath.OAuthRepository
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import io.realm.Realm
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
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
 * - `start.seed`: a JSON file of office data that the stand-in starts with (its `seed` setting);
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
    val seed: String?,
    val out: File,
    val hops: Int
) {
    companion object {
        /**
         * Blank counts as unset, so an empty -Dstart.x= acts like an absent option.
         */
        private fun prop(name: String): String? = System.getProperty("start.$name")?.takeIf { it.isNotBlank() }

        fun fromSystem(): StartOptions {
            // A port that is not a number throws NumberFormatException here, as do bad pnr and
            // hops values.
            val port = prop("server")?.toInt()
            // Without start.url, a given port makes url the index.php path of the local server on
            // that port; serverPassword falls back to start.password, and loggedIn is true only
            // for "true" in any case.
            return StartOptions(
                tenant = prop("tenant"),
                url = prop("url") ?: port?.let { "http://127.0.0.1:$it/index.php/" },
                pnr = prop("pnr")?.toLong(),
                loggedIn = prop("loggedIn")?.toBoolean() ?: false,
                serverPort = port,
                serverPassword = prop("serverPassword") ?: prop("password"),
                user = prop("user"),
                password = prop("password"),
                seed = prop("seed"),
                out = File(prop("out") ?: "target/start"),
                hops = prop("hops")?.toInt() ?: 4
            )
        }
    }
}

/** The REST stand-in of stubs/server, started once per JVM when the options ask for it. */
object StartServer {
    /**
     * Set by the first call that has a port and never replaced.
     */
    private var running: com.sun.net.httpserver.HttpServer? = null

    /**
     * Synchronized so two callers cannot both see null and start two servers.
     */
    @Synchronized
    fun ensure(options: StartOptions) {
        // No port means no server and no seed property.
        val port = options.serverPort ?: return
        // The seed property is set on every call with a port, even when the server already runs.
        options.seed?.let { System.setProperty("stub.server.seed", it) }
        // A later call with another port keeps the first server.
        if (running == null) running = server.start(port, options.serverPassword)
    }
}

/**
 * VeroApp on this host (TestVeroApp: the process named as on a device), with the stored state that the
 * options name written first through Prefs (the way the app stores it), then the real VeroApp.onCreate.
 */
class StoredStateVeroApp : TestVeroApp() {
    /**
     * Order matters: the server and device state come first, Prefs are written before
     * super.onCreate so it reads them, and Realm is only used after super.onCreate.
     */
    override fun onCreate() {
        val options = StartOptions.fromSystem()
        // Started before anything else, so the login after onCreate finds it listening.
        StartServer.ensure(options)
        Device.prepare(this)
        // Prefs is written to only when the options name some stored state.
        if (options.tenant != null || options.url != null || options.pnr != null || options.loggedIn) {
            // Prefs reads VeroApp.context; VeroApp.onCreate sets it again to the application context.
            VeroApp.context = this
            options.tenant?.let { Prefs.principal = it }
            options.url?.let { Prefs.externalUrl = it }
            options.pnr?.let { Prefs.pnr = it }
            if (options.loggedIn) Prefs.loginVerified = true
            // Only with a server port, and only when some stored state is written.
            options.serverPort?.let { StandInSession.pointHostsAt(it) }
        }
        // Runs with Prefs already holding the options' values.
        super.onCreate()
        // the tenant in the app's database too, as the principal screen stores it
        if (options.tenant != null && options.url != null) Realm.getDefaultInstance().use { r ->
            r.executeTransaction { it.insert(PrincipalEntry().apply { principal = options.tenant; externalUrl = options.url }) }
        }
    }
}

/**
 * What a device has and Robolectric doesn't: the manifest's content providers created at process start (so
 * androidx.startup's initializers run, ProcessLifecycleOwner among them), free space on the data partition
 * (the real disk's), a validated network (WorkManager runs network work only then) and an ANDROID_ID.
 */
object Device {
    fun prepare(context: Context) {
        // Acquiring a client for each declared authority makes the resolver create that provider;
        // the client is closed at once because only the creation is wanted.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            context.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        // Usable bytes of the temp directory divided into ShadowStatFs blocks, capped at
        // Int.MAX_VALUE because registerStats takes ints.
        val free = (File(System.getProperty("java.io.tmpdir")).usableSpace / ShadowStatFs.BLOCK_SIZE).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        // Total, free and available blocks are all given the same count.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), free, free, free)
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // Replaces the active network's capabilities with exactly INTERNET and VALIDATED.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { c ->
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(c).addCapability(it) }
        })
        // A fixed ANDROID_ID, the same on every run.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }
}

/**
 * The sync framework's part, which Robolectric doesn't play: each sync that the app requested
 * (ContentResolver.requestSync) runs through the sync service that the manifest declares for
 * `android.content.SyncAdapter`, bound as Android binds it, with the request's extras; then the work
 * that the sync handed to WorkManager is let run.
 */
object SyncHost {
    /**
     * The intent action the manifest's sync service is found by, and the name of its XML
     * meta-data.
     */
    private const val ACTION = "android.content.SyncAdapter"
    /**
     * Built on the first sync and kept, so later syncs bind the same instance.
     */
    private var service: Service? = null

    /** Runs the requested syncs and their work until no new request comes for a second. */
    fun settle(context: Context) {
        // Example: a request handled at t keeps the loop going until at least t + 1000 ms pass
        // with nothing new.
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 1_000) {
            // Advances the shadowed clock by 50 ms, running main-thread messages that become due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (runRequested(context) > 0) quietSince = System.currentTimeMillis()
            Thread.sleep(20)
        }
    }

    private fun runRequested(context: Context): Int {
        val pm = context.packageManager
        // Exactly one service of this package must handle the action; single() throws otherwise.
        val info = pm.queryIntentServices(Intent(ACTION).setPackage(context.packageName), PackageManager.GET_META_DATA).single().serviceInfo
        val xml = info.loadXmlMetaData(pm, ACTION)
        // Skips to the first start tag, the root element whose attributes name contentAuthority
        // and accountType.
        while (xml.next() != XmlPullParser.START_TAG) continue
        val ns = "http://schemas.android.com/apk/res/android"
        val authority = xml.getAttributeValue(ns, "contentAuthority")
        var count = 0
        // Only accounts of the adapter's type; one with no sync status for the authority cannot
        // have requests and is skipped.
        for (account in AccountManager.get(context).getAccountsByType(xml.getAttributeValue(ns, "accountType"))) {
            val status = ShadowContentResolver.getStatus(account, authority) ?: continue
            while (true) {
                // Takes one request at a time under the lock of SyncRequestsShadow.requested,
                // keyed by the status object, so requests added during a sync are run before this
                // loop ends.
                val extras = synchronized(SyncRequestsShadow.requested) { SyncRequestsShadow.requested[status]?.removeFirstOrNull() } ?: break
                sync(context, info.name, account, authority, extras)
                count++
            }
        }
        // The number of syncs run; settle treats any value above zero as activity.
        return count
    }

    private fun sync(context: Context, name: String, account: Account, authority: String, extras: Bundle) {
        val intent = Intent(ACTION).setClassName(context, name)
        @Suppress("UNCHECKED_CAST")
        val bound = service ?: Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get().also { service = it }
        val finished = AtomicReference<SyncResult>()
        // The calling UID is the system's only for startSync and is restored in finally, even if
        // startSync throws.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID) // the sync framework calls from the system server
        try {
            // The heartbeat is ignored; onFinished records the result, which may arrive on another
            // thread.
            ISyncAdapter.Stub.asInterface(bound.onBind(intent)).startSync(object : ISyncContext.Stub() {
                override fun sendHeartbeat() {}
                override fun onFinished(result: SyncResult) = finished.set(result)
            }, authority, account, extras)
        } finally { ShadowBinder.setCallingUid(Process.myUid()) }
        // Waits until the adapter reports it has finished.
        AppStart.idleUntil { finished.get() != null }
        val work = WorkManager.getInstance(context)
        // Then waits until no work runs and no one-time work is due; periodic work and one-time
        // work scheduled later don't hold the wait.
        AppStart.idleUntil {
            work.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED)).get()
                .none { it.state == WorkInfo.State.RUNNING || (it.periodicityInfo == null && it.nextScheduleTimeMillis <= System.currentTimeMillis()) }
        }
    }
}

/** What the start came to: the activities in the order started, and the one on the screen. */
class StartResult(val launcher: String, val path: List<String>, val screen: Activity)

object AppStart {

    /** Runs the main looper until [done], for work that posts back to the main thread. */
    fun idleUntil(done: () -> Boolean) {
        // Checks [done] before every drain and sleeps 10 ms between rounds; after 120 s it fails
        // with "timed out".
        val looper = shadowOf(Looper.getMainLooper())
        val until = System.currentTimeMillis() + 120_000
        while (!done()) {
            looper.idle()
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(10)
        }
        // A final drain for what was posted as [done] became true.
        looper.idle()
    }

    /**
     * The start as build/start.sh runs it: the app's own login when the options name a user, the launcher and
     * its routing, then the syncs that the app requested, run as the sync framework runs them.
     */
    fun run(context: Context, options: StartOptions): StartResult {
        // A non-null error from logIn ends the start with it; without both user and password no
        // login is tried.
        if (options.user != null && options.password != null) logIn(options.user, options.password)?.let { error("log-in failed: $it") }
        val result = launch(context, options.hops)
        // Settles after the launch, so syncs requested by the started screens are run as well.
        SyncHost.settle(context)
        return result
    }

    /** The app's own login call (OAuthRepository.fetchToken): null when a token was stored, else the error. */
    fun logIn(user: String, password: String): String? {
        // Taken from Koin, so VeroApp.onCreate must have started Koin before this call.
        val repo = GlobalContext.get().get<OAuthRepository>()
        val outcome = AtomicReference<Result<String?>>()
        // Runs on its own thread so the main looper can keep running here for what the call posts
        // back; runCatching carries a thrown exception over.
        thread(name = "start-login") { outcome.set(runCatching { runBlocking { repo.fetchToken(user, password) } }) }
        idleUntil { outcome.get() != null }
        // getOrThrow rethrows an exception from fetchToken on the calling thread.
        val error = outcome.get().getOrThrow()
        // Only a successful login sets the flag; a failure leaves it as it was.
        if (error == null) Prefs.loginVerified = true
        return error
    }

    /** The launcher intent of the app, resolved through the manifest as the home screen resolves it. */
    fun launcherIntent(context: Context): Intent {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val found = context.packageManager.queryIntentActivities(main, 0)
        // Fails with the found names when there is not exactly one launcher activity.
        check(found.size == 1) { "launcher activities in the manifest: ${found.map { it.activityInfo.name }}" }
        // The flags a home screen adds when it starts an app.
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
        // Each round builds one activity; after [hops] hand-overs without a settled screen the
        // start fails with the path taken.
        repeat(hops) {
            val component = checkNotNull(intent.resolveActivity(context.packageManager)) { "no activity for $intent" }
            path += component.className
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            // A copy of the intent with the resolved component, so the intent kept for the result
            // stays unchanged.
            val controller: ActivityController<Activity> = Robolectric.buildActivity(type, Intent(intent).setComponent(component))
            // Created only, then drained, so work posted in onCreate has run before isFinishing is
            // read.
            controller.create()
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            // An activity that finished during creation is not started, resumed or made visible.
            if (!activity.isFinishing) {
                controller.start().postCreate(null).resume().visible()
                shadowOf(Looper.getMainLooper()).idle()
            }
            val next = shadowOf(activity).nextStartedActivity
            // A hand-over only when the started intent resolves to this package; no intent or one
            // for another app ends the walk here.
            val inApp = next?.resolveActivity(context.packageManager)?.packageName == context.packageName
            if (next == null || !inApp) {
                // Finishing without a hand-over leaves no screen of the app, so that fails.
                check(!activity.isFinishing) { "${component.className} finished and started no screen of the app" }
                // Example: launcher, then a login screen, then the list that starts nothing gives
                // a path of three names with the list as screen.
                return StartResult(launcher.component!!.className, path, activity)
            }
            previous = activity
            intent = next
        }
        error("no screen after $hops activities: $path (last: $previous)")
    }

    /** The texts on the screen: visible text views and buttons, empty fields' hints, toolbar menu titles. */
    fun visibleTexts(activity: Activity): List<String> {
        // Depth first from the decor view; a hidden view hides its whole subtree. EditText is
        // checked before TextView because it is one, so it gives its text, or its hint when the
        // text is blank; all texts are trimmed and menu titles get the prefix "[menu] ".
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
            // A Toolbar's child views are walked as well as its menu titles.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Presses [view] as a user does: only where the screen shows the whole of it, after the next frame is laid out. */
    fun press(view: View) {
        // Drains first so a pending layout pass has run before the visible area is measured.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = Rect()
        assertTrue("$shown of ${view.width}x${view.height}",
            view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height)
        view.performClick()
    }

    /** The screen as a PNG: the decor view drawn into a bitmap of its laid-out size. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // A layout pass first: views added after the last frame (pager pages, async results) are laid out.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY)
        )
        // Lays out at the same bounds, placing views added since the last frame.
        root.layout(root.left, root.top, root.right, root.bottom)
        // At least 1x1, because createBitmap throws for a zero width or height, as for a view
        // never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates missing parent directories; the file itself is overwritten.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
