/*
 * Adds principal, app-lang and origin headers to every OkHttp request it intercepts. The principal
 * and locale come from fields that updateHeaders replaces and that start empty, so requests sent
 * before that call see the initial values.
 */
package de.velnenia.scaffolding.app.utilities

import okhttp3.Request
import okhttp3.Response
import okhttp3.Headers
import okhttp3.Interceptor
import de.velnenia.scaffolding.app.utilities.extensions.addHeaderIfNotBlank

class HeaderInterceptor : Interceptor {
    private var principal: String = ""
    private var locale: String = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val urlHeaders = chain.request().headers
        var builder = chain.request().newBuilder()

        addPrincipalHeader(urlHeaders, builder)

        builder = builder.addHeaderIfNotBlank("app-lang", locale)
                .addHeaderIfNotBlank("origin", "android")

        return chain.proceed(builder.build())
    }

    /**
     * Applies to requests intercepted after this call; requests already built keep their headers.
     */
    fun updateHeaders(principal: String, locale: String) {
        this.principal = principal
        this.locale = locale
    }

    private fun addPrincipalHeader(urlHeaders: Headers, builder: Request.Builder) {
        // A request that already carries its own principal header keeps it, and the stored value
        // is not added.
        if (urlHeaders["principal"] != null) {
            return
        }

        builder.addHeaderIfNotBlank("principal", principal)
    }
}
