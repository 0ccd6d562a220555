/*
 * Reads and writes MatrixMeasurementAvailableAnchorResponse as a JSON object with keys id, title
 * and attachableTo, using field adapters taken from the Moshi instance passed in. fromJson fills
 * one local per key while it loops over the object, and builds the response only after the object
 * is closed. toJson writes the three keys in a fixed order.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MatrixMeasurementAvailableAnchorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatrixMeasurementAvailableAnchorResponse>() {
    /**
     * The order of keys here fixes the indexes that selectName returns: 0 is id, 1 is title and 2
     * is attachableTo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "attachableTo")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "attachableTo")

    override fun fromJson(reader: JsonReader): MatrixMeasurementAvailableAnchorResponse {
        reader.beginObject()
        var id: Long? = null
        var title: String? = null
        var attachableTo: List<String>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key not listed in options. That key and its whole value
            // are skipped, so extra fields from the server never fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull. If a key appears twice, the later
                // value overwrites the earlier one.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> attachableTo = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attachableTo", "attachableTo", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty here, so all
        // three keys are required.
        return MatrixMeasurementAvailableAnchorResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            attachableTo = attachableTo ?: throw Util.missingProperty("attachableTo", "attachableTo", reader)
        )
    }

    /**
     * A null value throws; to write JSON null instead, wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MatrixMeasurementAvailableAnchorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("attachableTo")
        listOfStringAdapter.toJson(writer, value_.attachableTo)
        writer.endObject()
    }

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("MatrixMeasurementAvailableAnchorResponse").append(')')
    }
}
