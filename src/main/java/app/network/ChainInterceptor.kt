package app.network

import da.d0_2
import da.x

import ja.g_2

object ChainInterceptor : x {
    override fun intercept(chain: x.a_2): d0_2 {
        // The cast fails at runtime if the chain is another implementation.
        val realChain = chain as g_2
        val response = g_2
            .d(realChain, 0, realChain.e().s(realChain), null, 0, 0, 0, 61, null)
            .a(realChain.i())
        return response
    }
}
