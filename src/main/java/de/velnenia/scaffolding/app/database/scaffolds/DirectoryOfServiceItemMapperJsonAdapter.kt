/*
 * Reads and writes DirectoryOfServiceItemMapper as a JSON object. fromJson matches each key by its
 * position in options and decodes the value with one of three delegate adapters. It clears one bit
 * in mask for each field it reads. If every field was read, it calls the constructor directly.
 * Otherwise it calls the synthetic defaults constructor, which is found by reflection once and
 * cached in constructorRef, so missing keys take the Kotlin defaults. toJson always writes all
 * nine keys in the same fixed order.
 */
package de.velnenia.scaffolding.app.database.scaffolds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class DirectoryOfServiceItemMapperJsonAdapter(moshi: Moshi) : JsonAdapter<DirectoryOfServiceItemMapper>() {
  /**
   * selectName returns the index in this list, so the order must match when-branches 0 to 8 and
   * mask bits 0x1 to 0x100.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DirectoryOfServicesId",
      "serviceItemNo", "customerNo", "SurchargeCalculationOption", "shortDescription",
      "DefaultQuotationText", "measuringUnitKey", "unitPrice", "unitPriceRent")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "directoryOfServicesId")

  /**
   * Shared by serviceNo and customerNo. A JSON null for either of them throws rather than falling
   * back to the default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "serviceNo")

  /**
   * Shared by the six optional text fields. It accepts null, which is stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "surchargeCalculationOption")

  /**
   * Volatile so that other threads see the cached constructor. Concurrent first calls may each do
   * the lookup, and the last write is the one kept.
   */
  @Volatile
  private var constructorRef: Constructor<DirectoryOfServiceItemMapper>? = null

  override fun fromJson(reader: JsonReader): DirectoryOfServiceItemMapper {
    // Starts as 0L rather than null. If the key is missing, bit 0x1 stays set and the defaults
    // constructor ignores this value.
    var directoryOfServicesId: Long? = 0L
    reader.beginObject()
    var serviceNo: String? = null
    var customerNo: String? = null
    var surchargeCalculationOption: String? = null
    var description: String? = null
    var quotationText: String? = null
    var measuringUnitKey: String? = null
    var unitPrice: String? = null
    var unitPriceRent: String? = null
    // All 32 bits set. A set bit in the low nine means that parameter has not been read yet.
    var mask = 0xffffffff.toInt()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole value, so extra fields in the
          // payload are tolerated.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null here throws, even though the constructor has a default of -1.
          directoryOfServicesId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "directoryOfServicesId", "DirectoryOfServicesId", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          serviceNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceNo",
            "serviceItemNo", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          customerNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerNo",
            "customerNo", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          // An explicit null still clears the bit, so the property becomes null rather than its
          // default "".
          surchargeCalculationOption = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          quotationText = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          measuringUnitKey = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          unitPrice = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          unitPriceRent = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
      }
    }
    reader.endObject()
    // This value means all nine low bits are cleared, so every key was present. The !! cannot fail
    // here, because those three bits are only cleared after a non-null read. For example, if
    // unitPriceRent is absent, the mask is 0xffffff00 and the reflective branch runs.
    if (mask == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DirectoryOfServiceItemMapper(
          directoryOfServicesId!!,
          serviceNo!!,
          customerNo!!,
          surchargeCalculationOption,
          description,
          quotationText,
          measuringUnitKey,
          unitPrice,
          unitPriceRent)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DirectoryOfServiceItemMapper> = this.constructorRef ?:
          DirectoryOfServiceItemMapper::class.java.getDeclaredConstructor(Long::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The set bits in mask tell the synthetic constructor which arguments to replace with
      // defaults. For example, a null serviceNo becomes "". The final null fills the marker
      // parameter.
      return localConstructor.newInstance(
          directoryOfServicesId,
          serviceNo,
          customerNo,
          surchargeCalculationOption,
          description,
          quotationText,
          measuringUnitKey,
          unitPrice,
          unitPriceRent,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DirectoryOfServiceItemMapper?) {
    // Null values are rejected here. Callers that need null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written under their JSON names, which are not the property names, so the output can
    // be read back by fromJson.
    writer.name("DirectoryOfServicesId")
    longAdapter.toJson(writer, value_.directoryOfServicesId)
    writer.name("serviceItemNo")
    stringAdapter.toJson(writer, value_.serviceNo)
    writer.name("customerNo")
    stringAdapter.toJson(writer, value_.customerNo)
    writer.name("SurchargeCalculationOption")
    nullableStringAdapter.toJson(writer, value_.surchargeCalculationOption)
    writer.name("shortDescription")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("DefaultQuotationText")
    nullableStringAdapter.toJson(writer, value_.quotationText)
    writer.name("measuringUnitKey")
    nullableStringAdapter.toJson(writer, value_.measuringUnitKey)
    writer.name("unitPrice")
    nullableStringAdapter.toJson(writer, value_.unitPrice)
    writer.name("unitPriceRent")
    nullableStringAdapter.toJson(writer, value_.unitPriceRent)
    writer.endObject()
  }

  override fun toString(): String {
    // The text names the target type, so logs show which generated adapter is in use.
    return (StringBuilder(50)
     .append("GeneratedJsonAdapter(")
     .append("DirectoryOfServiceItemMapper")
     .append(')')
     .toString())
  }
}
