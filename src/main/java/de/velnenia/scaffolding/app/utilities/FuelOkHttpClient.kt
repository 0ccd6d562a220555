package de.velnenia.scaffolding.app.utilities

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Client
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Headers
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.DefaultBody
import da.b0_2
import da.c0_2
import da.v_2
import da.z_2
import java.io.ByteArrayInputStream

class FuelOkHttpClient(
    private val client: z_2
) : Client {
    override fun executeRequest(request: Request): Response {
        val okRequest = buildOkHttpRequest(request)
        // The call runs synchronously on the calling thread.
        val okResponse = client.a(okRequest).n()
        val statusCode = okResponse.e()
        val responseBody = okResponse.a()
        // A missing body becomes an empty stream with length -1, so Fuel always gets a readable
        // body.
        val dataStream = responseBody?.byteStream() ?: ByteArrayInputStream(byteArrayOf())
        val contentLength = responseBody?.contentLength() ?: -1L

        return Response(
            request.k(),
            statusCode,
            okResponse.n(),
            toFuelHeaders(okResponse.l()),
            contentLength,
            DefaultBody.b({ dataStream.buffered(FuelManager.t.b()) }, { contentLength })
        )
    }

    private fun buildOkHttpRequest(request: Request): b0_2 {
        val okRequestBuilder = b0_2.a_2()
            .p(request.k())

        // The download callback is attached only when the request has download progress handlers.
        if (!request.d().k().d()) {
            okRequestBuilder.m(DownloadProgressCallback::class.java, DownloadProgressCallback(request.d().k()))
        }

        for ((key, value) in request.g()) {
            okRequestBuilder.f(key, value.V())
        }

        applyMethod(okRequestBuilder, request)

        return okRequestBuilder.a()
    }

    private fun applyRequestBody(builder: b0_2.a_2, request: Request) {
        // With no upload progress handlers, neither the callback nor the body is attached.
        if (request.d().i().d()) {
            return
        }

        builder.m(UploadProgressCallback::class.java, UploadProgressCallback(request.d().i()))
        builder.m(Body::class.java, request.body.c())
    }

    private fun createRequestBody(request: Request): c0_2 {
        return c0_2.h(
            request.body.g(),
            null,
            0,
            request.body.a()?.toInt() ?: 0
        )
    }

    private fun toFuelHeaders(headers: v_2): Headers {
        return Headers.F.c(headers.j())
    }

    private fun applyMethod(builder: b0_2.a_2, request: Request) {
        when (request.method) {
            // GET, HEAD, OPTIONS and TRACE return early so they never get the upload tags from
            // applyRequestBody.
            Method.GET -> {
                builder.d()
                return
            }
            Method.POST -> builder.j(createRequestBody(request))
            Method.PUT -> builder.k(createRequestBody(request))
            Method.PATCH -> builder.i(createRequestBody(request))

            Method.DELETE -> builder.c(createRequestBody(request))
            Method.HEAD -> {
                builder.e()
                return
            }
            Method.OPTIONS -> {
                builder.h("OPTIONS", null)
                return
            }
            Method.TRACE -> {
                builder.h("TRACE", null)
                return
            }
            else -> throw IllegalStateException("Unknown method type.")
        }.run {
            applyRequestBody(this, request)
        }
    }
}
