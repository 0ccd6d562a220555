/*
 * Streams one JSON object into an AvailableActionsResponse and writes it back, in the style of
 * Moshi codegen adapters. fromJson collects each field by index into locals, then checks for
 * missing required fields and builds the response. toJson writes the five fields in a fixed order.
 * The type name plus JsonAdapter and the Moshi constructor are what Moshi's generateAdapter lookup
 * loads.
 */
package de.velnenia.scaffolding.app.features.availableActions.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class AvailableActionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableActionsResponse>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson must keep the
     * same order: id is 0, enum is 1, description is 2, apiCallToFire is 3 and displayText is 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "enum",
            "description", "apiCallToFire", "displayText"
        )
    /**
     * Both adapters are plain String adapters. Required fields reject a JSON null by throwing
     * unexpectedNull at the call site.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "id"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "description"
        )

    override fun fromJson(reader: JsonReader): AvailableActionsResponse {
        var id: String? = null
        var enumString: String? = null
        var description: String? = null
        var apiCallToFire: String? = null
        var displayText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value, so the reader stays
            // aligned on the next name.
            when (reader.selectName(options)) {
                0 -> id =  stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )
                // In error messages, the first argument (enum_) is the property name and the
                // second (enum) is the JSON key.
                1 -> enumString =  stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "enum_", "enum",
                    reader
                )
                // Nullable fields accept a JSON null and stay null when the key is absent.
                2 -> description =  nullableStringAdapter.fromJson(
                    reader
                )
                3 -> apiCallToFire =  nullableStringAdapter.fromJson(
                    reader
                )
                4 -> displayText =  stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "displayText", "displayText",
                    reader
                )
                -1 -> {
                    // The name must be skipped before the value, or the reader would try to read
                    // the name as a value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and fails with missingProperty, which
        // differs from the unexpectedNull error for an explicit null. For example,
        // {"id":"a","enum":"X"} fails on displayText.
        return AvailableActionsResponse(
            id =
                id ?: throw Util.missingProperty(
                    "id", "id",
                    reader
                ),
            enum =
                enumString
                    ?: throw Util.missingProperty(
                        "enum_", "enum", reader
                    ),
            description = description,
            apiCallToFire = apiCallToFire,
            displayText =
                displayText
                    ?: throw Util.missingProperty(
                        "displayText", "displayText", reader
                    )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AvailableActionsResponse?
    ) {
        // Passing null throws NullPointerException. Nullable values must go through nullSafe().
        var ziro: AvailableActionsResponse =
            Objects.requireNonNull<AvailableActionsResponse>(
                value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            ziro.id
        )
        writer.name("enum")
        stringAdapter.toJson(
            writer,
            ziro.enum
        )
        writer.name("description")
        // A null description or apiCallToFire goes through the nullable adapter. Whether the name
        // and a JSON null appear in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(
            writer,
            ziro.description
        )
        writer.name("apiCallToFire")
        nullableStringAdapter.toJson(
            writer,
            ziro.apiCallToFire
        )
        writer.name("displayText")
        stringAdapter.toJson(
            writer,
            ziro.displayText
        )
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity only presizes the builder. The result is
        // "GeneratedJsonAdapter(AvailableActionsResponse)".
        val sb =
            StringBuilder(46)
        sb.append("GeneratedJsonAdapter(")
        sb.append("AvailableActionsResponse")
        sb.append(')')
        return sb.toString()
    }
}
