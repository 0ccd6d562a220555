/*
 * Extends Fuel requests with helpers for authentication, JSON bodies and timeouts, and with
 * coroutine functions that turn responses into Moshi-decoded objects, lists or an ApiResponse.
 * Decoding runs on the given context, Dispatchers.IO by default. Failures are mapped to
 * user-facing text by errorMessage, which prefers a server-sent message, then the status code,
 * then the exception. A redirect interceptor can be installed on a FuelManager to re-issue 3xx
 * responses itself. Download helpers either write a finished byte array to a file or stream to a
 * file while reporting percentage progress.
 */
package de.velnenia.scaffolding.app.utilities

import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Encoding
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.awaitResponse
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.extensions.authentication
import com.github.kittinunf.fuel.core.isStatusRedirection
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitByteArrayResponseResult
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.fuel.json.jsonDeserializer
import com.github.kittinunf.fuel.moshi.defaultMoshi
import com.github.kittinunf.fuel.moshi.moshiDeserializerOf
import com.github.kittinunf.result.Result
import com.squareup.moshi.Types
import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toJsonObjectOrNull
import org.json.JSONArray
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import org.json.JSONObject
import java.io.File
import java.net.URI
import java.net.URL
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext

const val BasePathIdentifier = "index.php/"
const val FileFormData = "file-form-data"

/**
 * Applies HTTP Basic authentication with fixed credentials and returns the same request so the
 * call can be chained.
 */
fun Request.addBasicAuthHeader(): Request {
    authentication().basic("<username>", "<password>")
    return this
}

/**
 * A null map leaves the request untouched; otherwise every entry is added as a header.
 */
fun Request.addHeaderIfNotNull(headers: Map<String, String>?): Request {
    return if (headers != null) this.header(headers) else this
}

/* Response Handling */

suspend fun Request.awaitJson(context: CoroutineContext = Dispatchers.IO) = withContext(context) {
    // The result is a Fuel Result pair of FuelJson or FuelError, so callers must branch on Success
    // or Failure themselves.
    awaitResponseResult(jsonDeserializer())
}

/**
 * Returns null in three cases: a non-successful status, a FuelError thrown while awaiting, or any
 * other exception such as a Moshi decoding failure. Only the FuelError path closes the response
 * body, since that response may never have been read.
 */
suspend inline fun <reified U : Any> Request.awaitObjectOf(context: CoroutineContext = Dispatchers.IO): U? {
    var result: U? = null
    try {
        val adapter = defaultMoshi.build().adapter(U::class.java)
        val deserializer = moshiDeserializerOf(adapter)
        val (_, response, value) = withContext(context) {
            awaitResponse(deserializer)
        }
        if (response.isSuccessful) result = value
    } catch (exception: FuelError) {
        exception.response.closeQuietly()

        // Ideally here you would handle what happens if the request fails, e.g. translate and show the exception.localizedMessage in a toast, close the dialog, etc.
    } catch (exception: Exception) {
        // Ideally here you would handle what happens if anything else throws, e.g. the adapter fails to correctly deserialize the object, it throws an exception.
    }
    return result
}

suspend inline fun <reified U : Any> Request.awaitListOf(context: CoroutineContext = Dispatchers.IO): List<U>? {
    var result: List<U>? = null
    try {
        // Moshi needs a parameterized List<U> type, because U::class.java alone would describe a
        // single element rather than the list.
        val listType = Types.newParameterizedType(List::class.java, U::class.java)
        val adapter = defaultMoshi.build().adapter<List<U>>(listType)
        val deserializer = moshiDeserializerOf(adapter)
        val (_, response, value) = withContext(context) {
            awaitResponse(deserializer)
        }
        if (response.isSuccessful) result = value
    } catch (exception: FuelError) {
        exception.response.closeQuietly()

        // Ideally here you would handle what happens if the request fails, e.g. translate and show the exception.localizedMessage in a toast, close the dialog, etc.
    } catch (exception: Exception) {
        // Ideally here you would handle what happens if anything else throws, e.g. the adapter fails to correctly deserialize the object, it throws an exception.
        Timber.w(exception.stackTraceToString())
    }
    return result
}

/**
 * Unlike awaitListOf, this never returns null. A decoded list becomes ApiResponse.of, while
 * decoding failures, error statuses and thrown exceptions each become ApiResponse.error with a
 * message.
 */
