package de.velnenia.scaffolding.app.utilities.analytics

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.postLoggingEvent
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.utilities.extensions.logEvent
import de.velnenia.scaffolding.app.utilities.extensions.logScreen

import com.github.kittinunf.fuel.core.isSuccessful

import timber.log.Timber

/**
 * The app's front to analytics: events and screens go to Firebase analytics, events also to the
 * logging endpoint under the device's FCM token; exceptions are written to the log.
 */
object Analytics {

    private val firebase: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(VeroApp.context) }

    /** The device's FCM registration token. */
    val fcmToken: Task<String>
        get() = FirebaseMessaging.getInstance().token

    fun onAppStart() {
        firebase.setAnalyticsCollectionEnabled(true)
    }

    /** Called when a sync starts: the user's keys are attached to the analytics data. */
    fun setKeys() {
        firebase.setUserId(Prefs.pnr.toString())
        firebase.setUserProperty("principal", Prefs.principal)
    }

    fun onLogout() {
        firebase.setUserId(null)
        firebase.resetAnalyticsData()
    }

    fun logEvent(event: AnalyticsEvent, principal: String? = null) {
        firebase.logEvent(event)
        fcmToken.addOnSuccessListener { token -> postLoggingEvent(token, event, principal) }
    }

    fun logScreen(activity: MainActivity) {
        firebase.logScreen(activity)
    }

    fun logScreen(activity: FullscreenDialogActivity) {
        firebase.logScreen(activity)
    }

    /** Sent once per install: the flag is only set when the server accepted the event. */
    fun sendFirstOpenEvent() {
        if (Prefs.hasSentFirstOpenEvent) return
        fcmToken.addOnSuccessListener { token ->
            postLoggingEvent(token, AnalyticsEvent.FirstOpen) { response ->
                if (response.isSuccessful) Prefs.hasSentFirstOpenEvent = true
            }
        }
    }

    fun reportException(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun reportException(message: String) {
        Timber.e(message)
    }
}
