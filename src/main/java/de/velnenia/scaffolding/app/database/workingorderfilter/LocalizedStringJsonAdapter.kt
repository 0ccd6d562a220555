/*
 * Reads and writes LocalizedString as a JSON object whose two keys, de and en, must both hold
 * non-null strings. A single String adapter from the given Moshi handles both values. Parsing
 * accepts the keys in any order and ignores extra ones; a key holding null fails inside the loop,
 * while an absent key fails only when the object is built.
 */
package de.velnenia.scaffolding.app.database.workingorderfilter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LocalizedStringJsonAdapter(moshi: Moshi) : JsonAdapter<LocalizedString>() {

    private val options: JsonReader.Options = JsonReader.Options.of("de", "en")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "de"
    )

    override fun toString(): String {
        // 37 is the exact result length: 21 prefix characters, 15 for the type name and 1 for the
        // parenthesis.
        val scratch = StringBuilder(37)
            .append("GeneratedJsonAdapter(")
        scratch.append("LocalizedString").append(')')
        return scratch.toString()
    }

    override fun fromJson(reader: JsonReader): LocalizedString {
        reader.beginObject()

        var de: String? = null
        var en: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    de = stringAdapter.fromJson(reader)
                    de = de ?: throw unexpectedNull("de", "de", reader)
                }

                1 -> {
                    en = stringAdapter.fromJson(reader)
                    en = en ?: throw unexpectedNull("en", "en", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return LocalizedString(
            de = de ?: throw missingProperty("de", "de", reader),
            en = en ?: throw missingProperty("en", "en", reader),
        )
    }

    override fun toJson(writer: JsonWriter, array: LocalizedString?) {
        // A null value is rejected here; callers that need to write null must use the nullSafe
        // wrapper named in the message.
        if (array == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("de")
        stringAdapter.toJson(writer, array.de)

        writer.name("en")
        stringAdapter.toJson(writer, array.en)

        writer.endObject()
    }

}
