/*
 * Keeps an optional OAuth token in memory and adds it to outgoing requests as a Bearer
 * Authorization header. updateToken sets the token. resetState clears it, and resetInterceptors
 * calls it at logout, so later requests go out without credentials.
 */
package de.velnenia.scaffolding.app.utilities

import okhttp3.Request
import okhttp3.Response
import okhttp3.Headers
import okhttp3.Interceptor

import de.velnenia.scaffolding.app.database.OAuthToken

import timber.log.Timber

class AuthInterceptor : StatefulInterceptor {

    ///////////////////////////////////////////////////////////////////////////
    // Properties
    ///////////////////////////////////////////////////////////////////////////

    private var token: OAuthToken? = null

    ///////////////////////////////////////////////////////////////////////////
    // State
    ///////////////////////////////////////////////////////////////////////////

    fun getAccessToken(): String? {
        return token?.access
    }

    fun updateToken(newToken: OAuthToken?) {
        token = newToken
    }

    override fun resetState() {
        updateToken(null)
    }

    private fun injectAuthHeader(
        headers: Headers,
        requestBuilder: Request.Builder,
        token: OAuthToken
    ) {
        // A request that already has an Authorization header keeps it unchanged.
        if (headers["Authorization"] != null) return

        Timber.i("Injecting auth header")
        requestBuilder.header("Authorization", "Bearer ${token.access}")
    }

    ///////////////////////////////////////////////////////////////////////////
    // Interceptor
    ///////////////////////////////////////////////////////////////////////////

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestHeaders = chain.request().headers
        val requestBuilder = chain.request().newBuilder()

        // With no token stored, the request proceeds unchanged.
        token?.let {
            injectAuthHeader(requestHeaders, requestBuilder, it)
        }

        return chain.proceed(requestBuilder.build())
    }

    fun isSameToken(token: String): Boolean {
        // Returns false when no token is stored, since null never equals the given string.
        return this.token?.access == token
    }

    fun isTokenExpired(): Boolean {
        // No stored token counts as not expired.
        return token?.isExpired() == true
    }
}
