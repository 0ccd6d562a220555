/*
 * Opens an exchange for the call and sends the request on through a copy of OkHttp's internal
 * chain that carries it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import okhttp3.Interceptor
import okhttp3.Response

import okhttp3.internal.http.RealInterceptorChain

object ChainInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        return realChain
            .copy(exchange = realChain.call.initExchange(realChain))
            .proceed(realChain.request())
    }
}
