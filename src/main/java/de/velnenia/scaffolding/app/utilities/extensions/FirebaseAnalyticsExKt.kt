/*
 * Sends Firebase Analytics events: an action event with no parameters, or an open_screen event for
 * the current state of either activity type. A screen event carries the state's class simple name
 * and its toString() text.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.utilities.analytics.AnalyticsEvent

/**
 * The text is cut into chunks of at most 99 characters under keys bb_extra_0, bb_extra_1 and so
 * on; for example, 250 characters gives three extras of 99, 99 and 52 characters.
 */
private fun FirebaseAnalytics.logOpenScreen(screenName: String, text: String) {
    logEvent(
        "open_screen",
        bundleOf(*(listOf(
                FirebaseAnalytics.Param.SCREEN_NAME to screenName) +
                text.chunked(99)
                    .withIndex()
                    .map { "bb_extra_${it.index}" to it.value }).toTypedArray())
    )
}

fun FirebaseAnalytics.logEvent(event: AnalyticsEvent) {
    logEvent(event.actionVariant, bundleOf())
}

fun FirebaseAnalytics.logScreen(activity: MainActivity) {
    logOpenScreen(activity.state::class.java.simpleName, activity.state.toString())
}

fun FirebaseAnalytics.logScreen(activity: FullscreenDialogActivity) {
    logOpenScreen(activity.state::class.java.simpleName, activity.state.toString())
}
