/*
 * Plugs OkHttp into Fuel as its Client. executeRequest converts a Fuel Request into an OkHttp
 * request, runs it synchronously and wraps the result back into a Fuel Response. Headers are
 * copied in both directions, and the HTTP method decides whether a byte-array body is sent.
 * Progress handlers travel as request tags keyed by DownloadProgressCallback,
 * UploadProgressCallback and Body, for interceptors or other code that reads those tags.
 */
package de.velnenia.scaffolding.app.utilities

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Client
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Headers
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.DefaultBody
import okhttp3.Request as OkRequest
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Headers as OkHeaders
import okhttp3.OkHttpClient
import java.io.ByteArrayInputStream

class FuelOkHttpClient(
    private val client: OkHttpClient
) : Client {
    override fun executeRequest(request: Request): Response {
        val okRequest = buildOkHttpRequest(request)
        // execute() blocks the calling thread; the response body is not closed here, because its
        // stream is handed to the Fuel body.
        val okResponse = client.newCall(okRequest).execute()
        val statusCode = okResponse.code
        val responseBody = okResponse.body
        // A missing body becomes an empty stream with length -1.
        val dataStream = responseBody?.byteStream() ?: ByteArrayInputStream(byteArrayOf())
        val contentLength = responseBody?.contentLength() ?: -1L

        // The body stream is buffered with FuelManager.progressBufferSize, and its length reports
        // OkHttp's content length, which is -1 when unknown.
        return Response(
            request.url,
            statusCode,
            okResponse.message,
            toFuelHeaders(okResponse.headers),
            contentLength,
            DefaultBody.from({ dataStream.buffered(FuelManager.progressBufferSize) }, { contentLength })
        )
    }

    private fun buildOkHttpRequest(request: Request): OkRequest {
        val okRequestBuilder = OkRequest.Builder()
            .url(request.url)

        // Double negative: the download tag is added only when a response progress handler is set.
        if (!request.executionOptions.responseProgress.isNotSet()) {
            okRequestBuilder.tag(DownloadProgressCallback::class.java, DownloadProgressCallback(request.executionOptions.responseProgress))
        }

        for ((key, value) in request.headers) {
            // Several values are joined with ", " into one header, and header() replaces any
            // earlier value with the same name.
            okRequestBuilder.header(key, value.joinToString())
        }

        applyMethod(okRequestBuilder, request)

        return okRequestBuilder.build()
    }

    /**
     * Runs only when a request progress handler is set. It adds the upload callback and a
     * repeatable copy of the Fuel body as tags. The body itself was already attached by
     * applyMethod.
     */
    private fun applyRequestBody(builder: OkRequest.Builder, request: Request) {
        if (request.executionOptions.requestProgress.isNotSet()) {
            return
        }

        builder.tag(UploadProgressCallback::class.java, UploadProgressCallback(request.executionOptions.requestProgress))
        builder.tag(Body::class.java, request.body.asRepeatable())
    }

    /**
     * Reads the whole body into memory and sends its first body.length bytes; a null length gives
     * a byte count of 0.
     */
    private fun createRequestBody(request: Request): RequestBody {
        return request.body.toByteArray().toRequestBody(
            null,
            0,
            request.body.length?.toInt() ?: 0
        )
    }

    private fun toFuelHeaders(headers: OkHeaders): Headers {
        return Headers.from(headers.toMultimap())
    }

    /**
     * GET, HEAD, OPTIONS and TRACE return early without a body and skip applyRequestBody. POST,
     * PUT, PATCH and DELETE yield the builder from the when, which run passes to applyRequestBody.
     */
    private fun applyMethod(builder: OkRequest.Builder, request: Request) {
        when (request.method) {
            Method.GET -> {
                builder.get()
                return
            }
            Method.POST -> builder.post(createRequestBody(request))
            Method.PUT -> builder.put(createRequestBody(request))
            Method.PATCH -> builder.patch(createRequestBody(request))

            Method.DELETE -> builder.delete(createRequestBody(request))
            Method.HEAD -> {
                builder.head()
                return
            }
            Method.OPTIONS -> {
                builder.method("OPTIONS", null)
                return
            }
            Method.TRACE -> {
                builder.method("TRACE", null)
                return
            }
            else -> throw IllegalStateException("Unknown method type.")
        }.run {
            applyRequestBody(this, request)
        }
    }
}
