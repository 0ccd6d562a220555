/*
 * Reads and writes OversizesResponse with Moshi. fromJson walks the object keys, stores the three
 * known fields in nullable locals, and builds the response only once the object is closed. toJson
 * writes the same three names in a fixed order. Long values and the position list are handed to
 * adapters taken from the Moshi instance passed to the constructor.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OversizesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OversizesResponse>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson depend
   * on that. Reordering the names would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("billingServiceSheetNo",
      "billingServiceSheetVersionNo", "positions")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "billingServiceSheetNo")

  /**
   * The adapter is built from the parameterized type List<Position>, so each element goes through
   * the adapter Moshi resolves for Position.
   */
  private val listOfPositionAdapter: JsonAdapter<List<OversizesResponse.Position>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OversizesResponse.Position::class.java), emptySet(), "positions")

  override fun fromJson(reader: JsonReader): OversizesResponse {
    var billingServiceSheetNo: Long? = null
    var billingServiceSheetVersionNo: Long? = null
    var positions: List<OversizesResponse.Position>? = null
    reader.beginObject()
    // If a key appears more than once, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a JSON null fails here straight away, before the end of the
          // object.
          billingServiceSheetNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingServiceSheetNo", "billingServiceSheetNo", reader)
        }
        1 -> {
          billingServiceSheetVersionNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingServiceSheetVersionNo", "billingServiceSheetVersionNo", reader)
        }
        2 -> {
          positions = listOfPositionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positions", "positions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName must run first. skipValue
          // then discards the value, which may be nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required key that never appeared throws missingProperty. Unknown keys have already been
    // ignored.
    return OversizesResponse(
        billingServiceSheetNo = billingServiceSheetNo ?: throw Util.missingProperty("billingServiceSheetNo", "billingServiceSheetNo", reader),
        billingServiceSheetVersionNo = billingServiceSheetVersionNo ?: throw Util.missingProperty("billingServiceSheetVersionNo", "billingServiceSheetVersionNo", reader),
        positions = positions ?: throw Util.missingProperty("positions", "positions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OversizesResponse?) {
    // Null is rejected here. Callers who need null must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("billingServiceSheetNo")
    longAdapter.toJson(writer, value_.billingServiceSheetNo)
    writer.name("billingServiceSheetVersionNo")
    longAdapter.toJson(writer, value_.billingServiceSheetVersionNo)
    writer.name("positions")
    listOfPositionAdapter.toJson(writer, value_.positions)
    writer.endObject()
  }

  /**
   * The buffer size of 39 matches the result exactly: 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OversizesResponse").append(')')
  }
}
