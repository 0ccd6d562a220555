/*
 * Reads and writes UpdateNotesChildMapper as a JSON object with five string fields. fromJson
 * matches names against a prebuilt options table and requires a non-null id. It leaves the other
 * four null when they are absent or null. toJson writes every field in a fixed order.
 */
package de.velnenia.scaffolding.app.network.updatenotes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateNotesChildMapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateNotesChildMapper>() {
    /**
     * The index of each name here is the branch number in fromJson. Reordering the names without
     * renumbering the branches stores values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "imageURL",
        "description",
        "htmlContent"
    )

    /**
     * Both string adapters come from the same lookup, and the trailing name only labels error
     * messages. A JSON null still comes back as null, which is why id checks for it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Example: {"id":"a","title":null,"extra":1} gives id "a" and null for the other four fields,
     * and "extra" is skipped. When a name repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): UpdateNotesChildMapper {
        var id: String? = null
        var title: String? = null
        var imageURL: String? = null
        var description: String? = null
        var htmlContent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An id given as JSON null throws unexpectedNull here, while a missing id
                    // throws missingProperty only after endObject.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                }
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> imageURL = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> htmlContent = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names and their values, nested ones included, are skipped, so extra
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateNotesChildMapper(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            title = title,
            imageURL = imageURL,
            description = description,
            htmlContent = htmlContent
        )
    }

    /**
     * Fields are written in the same order as the options table. Only a null object itself is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value: UpdateNotesChildMapper?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("imageURL")
        nullableStringAdapter.toJson(writer, value.imageURL)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("htmlContent")
        nullableStringAdapter.toJson(writer, value.htmlContent)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"UpdateNotesChildMapper"})"
}
