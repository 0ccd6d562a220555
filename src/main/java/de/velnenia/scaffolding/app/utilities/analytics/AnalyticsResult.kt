package de.velnenia.scaffolding.app.utilities.analytics

/** Outcome of registering the device's FCM token at the server. */
sealed class AnalyticsResult {
    sealed class Success : AnalyticsResult() {
        /** The server accepted the token that was sent. */
        data class Registered(val token: String) : Success()
    }

    object Failure : AnalyticsResult()
}
