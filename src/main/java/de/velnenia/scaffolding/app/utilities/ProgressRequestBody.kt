/*
 * Wraps a Fuel Body as an OkHttp RequestBody whose writes pass through a counting sink, which
 * reports the bytes written so far and the content length to the callback.
 */
package de.velnenia.scaffolding.app.utilities

import com.github.kittinunf.fuel.core.Body
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class ProgressRequestBody(private val body: Body, private val progressCallback: UploadProgressCallback) : RequestBody() {
  /**
   * Wrap the original [Sink] in our own [ForwardingSink] from OkIo and register a callback to
   * receive the number of written bytes.
   */
  private fun wrapSink(sink: Sink): Sink {
    return object : ForwardingSink(sink) {
      private var totalBytesWritten = 0L
      override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        totalBytesWritten += byteCount
        progressCallback.invoke(totalBytesWritten, contentLength())
      }
    }
  }
  override fun contentLength(): Long {
    // An unknown body length becomes -1, and the callback receives that as its total.
    return body.length ?: -1
  }
  override fun contentType(): MediaType? {
    return null
  }
  override fun writeTo(sink: BufferedSink) {
    val outputStream = wrapSink(sink).buffer()
    body.writeTo(outputStream.outputStream())
    // Flushing sends any bytes still buffered through the counting sink, so the last progress call
    // happens before writeTo returns.
    outputStream.flush()
  }
}
