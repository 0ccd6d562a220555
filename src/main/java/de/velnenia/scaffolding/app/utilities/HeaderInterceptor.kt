package de.velnenia.scaffolding.app.utilities

import da.b0_2
import da.d0_2
import da.v_2
import da.x
import de.velnenia.scaffolding.app.utilities.extensions.addHeaderIfNotBlank

class HeaderInterceptor : x {
    private var principal: String = ""
    private var locale: String = ""

    override fun intercept(chain: x.a_2): d0_2 {
        val urlHeaders = chain.b().e()
        var builder = chain.b().i()

        addPrincipalHeader(urlHeaders, builder)

        // Blank values are skipped, so nothing is sent before updateHeaders sets them.
        builder = builder.addHeaderIfNotBlank("app-lang", locale)
                .addHeaderIfNotBlank("origin", "android")

        return chain.a(builder.a())
    }

    fun updateHeaders(principal: String, locale: String) {
        this.principal = principal
        this.locale = locale
    }

    private fun addPrincipalHeader(urlHeaders: v_2, builder: b0_2.a_2) {
        // A principal header already on the request wins over the stored value.
        if (urlHeaders.a("principal") != null) {
            return
        }

        builder.addHeaderIfNotBlank("principal", principal)
    }
}
