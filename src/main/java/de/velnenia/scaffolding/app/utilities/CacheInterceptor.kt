package de.velnenia.scaffolding.app.utilities

import android.content.Context
import da.d0_2
import da.d_2
import da.x
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable

class CacheInterceptor(private val context: Context) : x {

    override fun intercept(chain: x.a_2): d0_2 {

        var request = chain.b()

        if (context.isNetworkAvailable()) {
            qd.a_2.a.a("Online: Not touching request")
        } else {
            qd.a_2.a.a("Offline: Adding CacheControl.FORCE_CACHE header")
            // Offline, responses come only from the HTTP cache, as the log message says; a request
            // with no cached copy fails instead of reaching the network.
            request = request.i().b(d_2.n).a()
        }

        return chain.a(request)
    }
}
