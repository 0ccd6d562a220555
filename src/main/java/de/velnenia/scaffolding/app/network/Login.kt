/*
 * Runs the two-step login that follows once a registration token is known. The token is posted to
 * the server with basic auth, and the returned JSON object is persisted as the OAuth token. Only
 * after that is the FCM token uploaded. postLogin is the one non-private entry and calls the
 * private steps in that order. Prefs.loginVerified is set only when both steps succeed.
 */
package de.velnenia.scaffolding.app.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject

import de.velnenia.scaffolding.app.database.OAuthToken
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.addBasicAuthHeader
import de.velnenia.scaffolding.app.utilities.analytics.AnalyticsResult
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage

import timber.log.Timber

internal object Login {

    // ~~~~~~~~~~
    // Sequence: login with token, then post the FCM token
    // ~~~~~~~~~~

    private suspend fun postLoginWithToken(loginToken: String): Boolean {
        val (_, response, result) = Fuel.post("login/token/$loginToken")
            .body(jsonObject())
            .addBasicAuthHeader()
            .awaitJson()

        return when {
            // Both the HTTP status and the JSON parse must succeed, so a 2xx reply with an
            // unparsable body still counts as a failed login.
            response.isSuccessful && result is Result.Success -> {
                // Received valid credentials
                OAuthToken.persistToken(result.get().obj())
                true
            }
            else -> {
                val message = errorMessage(result)
                Timber.d("Login failure: $message")
                false
            }
        }
    }

    private suspend fun postFcmToken(): SemanticResult {
        val result = uploadFcmToken()
        return when (result) {
            is AnalyticsResult.Success -> {
                Prefs.loginVerified = true
                SemanticResult.Success
            }
            else -> SemanticResult.Failure
        }
    }

    suspend fun postLogin(token: String): SemanticResult =
        when {
            // The FCM upload is never tried when the token login fails.
            !postLoginWithToken(token) -> SemanticResult.Failure
            else -> postFcmToken()
        }
}
