/*
 * Converts MatrixMeasurementCell to and from JSON with Moshi. Its nested part, anchor and building
 * point lists are delegated to list adapters that Moshi resolves from the element types. fromJson
 * reads keys in any order into nullable locals and builds the cell only after endObject, so every
 * key except originIndex must be present and non-null. toJson writes all eight keys in a fixed
 * order. Every adapter is looked up once at construction and reused for each call.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class MatrixMeasurementCellJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatrixMeasurementCell>() {
    /**
     * The position of each name is the index selectName returns, and the when branches below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cellIndex", "originIndex",
        "mounted", "widthInCentimeters", "heightInCentimeters", "parts", "anchors", "buildingPoints")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "cellIndex")

    /**
     * This adapter uses the boxed Integer type so JSON null can be read and written for
     * originIndex, which intAdapter would reject.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "originIndex")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "mounted")

    /**
     * Types.newParameterizedType builds the List<T> type, so Moshi resolves the adapter for the
     * element class and applies it to each array entry.
     */
    private val listOfMatrixMeasurementPartAdapter:
            JsonAdapter<List<MatrixMeasurementPart>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatrixMeasurementPart::class.java),
            emptySet(), "parts")

    private val listOfMatrixMeasurementAnchorAdapter:
            JsonAdapter<List<MatrixMeasurementAnchor>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatrixMeasurementAnchor::class.java),
            emptySet(), "anchors")

    private val listOfMatrixMeasurementBuildingPointAdapter: JsonAdapter<List<MatrixMeasurementBuildingPoint>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatrixMeasurementBuildingPoint::class.java),
            emptySet(), "buildingPoints")

    override fun fromJson(reader: JsonReader): MatrixMeasurementCell {
        reader.beginObject()
        var cellIndex: Int? = null
        var originIndex: Int? = null
        var mounted: Boolean? = null
        var widthInCentimeters: Int? = null
        var heightInCentimeters: Int? = null
        var parts: List<MatrixMeasurementPart>? = null
        var anchors: List<MatrixMeasurementAnchor>? = null
        var buildingPoints: List<MatrixMeasurementBuildingPoint>? = null
        while (reader.hasNext()) {
            // If a key appears twice, the last occurrence wins, because each branch reassigns its
            // local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, whether those values are
                    // scalars or nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here at once with unexpectedNull;
                // a missing key is caught only after the loop, by missingProperty.
                0 -> cellIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cellIndex", "cellIndex", reader)
                // originIndex has no null check. An explicit null and a missing key both leave it
                // null, and a later null overwrites an earlier number.
                1 -> originIndex = nullableIntAdapter.fromJson(reader)
                2 -> mounted = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("mounted", "mounted", reader)
                3 -> widthInCentimeters = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("widthInCentimeters", "widthInCentimeters",
                        reader)
                4 -> heightInCentimeters = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("heightInCentimeters", "heightInCentimeters",
                        reader)
                // An empty JSON array is accepted and gives an empty list; only null is rejected.
                5 -> parts = listOfMatrixMeasurementPartAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("parts", "parts", reader)
                6 -> anchors = listOfMatrixMeasurementAnchorAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("anchors", "anchors", reader)
                7 -> buildingPoints = listOfMatrixMeasurementBuildingPointAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("buildingPoints", "buildingPoints", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor argument order, so if both cellIndex and mounted
        // are absent, the error names cellIndex.
        return MatrixMeasurementCell(
            cellIndex = cellIndex ?: throw Util.missingProperty("cellIndex",
                "cellIndex", reader),
            originIndex = originIndex,
            mounted = mounted ?: throw Util.missingProperty("mounted", "mounted", reader),
            widthInCentimeters = widthInCentimeters ?:
                throw Util.missingProperty("widthInCentimeters", "widthInCentimeters",
                    reader),
            heightInCentimeters = heightInCentimeters ?:
                throw Util.missingProperty("heightInCentimeters", "heightInCentimeters",
                    reader),
            parts = parts ?: throw Util.missingProperty("parts", "parts", reader),
            anchors = anchors ?: throw Util.missingProperty("anchors", "anchors", reader),
            buildingPoints = buildingPoints ?: throw Util.missingProperty("buildingPoints",
                "buildingPoints", reader)
        )
    }

    override fun toJson(writer: JsonWriter, cell: MatrixMeasurementCell?) {
        // A null cell is rejected rather than written as JSON null; nullable values need the
        // nullSafe wrapper named in the message.
        if (cell == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cellIndex")
        intAdapter.toJson(writer, cell.cellIndex)
        writer.name("originIndex")
        // A null originIndex goes out through the nullable adapter; whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, cell.originIndex)
        writer.name("mounted")
        booleanAdapter.toJson(writer, cell.mounted)
        writer.name("widthInCentimeters")
        intAdapter.toJson(writer, cell.widthInCentimeters)
        writer.name("heightInCentimeters")
        intAdapter.toJson(writer, cell.heightInCentimeters)
        writer.name("parts")
        // Each element is written by its own adapter; for example, each building point becomes a
        // four-key object.
        listOfMatrixMeasurementPartAdapter.toJson(writer, cell.parts)
        writer.name("anchors")
        listOfMatrixMeasurementAnchorAdapter.toJson(writer, cell.anchors)
        writer.name("buildingPoints")
        listOfMatrixMeasurementBuildingPointAdapter.toJson(writer, cell.buildingPoints)
        writer.endObject()
    }

    /**
     * The capacity 43 matches the label length: 21 prefix characters, 21 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MatrixMeasurementCell").append(')')
    }
}
