/*
 * Reads and writes MatrixMeasurementPart as a JSON object with the keys id, attachedTo and
 * isDisabled, using Moshi's adapters for the long, string and boolean values. fromJson stores each
 * value in a nullable local as its key appears. It builds the object only after the closing brace,
 * so key order in the input does not matter. toJson always writes the three keys in the same
 * order.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi JSON adapter for [MatrixMeasurementPart].
 */
class MatrixMeasurementPartJsonAdapter(moshi: Moshi) : JsonAdapter<MatrixMeasurementPart>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "id",
          "attachedTo",
          "isDisabled",
      )

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "attachedTo")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isDisabled")

  override fun fromJson(reader: JsonReader): MatrixMeasurementPart {
    reader.beginObject()

    var id: Long? = null
    var attachedTo: String? = null
    var isDisabled: Boolean? = null

    while (reader.hasNext()) {
      // A name not in options gives -1, and the name and its value are skipped. A repeated key
      // overwrites the earlier value. An explicit JSON null for a known key throws at once.
      when (reader.selectName(options)) {
          0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          1 -> attachedTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachedTo", "attachedTo", reader)
          2 -> isDisabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDisabled", "isDisabled", reader)
          -1 -> { reader.skipName(); reader.skipValue() }
      }
    }

    reader.endObject()
    // All three fields are required: a key that never appeared leaves its local null and throws a
    // missing-property error here.
    return MatrixMeasurementPart(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        attachedTo = attachedTo ?: throw Util.missingProperty("attachedTo", "attachedTo", reader),
        isDisabled = isDisabled ?: throw Util.missingProperty("isDisabled", "isDisabled", reader),)
  }

  override fun toJson(writer: JsonWriter, value_: MatrixMeasurementPart?) {
    // This adapter has no null case, so a nullable value must go through a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("attachedTo")
    stringAdapter.toJson(writer, value_.attachedTo)
    writer.name("isDisabled")
    booleanAdapter.toJson(writer, value_.isDisabled)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MatrixMeasurementPart)"
}
