package de.velnenia.scaffolding.app.features.oath.api

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.a
import com.github.kittinunf.fuel.core.b
import com.github.kittinunf.fuel.core.d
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

    override suspend fun fetchToken(username: String, password: String): String? = Fuel
        .e("login")
        .addBasicAuthHeader()
        // Five minute timeouts for the login request
        .j(300000)
        .a(300000)
        .body(
            buildLoginParams(
                username = username,
                password = password
            )
        )
        .awaitJson()
        .run {
            // A non-successful response never reaches onSuccess, so no token is persisted; the
            // error text is returned instead.
            if (!second.d()) return third.onError(response = second)
            // A null return from fetchToken means the token was stored; any non-null string is an
            // error message for the caller.
            when (val result = third) {
                is Result.Success -> result.onSuccess()
                is Result.Failure -> result.onFailure()
            }
        }

    override suspend fun refreshToken(): TokenResult {
        // The stored token is read from Realm on the main thread
        val token: OAuthToken = withContext(Dispatchers.Main) {
            // The Realm instance is closed by use once the token is read, whether or not one was
            // found.
            Realm.getDefaultInstance().use { realm -> OAuthToken.fetchTokenAwait(realm) }
        } ?: return ClientError.NoToken

        return Fuel
            .e("login/refresh")
            .body(params = buildRefreshParams(oauthToken = token))
            .addBasicAuthHeader()
            .awaitJson()
            .run {
                val result = third
                // Both a failed status and a failed JSON parse end here, so a garbled body on a
                // good status is reported as NetworkError.
                if (!second.d() || result !is Result.Success) return when {
                    // A rejected refresh means the user has to log in again
                    second.a() -> ClientError.ExpiredToken
                    else -> NetworkError
                }
                // The refreshed token replaces the stored one and the persisted copy is what the
                // caller receives.
                ValidToken(
                    oauthToken = OAuthToken.persistToken(result.c().c())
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

    /**
     * Only the refresh token is sent; the basic auth header identifies the client.
     */
    private fun buildRefreshParams(
        oauthToken: OAuthToken
    ): JsonObject = jsonObject("refresh_token" to oauthToken.refresh)

    private suspend fun Result<FuelJson, FuelError>.onError(response: Response): String? {
        val errorMessage = errorMessage()
        // Only responses matching b() are sent to analytics; the message is returned either way.
        if (response.b()) Analytics.reportException(errorMessage)
        return errorMessage
    }

    private suspend fun Result.Failure<FuelError>.onFailure(): String? = e().run {
        Analytics.reportException(this)
        errorMessage(this)
    }

    private suspend fun Result.Success<FuelJson>.onJsonError(): String? = JSONException(
        "Malformed JSON: ${c().b()}"
    ).run {
        Analytics.reportException(this)
        errorMessage(this)
    }

    /**
     * A body that is not a JSON object is reported as malformed rather than persisted.
     */
    private suspend fun Result.Success<FuelJson>.onSuccess() = when (val json =
        c().objSafe()) {
        is JSONObject -> when {
            else -> try {
                // Any exception while storing the token is turned into an error message so
                // fetchToken does not throw.
                OAuthToken.persistToken(json)
                null
            } catch (exception: Exception) {
                Analytics.reportException(exception)
                errorMessage(exception)
            }
        }
        else -> onJsonError()
    }
}
