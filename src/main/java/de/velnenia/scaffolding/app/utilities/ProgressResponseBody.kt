/*
 * Wraps an OkHttp ResponseBody so that reading its source reports download progress to the
 * callback: the bytes read so far and the wrapped body's content length.
 */
package de.velnenia.scaffolding.app.utilities

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(private val responseBody: ResponseBody, private val progressCallback: DownloadProgressCallback) : ResponseBody() {
  /**
   * Wrap the original [Source] in our own [ForwardingSource] from OkIo and register a callback to
   * receive the number of read bytes.
   */
  private fun wrapSource(source: Source): Source {
    return object : ForwardingSource(source) {
      var totalBytesRead = 0L
      override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        // A result of -1 marks end of stream, so it adds nothing and triggers no callback; for
        // example, reads of 8192 and then 100 report 8192 and then 8292.
        totalBytesRead += if (read != -1L) read else 0
        if (read != -1L) {
          progressCallback.invoke(totalBytesRead, contentLength())
        }
        return read
      }
    }
  }
  override fun contentLength(): Long {
    return responseBody.contentLength()
  }
  override fun contentType(): MediaType? {
    return responseBody.contentType()
  }
  override fun source(): BufferedSource {
    // Each call builds a new wrapper, so its count starts again at zero.
    return wrapSource(responseBody.source()).buffer()
  }
}
