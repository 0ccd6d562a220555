/*
 * Reads and writes MatrixMeasurementRequest as a JSON object with rows, columns,
 * horizontalPosition and cells. Both integer fields share one Int adapter. Cells use a List
 * adapter from Moshi, so each cell's JSON shape is whatever the MatrixMeasurementCell adapter
 * defines. fromJson fills nullable locals while it scans the keys and constructs the request once
 * the object ends. toJson writes the four keys in a fixed order.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi JSON adapter for [MatrixMeasurementRequest].
 */
class MatrixMeasurementRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MatrixMeasurementRequest>() {
  /**
   * Indices 0 to 3 here are the cases matched in fromJson. Reordering the names without reordering
   * the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "rows",
          "columns",
          "horizontalPosition",
          "cells",
      )

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "rows")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "horizontalPosition")

  /**
   * The parameterized type keeps the element type, which a raw List class would lose.
   */
  private val listOfMatrixMeasurementCellAdapter: JsonAdapter<List<MatrixMeasurementCell>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatrixMeasurementCell::class.java), emptySet(), "cells")

  override fun fromJson(reader: JsonReader): MatrixMeasurementRequest {
    reader.beginObject()

    var rows: Int? = null
    var columns: Int? = null
    var horizontalPosition: String? = null
    var cells: List<MatrixMeasurementCell>? = null

    while (reader.hasNext()) {
      // Unknown names give -1 and are skipped with their values. A JSON null for any known key
      // throws immediately.
      when (reader.selectName(options)) {
          0 -> rows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows", reader)
          1 -> columns = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("columns", "columns", reader)
          2 -> horizontalPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("horizontalPosition", "horizontalPosition", reader)
          3 -> cells = listOfMatrixMeasurementCellAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cells", "cells", reader)
          -1 -> { reader.skipName(); reader.skipValue() }
      }
    }

    reader.endObject()
    // Every field is required: a key that was never read leaves its local null and throws a
    // missing-property error that names it.
    return MatrixMeasurementRequest(
        rows = rows ?: throw Util.missingProperty("rows", "rows", reader),
        columns = columns ?: throw Util.missingProperty("columns", "columns", reader),
        horizontalPosition = horizontalPosition ?: throw Util.missingProperty("horizontalPosition", "horizontalPosition", reader),
        cells = cells ?: throw Util.missingProperty("cells", "cells", reader),)
  }

  override fun toJson(writer: JsonWriter, value_: MatrixMeasurementRequest?) {
    // A null request throws, because this adapter writes only non-null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("rows")
    intAdapter.toJson(writer, value_.rows)
    writer.name("columns")
    intAdapter.toJson(writer, value_.columns)
    writer.name("horizontalPosition")
    stringAdapter.toJson(writer, value_.horizontalPosition)
    writer.name("cells")
    listOfMatrixMeasurementCellAdapter.toJson(writer, value_.cells)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MatrixMeasurementRequest)"
}
