/*
 * Sets up the whole app process when it starts, and holds process-wide singletons in the companion
 * object so any class can reach them statically. onCreate runs the setup in a fixed order: the
 * application context, Koin, crash handling, notification channels, Firebase, location, preference
 * migration, Realm, API settings, Picasso, the Google location client, Places and the sync
 * schedule, then an optional booked-in notification. Most companion values are lazy or
 * Koin-injected and read the lateinit context on first access, so they work only after onCreate
 * has assigned context and started Koin. The class also observes the process lifecycle, so each
 * return to the foreground can start a sync.
 */
package de.velnenia.scaffolding.app

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.multidex.MultiDexApplication
import androidx.work.WorkManager

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.github.tamir7.contacts.Contacts
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.AppDatabase
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.features.oath.OAuthRepository
import de.velnenia.scaffolding.app.location.LocationManager
import de.velnenia.scaffolding.app.oidc.OpenIdConnectManager
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.PrefsMigrationManager
import de.velnenia.scaffolding.app.prefs.isGpsEnabledInPrefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.app.sync.AccountCreator
import de.velnenia.scaffolding.app.sync.BookedNotificationHelper
import de.velnenia.scaffolding.app.ui.customerror.OwnCustomCrashActivity
import de.velnenia.scaffolding.app.ui.hoursoverview.model.fetchLatestTimeEventAwait
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.fetchBookableForMostRecentEvent
import de.velnenia.scaffolding.app.utilities.AuthInterceptor
import de.velnenia.scaffolding.app.utilities.CacheInterceptor
import de.velnenia.scaffolding.app.utilities.CustomAuthenticator
import de.velnenia.scaffolding.app.utilities.DateHelper
import de.velnenia.scaffolding.app.utilities.ExpiresInInterceptor
import de.velnenia.scaffolding.app.utilities.HeaderInterceptor
import de.velnenia.scaffolding.app.utilities.NetworkManager
import de.velnenia.scaffolding.app.utilities.OAuthAuthenticator
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.PicassoVideoFrameRequestHandler
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.buildCustomHttpClient
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast
import de.velnenia.scaffolding.app.utilities.getFileDownloadDirectoryForSharing
import de.velnenia.scaffolding.app.utilities.googleMapsApiKey
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.syncPermissionsOnNewAppVersion
import de.velnenia.scaffolding.app.workers.WoStatusDao

import io.realm.Realm

import net.danlew.android.joda.JodaTimeAndroid

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

import okhttp3.OkHttpClient

import org.jetbrains.anko.notificationManager
import org.jetbrains.anko.runOnUiThread
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.java.KoinJavaComponent.inject

import timber.log.Timber

/**
 * Implements OnConnectionFailedListener so it can be passed to the GoogleApiClient builder,
 * LifecycleObserver so ProcessLifecycleOwner calls onAppForeground, and KoinComponent so onCreate
 * can call get<Realm>().
 */
open class VeroApp : MultiDexApplication(), GoogleApiClient.OnConnectionFailedListener, LifecycleObserver, KoinComponent {