suspend inline fun <reified U : Any> Request.awaitListResponseOf(context: CoroutineContext = Dispatchers.IO): ApiResponse<List<U>> {
    return try {
        val listType = Types.newParameterizedType(List::class.java, U::class.java)
        val adapter = defaultMoshi.build().adapter<List<U>>(listType)
        val deserializer = moshiDeserializerOf(adapter)
        val (_, response, result) = withContext(context) {
            awaitResponseResult(deserializer)
        }
        // A successful status can still yield Result.Failure when the body does not match the list
        // type.
        if (response.isSuccessful) {
            when (result) {
                is Result.Success -> ApiResponse.of(result.value)
                is Result.Failure -> {
                    val message = errorMessage(result, result.error.cause)
                    ApiResponse.error<List<U>>(message)
                }
            }
        } else {
            // Produces text such as "404 - Not Found" from the status code and the reason phrase.
            ApiResponse.error<List<U>>("${response.statusCode} - ${response.responseMessage}")
        }
    } catch (e: Exception) {
        // Thrown exceptions are reported to analytics before being turned into an error response;
        // a null message becomes an empty string.
        Analytics.reportException(e)
        ApiResponse.error<List<U>>(e.message ?: "")
    }
}

// Closes the response body if it was not consumed yet; failures are logged instead of thrown.
suspend fun Response.closeQuietly() {
    try {
        // Only an unread body is closed, so a response already consumed by a deserializer is left
        // alone.
        if (!body().isConsumed()) {
            Timber.tag(Response::class.java.simpleName).e("Closing unconsumed response body for request($url)")
            withContext(Dispatchers.IO) {
                // runCatching swallows a failing close, so the outer catch only sees errors from
                // inspecting the body.
                runCatching { body().toStream().close() }
            }
        }
    } catch (e: Exception) {
        Timber.tag(Response::class.java.simpleName).w("Response.closeQuietly() threw: $e")
    }

}

/**
 * For a Failure, the raw error body is decoded with the platform default charset; for a Success,
 * the FuelJson content is used.
 */
suspend fun errorMessage(result: Result<FuelJson, FuelError>, throwable: Throwable? = null): String = withContext(Dispatchers.IO) {
    try {
        val jsonContent: String = when (result) {
            is Result.Failure -> result.error.response.data.toString(Charset.defaultCharset())
            is Result.Success -> result.value.content
        }
        // An error body carries its text in {"error": {"message": "..."}}
        val jsonObject = jsonContent.toJsonObjectOrNull()
        val errorMessage: String?
        errorMessage = jsonObject?.optJSONObject("error")?.optString("message")
        val message: String?
        val exceptionMessage = throwable?.localizedMessage
        val statusCode: Int?
        when (result) {
            is Result.Failure -> statusCode = result.error.response.statusCode
            is Result.Success -> statusCode = null
        }
        // The order sets precedence. For a failure with status 500 whose body has no error object,
        // the result is the status-code string for 500, even when a throwable is given.
        message = if (errorMessage != null) {
            errorMessage
        } else if (statusCode != null) {
            R.string.networkErrorStatusCode.formattedString(statusCode)
        } else if (exceptionMessage != null) {
            "${R.string.networkErrorException.formattedString(exceptionMessage)}"
        } else {
            R.string.networkError.string()
        }
        message
    } catch (e: Exception) {
        // Any exception while building the message falls back to the exception-format string,
        // using toString when there is no localized message.
        R.string.networkErrorException.formattedString(e.localizedMessage ?: e.toString())
    }
}

/**
 * The message for an exception thrown outside a request result, in the same wording as above.
 */
fun errorMessage(throwable: Throwable): String =
    R.string.networkErrorException.formattedString(throwable.localizedMessage ?: throwable.toString())

/* Convenience methods for enhancing default Fuel extension functions */

fun Request.body(json: JSONObject): Request {
    // Each overload sets a JSON Content-Type and sends the value's toString output; org.json and
    // Gson types get separate overloads.
    this.header(mapOf("Content-Type" to "application/json"))
    this.body(json.toString())
    return this
}

fun Request.body(array: JSONArray): Request {
    this.header(mapOf("Content-Type" to "application/json"))
    this.body(array.toString())
    return this
}

fun Request.body(json: JsonObject): Request {
    this.header(mapOf("Content-Type" to "application/json"))
    this.body(json.toString())
    return this
}

fun Request.body(array: JsonArray): Request {
    this.header(mapOf("Content-Type" to "application/json"))
    this.body(array.toString())
    return this
}

inline fun <reified T> Request.moshiBody(body: T): Request {
    this.header(mapOf("Content-Type" to "application/json"))
    // The adapter is looked up from the runtime class of T, and the serialized JSON string becomes
    // the body.
    val adapter = defaultMoshi.build().adapter(T::class.java)
    this.body(adapter.toJson(body))
    return this
}

// Sets both timeouts to the maximum value.
fun Request.disableTimeouts(): Request {
    return this.timeoutRead(Int.MAX_VALUE).timeout(Int.MAX_VALUE)
}

