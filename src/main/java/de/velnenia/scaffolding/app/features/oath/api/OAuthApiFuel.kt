/*
 * Logs in and refreshes OAuth tokens over HTTP with Fuel, and stores each token the server returns
 * through OAuthToken. fetchToken posts the user's credentials and returns null on success or an
 * error message otherwise. refreshToken reads the saved token from Realm, posts its refresh value
 * and maps the outcome to a TokenResult. The private helpers build the JSON bodies and turn bad
 * statuses, failed requests and malformed JSON into messages, reporting them to Analytics.
 */
package de.velnenia.scaffolding.app.features.oath.api

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.isClientError
import com.github.kittinunf.fuel.core.isServerError
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject

import com.google.gson.JsonObject

import de.velnenia.scaffolding.app.database.OAuthToken
import de.velnenia.scaffolding.app.database.TokenResult
import de.velnenia.scaffolding.app.database.TokenResult.ClientError
import de.velnenia.scaffolding.app.database.TokenResult.NetworkError
import de.velnenia.scaffolding.app.database.TokenResult.ValidToken
import de.velnenia.scaffolding.app.utilities.addBasicAuthHeader
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.objSafe

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

object OAuthApiFuel : OAuthApi {

    /**
     * Returns null on success because the token is persisted rather than returned, so any non-null
     * value is an error message for the caller.
     */
    override suspend fun fetchToken(username: String, password: String): String? = Fuel
        .post("login")
        .addBasicAuthHeader()
        // Five minute timeouts for the login request
        .timeout(300000)
        .timeoutRead(300000)
        .body(
            buildLoginParams(
                username = username,
                password = password
            )
        )
        .awaitJson()
        .run {
            // The status is checked before the parse result, so an error body that happens to
            // parse as JSON gives a message and is never persisted.
            if (!second.isSuccessful) return third.onError(response = second)
            when (val result = third) {
                is Result.Success -> result.onSuccess()
                is Result.Failure -> result.onFailure()
            }
        }

    override suspend fun refreshToken(): TokenResult {
        // The stored token is read from Realm on the main thread
        val token: OAuthToken = withContext(Dispatchers.Main) {
            // use closes the Realm instance after the read, and a null token returns NoToken
            // without any network call.
            Realm.getDefaultInstance().use { realm -> OAuthToken.fetchTokenAwait(realm) }
        } ?: return ClientError.NoToken

        return Fuel
            .post("login/refresh")
            .body(buildRefreshParams(oauthToken = token))
            .addBasicAuthHeader()
            .awaitJson()
            .run {
                val result = third
                // A non-2xx status and a 2xx with a failed parse both land here, but only a 4xx
                // gives ExpiredToken; a 200 with an unparseable body becomes NetworkError.
                if (!second.isSuccessful || result !is Result.Success) return when {
                    // A rejected refresh means the user has to log in again
                    second.isClientError -> ClientError.ExpiredToken
                    else -> NetworkError
                }
                ValidToken(
                    token = OAuthToken.persistToken(result.value.obj())
                )
            }
    }

    private fun buildLoginParams(
        username: String,
        password: String
    ): JsonObject = jsonObject(
        "grant_type" to "password",
        "username" to username,
        "password" to password
    )

    private fun buildRefreshParams(
        oauthToken: OAuthToken
    ): JsonObject = jsonObject("refresh_token" to oauthToken.refresh)

    /**
     * Handles a non-2xx response: a 503 is reported and its message returned, while a 401 returns
     * its message without a report.
     */
    private suspend fun Result<FuelJson, FuelError>.onError(response: Response): String? {
        val errorMessage = errorMessage(this)
        // Only server errors (5xx) are sent to analytics; the message is returned either way.
        if (response.isServerError) Analytics.reportException(errorMessage)
        return errorMessage
    }

    /**
     * Request or parse failures are always reported, unlike status errors in onError.
     */
    private suspend fun Result.Failure<FuelError>.onFailure(): String? = error.run {
        Analytics.reportException(this)
        errorMessage(this)
    }

    /**
     * Wraps the raw body text in a JSONException, so a 2xx body that is not a JSON object is still
     * reported and described.
     */
    private suspend fun Result.Success<FuelJson>.onJsonError(): String? = JSONException(
        "Malformed JSON: ${value.content}"
    ).run {
        Analytics.reportException(this)
        errorMessage(this)
    }

    /**
     * Anything objSafe yields other than a JSONObject goes to onJsonError.
     */
    private suspend fun Result.Success<FuelJson>.onSuccess() = when (val json =
        value.objSafe()) {
        is JSONObject -> when {
            else -> try {
                OAuthToken.persistToken(json)
                null
            } catch (exception: Exception) {
                // If persisting fails, fetchToken still returns a message even though the server
                // accepted the login.
                Analytics.reportException(exception)
                errorMessage(exception)
            }
        }
        else -> onJsonError()
    }
}
