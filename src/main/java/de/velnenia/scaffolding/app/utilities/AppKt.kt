/*
 * Gathers device and build details, checks free internal storage, plays alert tones and performs
 * the logout reset. resetAppSettingsAndDatabase runs in a fixed order: analytics logout, clearing
 * preferences, a Realm wipe on the main thread that keeps principal entries, a Room wipe on the IO
 * dispatcher, and finally clearing every StatefulInterceptor on the shared HTTP client.
 */
package de.velnenia.scaffolding.app.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager

import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.AppDatabase
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.scaffolds.DOSDatabase
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

const val MinimumFreeSpaceRequiredMb = 100

@Suppress("DEPRECATION")
private fun describeScreenSize(manager: WindowManager): String {
    val metrics = DisplayMetrics()
    // getMetrics fills the empty DisplayMetrics with the default display's pixel sizes, giving for
    // example "Screen size: 1080x2340px".
    manager.defaultDisplay.getMetrics(metrics)
    return "Screen size: ${metrics.widthPixels}x${metrics.heightPixels}px"
}

fun availableInternalStorageInMb(): Long {
    val stat = StatFs(Environment.getDataDirectory().path)
    // Free bytes are block size times available blocks; for example 4096 × 262144 = 1073741824
    // bytes, and dividing by 1048576 (1024 × 1024) gives 1024, with integer division dropping any
    // remainder.
    val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
    return bytesAvailable / 1048576
}

private fun resetInterceptors() {
    // Only interceptors that implement StatefulInterceptor, such as AuthInterceptor, are reset;
    // all others on the client are left as they are.
    VeroApp.httpClient.interceptors
        .filterIsInstance<StatefulInterceptor>()
        .forEach { it.resetState() }
}

private val sharedToneGenerator by lazy { ToneGenerator(AudioManager.STREAM_RING, 100) }
private val repeatingToneGenerator by lazy { ToneGenerator(AudioManager.STREAM_RING, 100) }

fun beep(duration: Long) {
    // One ToneGenerator at volume 100 on the ring stream is shared by all calls; beepRepeating has
    // its own, so a short beep does not cut off a running alert.
    val toneGen1 = sharedToneGenerator
    toneGen1.startTone(44, duration.toInt())
}

fun beepRepeating(duration: Long) {
    val toneGen1 = repeatingToneGenerator
    toneGen1.startTone(55, duration.toInt())
}

// Clears the whole Realm, then writes the principal entries back so they survive the wipe.
private suspend fun wipeRealm() = withContext(Dispatchers.Main) {
    // use closes this Realm only after the suspended transaction below has finished. The principal
    // entries are read first so they can be written back after deleteAll.
    Realm.getDefaultInstance().use { realm ->

        val items = realm
            .where(PrincipalEntry::class.java)
            .awaitAll()

        // Suspends until the async transaction reports back; a failure is rethrown to the caller,
        // so resetAppSettingsAndDatabase stops before the Room wipe and the interceptor reset.
        suspendCancellableCoroutine<Unit> { continuation ->
            realm.executeTransactionAsync(
                Realm.Transaction {
                    it.deleteAll()
                    // This must come after deleteAll; if it ran first, the kept entries would be
                    // deleted too.
                    it.insertOrUpdate(items)
                },
                { continuation.resume(Unit) },
                { throwable -> continuation.resumeWithException(throwable) }
            )
        }
    }
}

/**
 * Both Room databases are opened with the application context and cleared on the IO dispatcher,
 * off the main thread.
 */
private suspend fun wipeRoom(context: Context) = withContext(Dispatchers.IO) {
    DOSDatabase.getDatabase(context.applicationContext).dosDao().wipe()
    AppDatabase.getDatabase(context.applicationContext).clearAllTables()
}

fun deviceLanguage(): String {
    return Locale.getDefault().language
}

@Suppress("DEPRECATION")
@SuppressLint("HardwareIds")
fun fetchDeviceInfo(wm: WindowManager, ctx: Context): String {
    val screenSizeAsStr = describeScreenSize(wm)

    val splitViewEnabled = isSplitViewEnabledInPrefs(ctx)
    // The lines appear in this fixed order, each ending with a newline except the final
    // screen-size entry.
    val builder = StringBuilder()
        .appendLine("Package Name: ${BuildConfig.APPLICATION_ID}")
        .appendLine("VersionCode: ${BuildConfig.VERSION_CODE}")
        .appendLine("VersionName: ${BuildConfig.VERSION_NAME}")
        .appendLine("Realm: 226")
        .appendLine()
        .appendLine("Git Branch: ${BuildConfig.GitBranch}")
        .appendLine("Git Commit ID: ${BuildConfig.GitHeadId}")
        .appendLine("Build date: ${BuildConfig.BUILD_DATE}")
        .appendLine()
        .appendLine("Principal: ${Prefs.principal}")
        .appendLine("Pnr: ${Prefs.pnr}")
        .appendLine("API URL: ${Prefs.externalUrl}")
        .appendLine("SplitView: $splitViewEnabled")
        .appendLine("Android API: ${Build.VERSION.SDK_INT}")
        .append(screenSizeAsStr)

    return builder.toString()
}

@SuppressLint("HardwareIds")
fun Context.getDeviceIdentifier(): String {
    return Settings.Secure.getString(
        contentResolver,
        Settings.Secure.ANDROID_ID
    )
}

/**
 * Each step waits for the previous one to finish, and the wipe helpers switch to their own
 * dispatchers.
 */
suspend fun resetAppSettingsAndDatabase(context: Context) {
    Analytics.onLogout()
    Prefs.clearForLogout()
    wipeRealm()
    wipeRoom(context)
    resetInterceptors()
}

/**
 * The Maps API key the app declares in its manifest (meta-data com.google.android.geo.API_KEY);
 * null when none is declared.
 */
fun Context.getGoogleMapsApiKey(): String? =
    packageManager.getApplicationInfo(packageName, android.content.pm.PackageManager.GET_META_DATA)
        .metaData?.getString("com.google.android.geo.API_KEY")
