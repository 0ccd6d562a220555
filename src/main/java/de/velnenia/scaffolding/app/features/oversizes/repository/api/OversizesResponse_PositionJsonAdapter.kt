/*
 * Converts one OversizesResponse.Position to and from a JSON object with eleven named fields,
 * using shared Moshi adapters for the Long, String and Double values. fromJson reads keys in any
 * order, skips unknown ones and rejects an explicit JSON null for any field. It records in mask0
 * which of the four fields with constructor defaults were present. If all four were present it
 * calls the constructor directly; otherwise it calls a reflective constructor, cached in
 * constructorRef, that applies the defaults for the missing ones. toJson always writes every
 * field.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.api

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

public class OversizesResponse_PositionJsonAdapter(moshi: Moshi) : JsonAdapter<OversizesResponse.Position>() {
  /**
   * The position of each name here is the index selectName returns, so the order must match the
   * when branches 0 to 10 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("billingServiceSheetItemId",
      "billingServiceSheetNo", "billingServiceSheetVersionNo", "colorCode", "itemType",
      "description", "detailDescription", "measuringUnitKey", "quantity", "reportedQuantity",
      "state")

  /**
   * One adapter instance serves all three Long fields; stringAdapter and doubleAdapter are
   * likewise shared by every String and Double field.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "billingServiceSheetItemId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "colorCode")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "quantity")

  /**
   * Holds the reflective constructor after its first lookup. Volatile makes a stored value visible
   * to other threads; threads that race may each look it up, and each gets an equivalent
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<OversizesResponse.Position>? = null

  override fun fromJson(reader: JsonReader): OversizesResponse.Position {
    var billingServiceSheetItemId: Long? = null
    var billingServiceSheetNo: Long? = null
    var billingServiceSheetVersionNo: Long? = null
    var colorCode: String? = null
    var itemType: String? = null
    var description: String? = null
    var detailDescription: String? = null
    var measuringUnitKey: String? = null
    // These start at 0.0 rather than null so that the reflective call can pass a non-null value to
    // a primitive double parameter when the key is absent. The constructor ignores that value
    // because the field's mask bit is still set.
    var quantity: Double? = 0.0
    var reportedQuantity: Double? = 0.0
    var state: String? = null
    // Every bit starts set. Reading detailDescription, measuringUnitKey, quantity or
    // reportedQuantity clears bit 6, 7, 8 or 9, which are those parameters' positions in the
    // constructor. A bit left set tells the constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 when the name is not one of
      // them.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key present with a JSON null fails here with unexpectedNull. A key that never
          // appears fails later with missingProperty, or takes its default.
          billingServiceSheetItemId = longAdapter.fromJson(reader)
          if (billingServiceSheetItemId == null) {
            throw Util.unexpectedNull("billingServiceSheetItemId",
                "billingServiceSheetItemId", reader)
          }
        }
        1 -> {
          billingServiceSheetNo = longAdapter.fromJson(reader)
          if (billingServiceSheetNo == null) {
            throw Util.unexpectedNull("billingServiceSheetNo", "billingServiceSheetNo", reader)
          }
        }
        2 -> {
          billingServiceSheetVersionNo = longAdapter.fromJson(reader)
          if (billingServiceSheetVersionNo == null) {
            throw Util.unexpectedNull("billingServiceSheetVersionNo",
                "billingServiceSheetVersionNo", reader)
          }
        }
        3 -> {
          colorCode = stringAdapter.fromJson(reader)
          if (colorCode == null) {
            throw Util.unexpectedNull("colorCode", "colorCode", reader)
          }
        }
        4 -> {
          itemType = stringAdapter.fromJson(reader)
          if (itemType == null) {
            throw Util.unexpectedNull("itemType", "itemType", reader)
          }
        }
        5 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
        6 -> {
          detailDescription = stringAdapter.fromJson(reader)
          if (detailDescription == null) {
            throw Util.unexpectedNull("detailDescription", "detailDescription", reader)
          }
          // Clears bit 6 (0x40) because detailDescription is the seventh constructor parameter.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          measuringUnitKey = stringAdapter.fromJson(reader)
          if (measuringUnitKey == null) {
            throw Util.unexpectedNull("measuringUnitKey", "measuringUnitKey", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          quantity = doubleAdapter.fromJson(reader)
          if (quantity == null) {
            throw Util.unexpectedNull("quantity", "quantity", reader)
          }
          // Clears bit 8 (0x100), the position of quantity.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          reportedQuantity = doubleAdapter.fromJson(reader)
          if (reportedQuantity == null) {
            throw Util.unexpectedNull("reportedQuantity", "reportedQuantity", reader)
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          state = stringAdapter.fromJson(reader)
          if (state == null) {
            throw Util.unexpectedNull("state", "state", reader)
          }
        }
      }
    }
    reader.endObject()
    // 0xfffffc3f is -1 with bits 6 to 9 cleared, so it matches only when all four defaulted fields
    // were read. Example: if JSON lacks only quantity, bit 8 stays set, mask0 is 0xfffffd3f, and
    // control falls through to the reflective path.
    if (mask0 == 0xfffffc3f.toInt()) {
      // All parameters with defaults are non-null, call the constructor directly.
      return OversizesResponse.Position(
          billingServiceSheetItemId = billingServiceSheetItemId ?: throw
              Util.missingProperty("billingServiceSheetItemId", "billingServiceSheetItemId",
              reader),
          billingServiceSheetNo = billingServiceSheetNo ?: throw
              Util.missingProperty("billingServiceSheetNo", "billingServiceSheetNo", reader),
          billingServiceSheetVersionNo = billingServiceSheetVersionNo ?: throw
              Util.missingProperty("billingServiceSheetVersionNo", "billingServiceSheetVersionNo",
              reader),
          colorCode = colorCode ?: throw Util.missingProperty("colorCode", "colorCode", reader),
          itemType = itemType ?: throw Util.missingProperty("itemType", "itemType", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          detailDescription = detailDescription as String,
          measuringUnitKey = measuringUnitKey as String,
          quantity = quantity!!,
          reportedQuantity = reportedQuantity!!,
          state = state ?: throw Util.missingProperty("state", "state", reader)
      )
    }
    // Reflection is necessary due to default parameters.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<OversizesResponse.Position> = this.constructorRef ?:
    OversizesResponse.Position::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
    String::class.java, String::class.java, String::class.java, String::class.java,
    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      // Stores the looked-up constructor so that later calls skip getDeclaredConstructor.
      this.constructorRef = it
    }
    // Required fields still throw missingProperty if absent. The defaulted fields are passed as
    // read, which may be null or the 0.0 placeholder, and mask0 tells the constructor which of
    // them to replace with defaults. The final null fills the marker parameter.
    return localConstructor.newInstance(
        billingServiceSheetItemId ?: throw Util.missingProperty("billingServiceSheetItemId",
            "billingServiceSheetItemId", reader),
        billingServiceSheetNo ?: throw Util.missingProperty("billingServiceSheetNo",
            "billingServiceSheetNo", reader),
        billingServiceSheetVersionNo ?: throw
            Util.missingProperty("billingServiceSheetVersionNo", "billingServiceSheetVersionNo",
            reader),
        colorCode ?: throw Util.missingProperty("colorCode", "colorCode", reader),
        itemType ?: throw Util.missingProperty("itemType", "itemType", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        detailDescription,
        measuringUnitKey,
        quantity,
        reportedQuantity,
        state ?: throw Util.missingProperty("state", "state", reader),
        mask0,
        null
    )
  }

  /**
   * A null value is rejected instead of written as JSON null. Fields are written in a fixed order,
   * and defaulted fields are written even when they hold their defaults.
   */
  override fun toJson(writer: JsonWriter, value: OversizesResponse.Position?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("billingServiceSheetItemId")
    longAdapter.toJson(writer, value.billingServiceSheetItemId)
    writer.name("billingServiceSheetNo")
    longAdapter.toJson(writer, value.billingServiceSheetNo)
    writer.name("billingServiceSheetVersionNo")
    longAdapter.toJson(writer, value.billingServiceSheetVersionNo)
    writer.name("colorCode")
    stringAdapter.toJson(writer, value.colorCode)
    writer.name("itemType")
    stringAdapter.toJson(writer, value.itemType)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("detailDescription")
    stringAdapter.toJson(writer, value.detailDescription)
    writer.name("measuringUnitKey")
    stringAdapter.toJson(writer, value.measuringUnitKey)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value.quantity)
    writer.name("reportedQuantity")
    doubleAdapter.toJson(writer, value.reportedQuantity)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type, with no per-instance state.
   */
  override fun toString(): String {
    return StringBuilder(48)
        .append("GeneratedJsonAdapter(").append("OversizesResponse.Position").append(')')
        .toString()
  }
}