fun Fuel.get(uri: Uri): Request {
    return this.get(uri.toString())
}

fun Fuel.post(uri: Uri): Request {
    return this.post(uri.toString())
}

fun Fuel.put(uri: Uri): Request {
    return this.put(uri.toString())
}

/**
 * A middleware maps a request and its response to a possibly different response; a transformer
 * wraps the next middleware so that a chain can be built.
 */
typealias ResponseMiddleware = (Request, Response) -> Response
typealias ResponseTransformer = (@ParameterName(name = "next") ResponseMiddleware) -> ResponseMiddleware

/**
 * These codes switch the follow-up request to GET; other redirection codes keep the original
 * method.
 */
private val redirectStatusCodes = listOf(301, 302, 303)

fun FuelManager.redirectInterceptor(beforeRedirect: (@ParameterName("response") Response) -> Unit, followRedirects: Boolean = true): ResponseTransformer {
    return { next: ResponseMiddleware ->
        { request: Request, response: Response ->
            if (response.isStatusRedirection && request.executionOptions.allowRedirects != false) {
                // redirects are followed unless explicitly disabled on the request
                val values = response.headers["Location"]
                // Only the first Location value is used; a missing or empty one passes the
                // original response on unchanged.
                val location = values.firstOrNull()
                if (location.isNullOrEmpty())
                    next(request, response)
                else {
                    // The query is stripped only to test whether the location is absolute. The URL
                    // itself is still built from the full location, so "/path?a=1" is resolved
                    // against the request URL and keeps its query.
                    val modifiedLocation = location.split('?').first()
                    val redirectUrl = if (URI(modifiedLocation).isAbsolute) URL(location) else URL(request.url, location)

                    val redirectMethod = when (response.statusCode) {
                        in redirectStatusCodes -> Method.GET
                        else -> request.method
                    }
                    // Original headers are copied onto the new request, built by the same
                    // FuelManager.
                    val redirectRequest = this@redirectInterceptor.request(Encoding(redirectMethod, redirectUrl.toString())).header(request.headers)
                    if (followRedirects) {
                        // With followRedirects true, the Authorization header is dropped from the
                        // follow-up request.
                        redirectRequest.headers.remove("Authorization")
                    }

                    // The body is carried over only when the method is unchanged and the stream
                    // can still be read; after a 303, the GET request goes without a body.
                    if (redirectMethod == request.method && !request.body.isEmpty() && !request.body.isConsumed()) {
                        redirectRequest.body(request.body)
                    }
                    beforeRedirect(response)
                    // The follow-up request runs synchronously, and its response replaces the
                    // redirect response for the rest of the chain.
                    next(request, redirectRequest.response().second)
                }

            } else {
                next(request, response)
            }
        }
    }
}

/**
 * The callback always runs, but the file is written only for a successful status with a successful
 * result, so a failed download leaves the destination unchanged.
 */
fun String.downloadFile(destination: File, onDone: (Response, Result<ByteArray, FuelError>) -> Unit) {
    Fuel.get(this)
            .timeoutRead(BuildConfig.READ_TIMEOUT_MS)
            .response { _, response, result ->
                if (response.isSuccessful && result is Result.Success) {
                    destination.writeBytes(result.value)
                }
                onDone(response, result)
            }
}

/**
 * Fuel streams the body into the destination file while the callback reports progress. For
 * example, 512 of 2048 bytes gives Downloading(25), and equal counts give Finished.
 */
suspend fun downloadFileAwait(url: String, destination: File, onDownloadState: (downloadState: DownloadState) -> Unit): Pair<Response, Result<ByteArray, FuelError>> {
    val (_, response, result) = Fuel.download(url)
            .fileDestination { _, _ -> destination } // This sets the destination
            .responseProgress { bytesDownloaded, totalBytes ->
                onDownloadState(if (bytesDownloaded == totalBytes) DownloadState.Finished else DownloadState.Downloading(
                        progress = ((bytesDownloaded.toDouble() / totalBytes) * 100).toInt()))
            }
            .timeoutRead(BuildConfig.READ_TIMEOUT_MS)
            .awaitByteArrayResponseResult()
    return Pair(response, result)
}

// Requests the url and reports whether the response was successful
suspend fun cacheFile(url: String): Boolean {
    // The body is read fully into memory and discarded; only the success of the response is used.
    val (_, response, _) = Fuel.get(url)
            .timeoutRead(BuildConfig.READ_TIMEOUT_MS)
            .awaitByteArrayResponseResult()

    if (response.isSuccessful) {
        // Both outcomes are logged at error level, and the return value repeats
        // response.isSuccessful.
        Timber.e("Cached $url")
    } else {
        Timber.e("Failed caching $url")
    }
    return response.isSuccessful
}
