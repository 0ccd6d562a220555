/*
 * Decodes a JSON array lazily, one element per sequence step, so only the elements iterated so far
 * are read from the reader.
 */
package de.velnenia.scaffolding.app.utilities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import timber.log.Timber

internal class LazyMoshiParser<T>(val adapter: JsonAdapter<T>) {
    fun parse(reader: JsonReader): Sequence<T> = sequence {
        try {
            reader.beginArray()
            while (reader.hasNext()) {
                yield(adapter.fromJson(reader)!!)
            }
            reader.endArray()
        } catch (e: Exception) {
            Timber.tag(JsonReader::class.java.simpleName).d("Unable to parse JSON-Array")
        }
    }
}
