/*
 * Converts a JSON object holding defaultDocumentId and document into a DefaultDocumentMapper and
 * back. Both fields are required and have no defaults, so fromJson needs only the primary
 * constructor. The nested document is read and written by the adapter Moshi supplies for
 * DefaultDocumentParentMapper, and unknown names are skipped.
 */
package de.velnenia.scaffolding.app.database.workflowautomation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DefaultDocumentMapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DefaultDocumentMapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("defaultDocumentId", "document")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "defaultDocumentId")

    /**
     * Because this adapter comes from Moshi, the nested object's own rules on required and
     * defaulted fields apply while document is read.
     */
    private val defaultDocumentParentMapperAdapter: JsonAdapter<DefaultDocumentParentMapper> =
        moshi.adapter(DefaultDocumentParentMapper::class.java,
        emptySet(), "document")

    override fun fromJson(reader: JsonReader): DefaultDocumentMapper {
        reader.beginObject()
        var defaultDocumentId: String? = null
        var document: DefaultDocumentParentMapper? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here, while a name that never appears is caught
                // after the loop by missingProperty.
                0 -> defaultDocumentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "defaultDocumentId", "defaultDocumentId", reader)
                1 -> document = defaultDocumentParentMapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "document", "document", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"defaultDocumentId":"a"} ends the loop with document still null, so
        // missingProperty for document is thrown.
        return DefaultDocumentMapper(
            defaultDocumentId = defaultDocumentId ?: throw Util.missingProperty("defaultDocumentId",
                "defaultDocumentId", reader),
            document = document ?: throw Util.missingProperty("document", "document", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DefaultDocumentMapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the options list, each through the same adapter
        // used for reading.
        writer.beginObject()
        writer.name("defaultDocumentId")
        stringAdapter.toJson(writer, value_.defaultDocumentId)
        writer.name("document")
        defaultDocumentParentMapperAdapter.toJson(writer, value_.document)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DefaultDocumentMapper").append(')')
    }
}
