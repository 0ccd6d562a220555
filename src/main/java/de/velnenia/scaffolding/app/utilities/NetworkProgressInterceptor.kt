/*
 * Wraps OkHttp request and response bodies in progress-reporting bodies when the request carries
 * upload or download progress callback tags. The wrapped request is passed down the chain, and the
 * response is wrapped before it is returned.
 */
package de.velnenia.scaffolding.app.utilities

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Method
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

internal class NetworkProgressInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // With an upload callback tag, the body is rebuilt from the Fuel Body tag instead of
        // request.body. If that tag is absent, the body becomes null.
        val uploadContainer = request.tag(UploadProgressCallback::class.java)
        val uploadBody: RequestBody? = if (uploadContainer == null) {
            request.body
        } else {
            request
                .tag(Body::class.java)
                ?.let { body -> ProgressRequestBody(body, uploadContainer) }
        }

        // Looks up Fuel's Method by its string value. Only DELETE, POST, PUT and PATCH get the
        // rebuilt body; GET, HEAD and unmatched methods pass through unchanged.
        val newReq = when (Method.values().firstOrNull { it.value == request.method }) {
            Method.DELETE -> request.newBuilder().delete(uploadBody).build()
            Method.POST -> request.newBuilder().post(uploadBody!!).build()
            Method.PUT -> request.newBuilder().put(uploadBody!!).build()
            Method.PATCH -> request.newBuilder().patch(uploadBody!!).build()
            else -> request
        }
        val response = chain.proceed(newReq)
        val downloadContainer = request.tag(DownloadProgressCallback::class.java)

        // Without a download callback the response is returned as is. Otherwise its body, if
        // present, is wrapped so reads report progress.
        return when (downloadContainer) {
            null -> response
            else -> response.newBuilder().body(
                response.body?.let { body: ResponseBody -> ProgressResponseBody(body, downloadContainer) }
            ).build()
        }
    }
}
