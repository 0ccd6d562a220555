package de.velnenia.scaffolding.app.utilities

import da.b0_2
import da.d0_2
import da.v_2
import da.x

import de.velnenia.scaffolding.app.database.OAuthToken

import qd.a_2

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
        // Clearing the token stops later requests from getting an auth header until updateToken is
        // called again.
        updateToken(null)
    }

    private fun injectAuthHeader(
        headers: v_2,
        requestBuilder: b0_2.a_2,
        token: OAuthToken
    ) {
        // A request that already carries an Authorization header keeps it and is never
        // overwritten.
        if (headers.a("Authorization") != null) return

        a_2.a.e("Injecting auth header")
        requestBuilder.f("Authorization", "Bearer ${token.access}")
    }

    ///////////////////////////////////////////////////////////////////////////
    // Interceptor
    ///////////////////////////////////////////////////////////////////////////

    override fun intercept(chain: x.a_2): d0_2 {
        val requestHeaders = chain.b().e()
        // The builder starts from the original request, so all its other headers and the body
        // carry over.
        val requestBuilder = chain.b().i()

        // With no token stored, the request goes out unchanged and unauthenticated.
        token?.let {
            injectAuthHeader(requestHeaders, requestBuilder, it)
        }

        return chain.a(requestBuilder.a())
    }

    fun isSameToken(token: String): Boolean {
        // Compares only the access string; with no token stored this is always false.
        return this.token?.access == token
    }

    fun isTokenExpired(): Boolean {
        // A missing token counts as not expired, so callers must check separately whether a token
        // exists.
        return token?.isExpired() == true
    }
}
