/*
 * An OkHttp interceptor that rewrites each request to demand a cached response when the device
 * reports no network; online requests pass through unchanged.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import okhttp3.Response
import okhttp3.CacheControl
import okhttp3.Interceptor
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import timber.log.Timber

class CacheInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        if (context.isNetworkAvailable()) {
            Timber.d("Online: Not touching request")
        } else {
            Timber.d("Offline: Adding CacheControl.FORCE_CACHE header")
            // With nothing cached, FORCE_CACHE makes OkHttp answer 504 instead of trying the
            // network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }

        return chain.proceed(request)
    }
}