    /**
     * Static state shared across the process; lazy members are built once, on first read, and then
     * reused for the life of the process.
     */
    companion object {

        /**
         * Channel IDs are kept by Android 8+ together with the user's settings for each channel,
         * so renaming an ID creates a new channel rather than changing the existing one.
         */
        const val NotificationChannel = "notificationChannel"
        const val NotificationChannelPhoto = "notificationChannelPhoto"
        const val NotificationChannelPhotoComment = "notificationChannelPhotoComment"
        const val NotificationChannelProjectComment = "notificationChannelProjectComment"
        const val NotificationChannelMarketing = "notificationChannelMarketing"
        const val NotificationChannelWorkingOrder = "notificationChannelWorkingOrder"
        const val NotificationChannelChatRoom = "notificationChannelChatRoom"
        const val NotificationChannelChecklist = "notificationChannelChecklist"
        const val ChatNotificationChannelGroup = "chatNotificationChannelGroup"

        /**
         * Notification IDs; posting with an ID that is already shown replaces that notification,
         * so each kind has its own number.
         */
        const val NotificationGeneric = 0
        const val NotificationBookedIn = 2
        const val NotificationTrackingDriving = 4

        const val NotificationUpdateAvailable = 8

        const val NotificationUploadingPhotos = 16
        const val NotificationNewFileUploaded = 17
        const val NotificationNewComment = 18
        const val NotificationNewCommentProject = 19
        const val NotificationBleSmartPseService = 20
        const val NotificationNewWorkingOrder = 21
        const val NotificationDocumentationPhotoUpload = 22
        const val NotificationBleDiscoveryService = 23
        const val NotificationNewCommentChatRoom = 24
        const val NotificationNewChecklist = 25
        const val NotificationNewChatRoom = 26
        const val NotificationBleTimeTrackingService = 27

        /**
         * Set when a sync is started because the app came to the foreground.
         */
        var shouldShowSyncDialog = false

        private fun noOp() {}

        /**
         * Reading this before onCreate assigns context throws, because context is lateinit.
         */
        val prefs: SharedPreferences by lazy {
            context.getSharedPreferences(
                "de.scaffolding.app.User",
                Context.MODE_PRIVATE
            )!!
        }

        /**
         * Resolved through Koin on first access, so it needs startKoin in onCreate to have run.
         */
        val workManager: WorkManager by inject(WorkManager::class.java)

        @SuppressLint("StaticFieldLeak")
        lateinit var location: LocationManager

        /**
         * Set to applicationContext in onCreate; every lazy member that uses it depends on that
         * assignment.
         */
        lateinit var context: Context

        val networkManager: NetworkManager by inject(NetworkManager::class.java)

        lateinit var googleApiClient: GoogleApiClient

        val notificationManager: NotificationManagerCompat by inject(NotificationManagerCompat::class.java)

        /**
         * At most BuildConfig.WORKER_PERMITS coroutines can hold a permit of this semaphore at the
         * same time.
         */
        val workerSem: Semaphore by lazy { Semaphore(BuildConfig.WORKER_PERMITS) }

        val woStatusDao: WoStatusDao by lazy {
            AppDatabase.getDatabase(context).woStatusDao()
        }

        private val scope: CoroutineScope = MainScope()

        val contentResolver: ContentResolver by lazy { context.contentResolver }

        private suspend fun addPrincipalIfNotExisting(
            principal: String,
            url: String,
            realm: Realm
        ) {
            val foundPrincipal = realm.where(PrincipalEntry::class.java)
                .equalTo("principal", principal)
                .equalTo("externalUrl", url)
                .isNull("apiType")
                .awaitFirst()

            if (foundPrincipal != null) return

            PrincipalEntry().apply {
                this.principal = principal
                this.externalUrl = url
            }.insertOrUpdateAwait(realm)
        }

        /**
         * A separate preferences file from prefs, with its own keys.
         */
        val principalPrefs: SharedPreferences by lazy {
            context.getSharedPreferences(
                "de.scaffolding.app.Principal",
                Context.MODE_PRIVATE
            )!!
        }

        /**
         * Mutable process-wide value that starts as FromCamera and stays that way until something
         * assigns it.
         */
        var photoOrigin: PhotoEntry.Origin = PhotoEntry.Origin.FromCamera

        val cacheDir: File by lazy { context.getFileDownloadDirectoryForSharing() }

        private val oidcManager: OpenIdConnectManager by inject(OpenIdConnectManager::class.java)

        private val oauthRepository: OAuthRepository by inject(OAuthRepository::class.java)

        /**
         * Each interceptor is created once; expiresInInterceptor wraps this same authInterceptor
         * instance, so both work on shared state.
         */
        val authInterceptor: AuthInterceptor by lazy { AuthInterceptor() }
        val headerInterceptor: HeaderInterceptor by lazy { HeaderInterceptor() }
        val cacheInterceptor: CacheInterceptor by lazy { CacheInterceptor(context) }
        val expiresInInterceptor: ExpiresInInterceptor by lazy {
            ExpiresInInterceptor(
                authInterceptor
            )
        }

        private fun createAuthenticator(): CustomAuthenticator =
            OAuthAuthenticator(oauthRepository, context)


        /**
         * Built once from the Koin-injected OAuthRepository, so first access needs Koin to be
         * running.
         */
        val authenticator: CustomAuthenticator by lazy { createAuthenticator() }

        /**
         * One client for the process, built from the interceptors and authenticator above;
         * initPicasso hands it to Picasso, so image downloads go through the same auth and cache
         * handling as API calls.
         */
        val httpClient: OkHttpClient by lazy {
            OkHttpClient().buildCustomHttpClient(
                authInterceptor,
                headerInterceptor,
                cacheInterceptor,
                expiresInInterceptor,
                authenticator
            )
        }

        /**
         * Returns null when GPS is disabled in prefs or when the client is not connected yet,
         * which it logs; googleApiClient must already be set by setupGoogleApiClient, or this
         * throws.
         */
        @SuppressLint("MissingPermission")
        fun getLastLocation(): Location? {
            if (isGpsEnabledInPrefs(context)) {
                if (googleApiClient.isConnected) {
                    return LocationServices.FusedLocationApi.getLastLocation(googleApiClient)
                } else {
                    Timber.tag(Companion::class.java.simpleName).e("Google API client is not connected?")
                }
            }

            return null
        }
        val lastLocation: Location? @JvmName("lastLocation") get() = getLastLocation()

        fun sendLocalBroadcast(intent: Intent) {
            context.sendLocalBroadcast(intent)
        }

        /**
         * addPeriodicSync takes seconds, so a 30-minute interval becomes 1800; the 60L makes the
         * product a Long.
         */
        private fun schedulePeriodicSync(app: VeroApp, minutes: Int) {
            /**
             * syncAccount: An existing account or an account that can be created on demand.
             * The sync adapter authority: Request from an adapter for a particular content provider ("calendar").
             * Periodic sync extras: empty bundle
             */
            val existingAccount = AccountCreator.getSyncAccount(app)
            // The periodic sync is identified by account, authority and extras, so the empty
            // Bundle here must match the one removePeriodicSync passes.
            ContentResolver.addPeriodicSync(
                existingAccount,
                AccountCreator.AUTHORITY,
                Bundle(),
                minutes * 60L
            )
        }

        /**
         * Gives up without notifying when login is not verified or no time event is stored;
         * otherwise it shows the booked-in notification for the bookable of the latest event, if
         * there is one.
         */
        @SuppressLint("BinaryOperationInTimber")
        private suspend fun showBookedInNotification(application: VeroApp) {
            if (!Prefs.loginVerified) return

            val event = fetchLatestTimeEventAwait()
            if (event == null) {
                Timber.e("Working order not in database for $event! Can't display booked in notification!")
                return
            }
            fetchBookableForMostRecentEvent()?.let {
                BookedNotificationHelper.displayBookedIn(
                    application,
                    it
                )
            }
        }

        /**
         * Channels exist only from Android 8 (API 26); on older versions notifications are posted
         * without them.
         */
        private fun createNotificationChannels(app: VeroApp) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createDefaultNotificationChannel(app)
                createFeatureNotificationChannels(app)
            }
        }

        /**
         * The chat group is created first because every channel created below names it as its
         * group.
         */
        @TargetApi(Build.VERSION_CODES.O)
        private fun createFeatureNotificationChannels(application: VeroApp) {
            application.createChatNotificationChannelGroup()
            application.createNotificationChannel(NotificationChannelPhoto, R.string.notificationNewPhoto)
            application.createNotificationChannel(NotificationChannelPhotoComment, R.string.notificationPhotoComment)
            application.createNotificationChannel(NotificationChannelProjectComment, R.string.notificationProjectComment)
            application.createNotificationChannel(NotificationChannelMarketing, R.string.notificationMarketing)
            application.createNotificationChannel(NotificationChannelWorkingOrder, R.string.notificationWOCreated)
            application.createNotificationChannel(NotificationChannelChatRoom, R.string.notificationChatRoomComment)
            application.createNotificationChannel(NotificationChannelChecklist, R.string.notificationNewChecklistTitle)
        }

        /**
         * Every channel made here uses high importance, enables lights and joins
         * ChatNotificationChannelGroup; creating an existing ID again does not reset what the user
         * has changed for that channel.
         */
        private fun VeroApp.createNotificationChannel(channel: String, stringRes: Int) {
            val name = s(stringRes)

            val mChannel = NotificationChannel(
                channel,
                name,
                NotificationManager.IMPORTANCE_HIGH
            )

            // Configure the notification channel.
            mChannel.enableLights(true)
            mChannel.group = ChatNotificationChannelGroup

            this.notificationManager.createNotificationChannel(mChannel)
        }

        private fun VeroApp.createChatNotificationChannelGroup() {
            val name = s(R.string.notificationGroupChat)
            val mChannelGroup = NotificationChannelGroup(ChatNotificationChannelGroup, name)

            this.notificationManager.createNotificationChannelGroup(mChannelGroup)
        }

        /**
         * The general channel uses default importance and is not put in a group.
         */
        private fun createDefaultNotificationChannel(app: VeroApp) {
            val name = s(R.string.notificationChannel)

            // Create the channel object with the unique ID NotificationChannel
            val mChannel = NotificationChannel(
                NotificationChannel,
                name,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            // Configure the notification channel.
            mChannel.enableLights(true)

            app.notificationManager.createNotificationChannel(mChannel)
        }

        /**
         * Must pass the same account, authority and empty extras used when scheduling, or nothing
         * matches and nothing is removed.
         */
        private fun removePeriodicSync(application: VeroApp) {
            /**
             * syncAccount: An existing account or an account that can be created on demand.
             * The sync adapter authority: Request from an adapter for a particular content provider ("calendar").
             * Periodic sync extras: empty bundle
             */
            val existingAccount = AccountCreator.getSyncAccount(application)
            ContentResolver.removePeriodicSync(existingAccount, AccountCreator.AUTHORITY, Bundle())
        }

        private fun initApiSettings() = updateApiSettings()

        /**
         * Connecting is asynchronous, so getLastLocation returns null until the connection
         * completes; if it fails, this app's onConnectionFailed shows a toast.
         */
        private fun setupGoogleApiClient(application: VeroApp) {
            googleApiClient = GoogleApiClient.Builder(application)
                .addOnConnectionFailedListener(application)
                .addApi(LocationServices.API)
                .build()

            application.runOnUiThread {
                try {
                    googleApiClient.connect()
                } catch (e: Exception) {
                    Timber.tag(Context::class.java.simpleName)
                        .e("Error connecting to the Google API: ${e.message}")
                }
            }
        }

        private fun setupLocation(application: VeroApp) {
            location = LocationManager(application)
        }

        /**
         * Manual and Automatic intervals both drop any periodic sync; only Delayed schedules one,
         * using its intervalMinutes.
         */
        private fun configureSync(application: VeroApp) {
            when (val syncInterval = Prefs.syncInterval) {
                is Prefs.Companion.SyncInterval.Manual, is Prefs.Companion.SyncInterval.Automatic -> removePeriodicSync(
                    application
                )
                is Prefs.Companion.SyncInterval.Delayed -> schedulePeriodicSync(
                    application,
                    syncInterval.intervalMinutes
                )
            }
        }

        /**
         * A sync at process start needs both a verified login and automatic sync turned on in
         * prefs.
         */
        private fun syncIfEnabled(application: VeroApp) {
            if (Prefs.loginVerified && Prefs.shouldSyncAutomatically) {
                application.sync()
            }
        }
    }

    /**
     * After a crash the library shows OwnCustomCrashActivity, and restarting the app opens
     * WorkingOrderListActivity.
     */
    private fun setupCrashReporting() {
        CaocConfig.Builder.create().enabled(true).minTimeBetweenCrashesMs(10)
            .restartActivity(WorkingOrderListActivity::class.java)
            .errorActivity(OwnCustomCrashActivity::class.java)
            .apply()
    }

    private fun initPlaces() = Places.initialize(applicationContext, googleMapsApiKey)

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    /**
     * Picasso allows the singleton to be set only once, before anything gets the default instance,
     * so this must run before any image loads.
     */
    private fun initPicasso() = Picasso.setSingletonInstance(
        Picasso.Builder(applicationContext)
            .downloader(OkHttp3Downloader(httpClient))
            .addRequestHandler(PicassoVideoFrameRequestHandler())
            .indicatorsEnabled(false)
            .build()
    )

    /**
     * Migrates the user's preferences to the new prefs implementation
     * (see [de.velnenia.scaffolding.app.prefs.Prefs]).
     */
    private fun migratePrefs() {
        PrefsMigrationManager.migrateUserPrefs(this)
    }

    private fun noOpInit() {}

    /**
     * ON_START of the process lifecycle fires when the first activity becomes visible, including
     * after the app was in the background; unlike syncIfEnabled, this does not check
     * Prefs.loginVerified.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        if (Prefs.shouldSyncAutomatically) {
            shouldShowSyncDialog = true
            sync()
        }
    }

    /**
     * Reports a failed Google API connection to the user as a short toast that includes the error
     * text.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        val errorToast = Toast.makeText(this, "Error connecting to the Google API: ${result.errorMessage}", Toast.LENGTH_SHORT)
        errorToast.show()
    }

    /**
     * The order matters: context and Koin come before any lazy or injected companion value, Realm
     * before the API settings, and channels before any notification is posted.
     */
    override fun onCreate() {
        super.onCreate()

        // Sets up lifecycle observer to (reenable) sync on app start.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Must come first; prefs, the interceptors, the DAO and getLastLocation all read this
        // context.
        context = applicationContext

        // Has to run before anything reads an injected member such as workManager, networkManager
        // or the authenticator behind httpClient.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@VeroApp)
            workManagerFactory()
            modules(AppModules.modules)
        }

        setupCrashReporting()

        noOpInit()

        AndroidThreeTen.init(this)
        DateHelper.createWordBased()

        // Done early so the booked-in notification at the end of onCreate already has a channel to
        // post to.
        createNotificationChannels(this)

        initFirebase()

        Analytics.onAppStart()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // location is lateinit, so it must be set here before anything reads it.
        setupLocation(this)

        migratePrefs()

        // The API settings read the stored token, so the default Realm (Realm.init and its
        // migration, RealmDatabase.module) is opened first.
        get<Realm>()

        initApiSettings()

        initPicasso()

        setupGoogleApiClient(this)

        initPlaces()

        JodaTimeAndroid.init(this)

        // Applied on every start, so a changed sync interval in prefs takes effect the next time
        // the process starts.
        configureSync(this)

        noOp()

        // Clears values left over from the previous process so a new session does not see a stale
        // upload or stale scanned members.
        Prefs.currentUploadingPicture = null

        Prefs.scannedInMembersForAuthentication = listOf()

        syncIfEnabled(this)

        syncPermissionsOnNewAppVersion()

        Contacts.initialize(this)

        Analytics.sendFirstOpenEvent()

        // Runs in the process lifecycle scope on the main thread, so the database lookups suspend
        // instead of blocking onCreate.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            showBookedInNotification(this@VeroApp)
        }
    }
}
