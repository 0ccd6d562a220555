/*
 * Converts MatrixMeasurementResponse to and from a JSON object with Moshi, using the keys id,
 * rows, columns, horizontalPosition and cells. Reading collects each key into a nullable local and
 * builds the response only after the object closes, so key order in the input does not matter. The
 * string, int and cell-list adapters are fetched once from the Moshi instance at construction and
 * shared by both directions.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatrixMeasurementResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatrixMeasurementResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "rows", "columns", "horizontalPosition", "cells")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * This one int adapter reads and writes both rows and columns; the name passed here is only a
     * label for the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "rows")

    private val listOfMatrixMeasurementCellAdapter: JsonAdapter<List<MatrixMeasurementCell>> =
        moshi.adapter<List<MatrixMeasurementCell>>(
            Types.newParameterizedType(
                List::class.java,
                MatrixMeasurementCell::class.java,
            ),
            emptySet(),
            "cells",
        )

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("MatrixMeasurementResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): MatrixMeasurementResponse {
        reader.beginObject()

        var id: String? = null
        var rows: Int? = null
        var columns: Int? = null
        var horizontalPosition: String? = null
        var cells: List<MatrixMeasurementCell>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // In each branch, an explicit JSON null for a known key throws unexpectedNull at
                // once instead of leaving the local null.
                0 -> {
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    rows =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows", reader)
                }
                2 -> {
                    columns =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("columns", "columns", reader)
                }
                3 -> {
                    horizontalPosition =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("horizontalPosition", "horizontalPosition", reader)
                }
                4 -> {
                    cells =
                        listOfMatrixMeasurementCellAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("cells", "cells", reader)
                }
            }
        }
        reader.endObject()

        // A key that never appeared throws missingProperty, checked in argument order; for
        // example, {"id":"a","rows":2} fails on columns.
        return MatrixMeasurementResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            rows = rows ?: throw Util.missingProperty("rows", "rows", reader),
            columns = columns ?: throw Util.missingProperty("columns", "columns", reader),
            horizontalPosition =
                horizontalPosition
                    ?: throw Util.missingProperty("horizontalPosition", "horizontalPosition", reader),
            cells = cells ?: throw Util.missingProperty("cells", "cells", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: MatrixMeasurementResponse?,
    ) {
        // A null response is refused; a caller that must write null has to wrap this adapter with
        // nullSafe.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, which matches the options list.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.name("rows")
        intAdapter.toJson(writer, response.rows)
        writer.name("columns")
        intAdapter.toJson(writer, response.columns)
        writer.name("horizontalPosition")
        stringAdapter.toJson(writer, response.horizontalPosition)
        writer.name("cells")
        listOfMatrixMeasurementCellAdapter.toJson(writer, response.cells)
        writer.endObject()
    }
}
