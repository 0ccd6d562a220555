/*
 * Reads and writes LocalizedArray as a JSON object with the two required keys de and en. One
 * List<String> adapter, taken from the Moshi instance at construction, serves both keys. fromJson
 * collects each key into a nullable local while looping, then builds the value once endObject has
 * consumed the closing brace.
 */
package de.velnenia.scaffolding.app.database.workingorderfilter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LocalizedArrayJsonAdapter(moshi: Moshi) : JsonAdapter<LocalizedArray>() {

    private val options: JsonReader.Options = JsonReader.Options.of("de", "en")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        newParameterizedType(List::class.java, String::class.java), setOf(), "de")

    override fun toString(): String {
        // 36 equals the final length: 21 prefix characters, 14 for the type name and 1 closing
        // parenthesis.
        val scratch = StringBuilder(36)
            .append("GeneratedJsonAdapter(")
        scratch.append("LocalizedArray").append(')')
        return scratch.toString()
    }

    override fun fromJson(reader: JsonReader): LocalizedArray {
        reader.beginObject()

        var de: List<String>? = null
        var en: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    de = listOfStringAdapter.fromJson(reader)
                    // A key present with a JSON null fails at once with a JsonDataException naming
                    // de; the same holds for en below.
                    de = de ?: throw unexpectedNull("de", "de", reader)
                }

                1 -> {
                    en = listOfStringAdapter.fromJson(reader)
                    en = en ?: throw unexpectedNull("en", "en", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays or objects, so
                    // the reader is left at the next key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared is reported only here, after the whole object has been read.
        return LocalizedArray(
            de = de ?: throw missingProperty("de", "de", reader),
            en = en ?: throw missingProperty("en", "en", reader),
        )
    }

    override fun toJson(writer: JsonWriter, array: LocalizedArray?) {
        if (array == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("de")
        listOfStringAdapter.toJson(writer, array.de)

        writer.name("en")
        listOfStringAdapter.toJson(writer, array.en)

        writer.endObject()
    }

}
