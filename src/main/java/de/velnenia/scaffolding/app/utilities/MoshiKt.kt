/*
 * Lets Fuel responses be read as a lazy Sequence through LazyMoshiParser, and gives JsonReader a
 * helper for walking an array.
 */
@file:JvmName("MoshiKt")

package de.velnenia.scaffolding.app.utilities

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.moshi.defaultMoshi
import com.squareup.moshi.JsonReader
import java.io.InputStream
import timber.log.Timber
import okio.buffer
import okio.source

/**
 * Support for lazy parsing JSON which returns a `Sequence<T>`.
 *
 * See [LazyMoshiParser]
 */
fun <T : Any> lazyMoshiOf(clazz: Class<T>): ResponseDeserializable<Sequence<T>> =
  object : ResponseDeserializable<Sequence<T>> {
    override fun deserialize(inputStream: InputStream): Sequence<T> {
      // A new Moshi adapter for clazz is built for each response.
      val adapter = defaultMoshi.build().adapter(clazz)
      val reader = JsonReader.of(inputStream.source()
                                 .buffer())
      return LazyMoshiParser(adapter).parse(reader)
    }
  }

/**
 * Body must consume exactly one element per call, or the loop misreads or never ends; any
 * exception, including one from body, is logged and dropped, leaving the reader mid-array.
 */
inline fun JsonReader.readArray(body: () -> Unit) {
  try {
    beginArray()
    while (hasNext()) body()
    endArray()
  } catch (e: Exception) {
    Timber.tag(JsonReader::class.java.simpleName)
      .e("Unable to parse JSON-Array")
  }
}
