/*
 * Converts MatrixMeasurementBuildingPoint to and from a four-key JSON object with Moshi. fromJson
 * reads keys in any order into nullable locals and builds the point only after endObject, so every
 * key must be present and non-null. toJson writes the same keys in a fixed order. It uses one Long
 * adapter and one Int adapter, both fetched once from Moshi at construction.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class MatrixMeasurementBuildingPointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatrixMeasurementBuildingPoint>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "heightInCentimeters",
        "widthInCentimeters", "connectionOrder")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    /**
     * This single Int adapter serves height, width and connection order alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "heightInCentimeters")

    override fun fromJson(reader: JsonReader): MatrixMeasurementBuildingPoint {
        reader.beginObject()
        var id: Long? = null
        var heightInCentimeters: Int? = null
        var widthInCentimeters: Int? = null
        var connectionOrder: Int? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each branch just reassigns its
            // local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra input fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, while an absent key only
                // fails after the loop with missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> heightInCentimeters = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("heightInCentimeters", "heightInCentimeters",
                        reader)
                2 -> widthInCentimeters = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("widthInCentimeters", "widthInCentimeters",
                        reader)
                3 -> connectionOrder = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("connectionOrder", "connectionOrder", reader)
            }
        }
        reader.endObject()
        // Checks run in argument order; an object holding only id fails on heightInCentimeters.
        return MatrixMeasurementBuildingPoint(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            heightInCentimeters = heightInCentimeters ?:
                throw Util.missingProperty("heightInCentimeters", "heightInCentimeters",
                    reader),
            widthInCentimeters = widthInCentimeters ?:
                throw Util.missingProperty("widthInCentimeters", "widthInCentimeters",
                    reader),
            connectionOrder = connectionOrder ?: throw Util.missingProperty("connectionOrder",
                "connectionOrder", reader)
        )
    }

    override fun toJson(writer: JsonWriter, point: MatrixMeasurementBuildingPoint?) {
        // A null point is rejected rather than written as JSON null.
        if (point == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, point.id)
        writer.name("heightInCentimeters")
        intAdapter.toJson(writer, point.heightInCentimeters)
        writer.name("widthInCentimeters")
        intAdapter.toJson(writer, point.widthInCentimeters)
        writer.name("connectionOrder")
        intAdapter.toJson(writer, point.connectionOrder)
        writer.endObject()
    }

    /**
     * The capacity 52 matches the label length: 21 prefix characters, 30 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("MatrixMeasurementBuildingPoint").append(')')
    }
}
