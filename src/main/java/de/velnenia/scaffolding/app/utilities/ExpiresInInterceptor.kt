package de.velnenia.scaffolding.app.utilities

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ExpiresInInterceptor(private val authInterceptor: AuthInterceptor) : Interceptor {

  companion object {
    const val HEADER_SKIP_EXPIRES_CHECK = "X-SKIP-EXPIRES-CHECK"
  }

  /**
   * Resolves the lazily checked token expiry.
  */
  private fun isExpired(lazy: Lazy<Boolean>): Boolean = lazy.value

  /**
   * Takes an OkHttp chain and inspects the request for an expired token.
   * Returns an 'Unauthorized' response if the current token is expired.
   * @see okhttp3.Interceptor#intercept(okhttp3.Interceptor.Chain)
  */
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()

    // requests marked to skip the check pass through unchanged
    if(request.header(HEADER_SKIP_EXPIRES_CHECK) != null){
      return chain.proceed(request)
    }

    // Takes the first word of the header, e.g. "Bearer" from "Bearer abc"; a missing header yields
    // null and skips the check.
    val tokenType = request.header("Authorization")?.split(" ")?.first()
    val isSameToken = tokenType?.let { authInterceptor.isSameToken(it) } ?: false
    // Lazy so the expiry check only runs when the token matches.
    val isExpired = lazy { authInterceptor.isTokenExpired() }

    return if (isSameToken && isExpired(isExpired)) {
      Timber.e("OAuthToken is expired --> Handling request as if 401")
      // The stripped request is still sent and its real response is then relabelled as 401
      // Unauthorized, so callers take their usual unauthorized path.
      chain.proceed(request.newBuilder()
        .removeHeader("Authorization") // no Auth Header
        .removeHeader("Content-Type")  // no Content Type && -Content-Length
        .removeHeader("Content-Length")
        .build())
        .newBuilder()
        .code(401)
        .message("Unauthorized")
        .build()
    } else {
      chain.proceed(request)
    }
  }
}
