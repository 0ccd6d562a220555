package de.velnenia.scaffolding.app.utilities

import de.velnenia.scaffolding.app.VeroApp
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/*
* Authenticator that refreshes tokens at most once per request and avoids refreshing again when
* a parallel request already updated the access token.
* */
interface CustomAuthenticator : Authenticator {
    suspend fun accessToken(): String?

    /**
     * Performs the refresh of tokens based on the provided [response]. Called when the token
     * needed for a request is no longer valid. If the tokens cannot be refreshed, this method
     * throws or returns null.
     *
     * @return the refreshed tokens, the access token first
     * @param response The [Response] that contained the invalid accessToken
     */
    suspend fun refreshTokens(response: Response): Pair<String, String>?

    /**
     * To be called in case the tokens have become invalid and we should thus not try anything else.
     * Receives the request whose tokens could not be refreshed.
     */
    fun onRefreshFailed(request: Request)

    override fun authenticate(route: Route?, response: Response): Request? {
        // Read before taking the lock, so a change seen inside the lock means another thread
        // refreshed while this one waited.
        val currentAccessToken = runBlocking { accessToken() }
        val responseCount = responseCount(response)
        // The header holds the number of earlier retries; a request already retried more than once
        // is given up, returning null so OkHttp delivers the 401.
        if (responseCount > 1) return null

        // Serialises refreshes across threads, so parallel 401s trigger at most one refresh while
        // the others reuse the new token.
        synchronized(this) {
            val newAccessToken = runBlocking { accessToken() }

            // request did not contain an access token
            if (response.request.header("Authorization") == null) return null

            val interceptorAccessToken = VeroApp.authInterceptor.getAccessToken()

            // ensure there has not been a token update while locking this method
            // we also only refresh tokens in case there are authenticated requests (else they won't have a token)
            if (newAccessToken != currentAccessToken && newAccessToken != null && interceptorAccessToken != null) {
                // token updated by parallel request, use current access token and don't refresh token
                return buildRetryRequest(response, interceptorAccessToken, responseCount)
            }

            // Null when refreshTokens throws or returns null; onRefreshFailed has already been called by then.
            val newTokens = refreshCredentials(response) ?: return null

            // retry request with refreshed token
            return buildRetryRequest(response, newTokens.first, responseCount)
        }
    }

    private fun responseCount(response: Response): Int {
        // A non-numeric header value makes toInt throw.
        return response.request.header(HEADER_RETRY_COUNT)?.toInt() ?: 0
    }

    private fun buildRetryRequest(response: Response, accessToken: String, responseCount: Int): Request {
        return response.request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            // used to prevent infinite loop
            .header(HEADER_RETRY_COUNT, (responseCount + 1).toString())
            .build()
    }

    private fun refreshCredentials(response: Response): Pair<String, String>? {
        // refresh access token
        var refreshed: Pair<String, String>? = null
        try {
            refreshed = runBlocking { refreshTokens(response) }
        } catch (e: Exception) {
            Timber.e(RuntimeException("Failed to refresh tokens", e))
        }
        if (refreshed == null) onRefreshFailed(response.request)
        return refreshed
    }

    companion object {
        @Deprecated("")
        const val HEADER_RETRY_COUNT = "X-OIDC-RETRY-COUNT"
    }

}
