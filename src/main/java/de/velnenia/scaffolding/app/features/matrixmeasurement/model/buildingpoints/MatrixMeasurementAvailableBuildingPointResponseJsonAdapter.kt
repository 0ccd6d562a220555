/*
 * Reads and writes MatrixMeasurementAvailableBuildingPointResponse as a JSON object with keys id,
 * title and abbreviation, using field adapters taken from the given Moshi instance. fromJson
 * collects each key into a local while it loops over the object, then builds the response at the
 * end. toJson writes the keys in a fixed order.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MatrixMeasurementAvailableBuildingPointResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatrixMeasurementAvailableBuildingPointResponse>() {
    /**
     * The order of keys here matches the when branches in fromJson: 0 is id, 1 is title and 2 is
     * abbreviation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "abbreviation")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "abbreviation")

    override fun fromJson(reader: JsonReader): MatrixMeasurementAvailableBuildingPointResponse {
        reader.beginObject()
        var id: Long? = null
        var title: String? = null
        var abbreviation: String? = null
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped together with their values, and id and title reject an
            // explicit JSON null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // abbreviation accepts null, and an absent key also leaves it null, so both cases
                // reach the response the same way.
                2 -> abbreviation = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only id and title are required; if either is missing, missingProperty is thrown.
        return MatrixMeasurementAvailableBuildingPointResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            abbreviation = abbreviation
        )
    }

    /**
     * A null value throws; callers that need to write nulls wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MatrixMeasurementAvailableBuildingPointResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("abbreviation")
        nullableStringAdapter.toJson(writer, value_.abbreviation)
        writer.endObject()
    }

    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("MatrixMeasurementAvailableBuildingPointResponse").append(')')
    }
}
