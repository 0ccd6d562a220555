package de.velnenia.scaffolding.app.utilities

import da.d0_2
import da.x

class AppVersionInterceptor : x {

    override fun intercept(chain: x.a_2): d0_2 {
        // Every request gets the version header with the same fixed version code that
        // fetchDeviceInfo reports.
        val requestWithVersion = chain.b().i().f(HEADER_APP_VERSION, "405020000").a()
        return chain.a(requestWithVersion)
    }

    companion object {
        const val HEADER_APP_VERSION = "X-SiteMate-Version"
    }
}
