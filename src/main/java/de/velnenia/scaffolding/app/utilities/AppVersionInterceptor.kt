/*
 * Stamps every outgoing request with the build's version code in a header, then passes it down the
 * chain.
 */
package de.velnenia.scaffolding.app.utilities

import de.velnenia.scaffolding.BuildConfig
import okhttp3.Response
import okhttp3.Interceptor

class AppVersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value.
        val requestWithVersion = chain.request().newBuilder().header(HEADER_APP_VERSION, "${BuildConfig.VERSION_CODE}").build()
        return chain.proceed(requestWithVersion)
    }

    companion object {
        const val HEADER_APP_VERSION = "X-SiteMate-Version"
    }
}
