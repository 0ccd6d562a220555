/*
 * Converts WOColorIndicatorMapper values to and from JSON objects with the keys colorCode and
 * filterLogic. The constructor asks the given Moshi for a String adapter and a List<String>
 * adapter once, and fromJson and toJson reuse them for every value. Reading walks the object key
 * by key, so key order does not matter, and builds the value only after the closing brace.
 */
package de.velnenia.scaffolding.app.database.workingordercolorindicator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WOColorIndicatorMapperJsonAdapter(moshi: Moshi) : JsonAdapter<WOColorIndicatorMapper>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>

    init {
        this.options = JsonReader.Options.of("colorCode", "filterLogic")

        this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "colorCode")

        this.nullableListOfStringAdapter = moshi.adapter<List<String>?>(
            newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "filterLogic")

    }

    override fun toString(): String {
        // Capacity 44 is the exact final length: 21 prefix characters, 22 for the type name and 1
        // closing parenthesis.
        val scratch = StringBuilder(44)
            .append("GeneratedJsonAdapter(")
        scratch.append("WOColorIndicatorMapper").append(')')
        return scratch.toString()
    }

    override fun fromJson(reader: JsonReader): WOColorIndicatorMapper {
        reader.beginObject()
        var colorCode: String? = null
        var filterLogic: List<String>? = null
        while (reader.hasNext()) {
            // selectName returns 0 for colorCode and 1 for filterLogic, following the order given
            // to Options.of, and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    colorCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("colorCode",
                     "colorCode", reader)

                }
                // filterLogic is optional: a JSON null or an absent key leaves it null in the
                // result.
                1 -> filterLogic = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A colorCode key that never appeared is reported here, after the whole object is
        // consumed; an explicit null already failed inside the loop.
        return WOColorIndicatorMapper(
            colorCode = colorCode ?: throw missingProperty("colorCode", "colorCode", reader),
            filterLogic = filterLogic
        )
    }

    override fun toJson(writer: JsonWriter, wOColorIndicatorMapper: WOColorIndicatorMapper?) {
        if (wOColorIndicatorMapper == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("colorCode")
        stringAdapter.toJson(writer, wOColorIndicatorMapper.colorCode)
        writer.name("filterLogic")
        nullableListOfStringAdapter.toJson(writer, wOColorIndicatorMapper.filterLogic)
        writer.endObject()
    }
}
