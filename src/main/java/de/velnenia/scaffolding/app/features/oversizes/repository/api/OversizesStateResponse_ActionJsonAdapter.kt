/*
 * Converts OversizesStateResponse.Action to and from JSON with Moshi. Four fields are required and
 * may not be null: id, enum, displayText and targetState. Three are optional: setReportedQuantity,
 * maxNumberOfWorkers and maxNumberOfCoWorkers, which accept a JSON null or a missing key and pass
 * null to the constructor. Field adapters are fetched once when the adapter is built. The index
 * that selectName returns from the options table picks the branch in fromJson.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.api

import de.velnenia.scaffolding.app.features.oversizes.repository.api.OversizesStateResponse.Action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class OversizesStateResponse_ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
  /**
   * The list positions 0 to 6 must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "enum", "displayText", "targetState",
      "setReportedQuantity", "maxNumberOfWorkers", "maxNumberOfCoWorkers")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "enum")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can be read as Kotlin null. The Int
   * adapter below uses it for the same reason.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "setReportedQuantity")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "maxNumberOfWorkers")

  override fun fromJson(reader: JsonReader): Action {
    var id: Long? = null
    var enum_: String? = null
    var displayText: String? = null
    var targetState: String? = null
    var setReportedQuantity: Boolean? = null
    var maxNumberOfWorkers: Int? = null
    var maxNumberOfCoWorkers: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The error messages carry both names: the property enum_ and the JSON key enum.
        1 -> enum_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enum_", "enum",
            reader)
        2 -> displayText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayText",
            "displayText", reader)
        3 -> targetState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetState",
            "targetState", reader)
        // There is no null check, so an explicit JSON null and a missing key both leave null. The
        // resulting Action cannot tell the two apart.
        4 -> setReportedQuantity = nullableBooleanAdapter.fromJson(reader)
        5 -> maxNumberOfWorkers = nullableIntAdapter.fromJson(reader)
        6 -> maxNumberOfCoWorkers = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys and their values, nested ones included, are consumed and dropped, so
          // extra server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the four required fields are checked, in argument order. For example,
    // {"id":1,"enum":"A"} throws for displayText. The three optional locals go to the constructor
    // as they are.
    return Action(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        enum = enum_ ?: throw Util.missingProperty("enum_", "enum", reader),
        displayText = displayText ?: throw Util.missingProperty("displayText", "displayText", reader),
        targetState = targetState ?: throw Util.missingProperty("targetState", "targetState", reader),
        setReportedQuantity = setReportedQuantity,
        maxNumberOfWorkers = maxNumberOfWorkers,
        maxNumberOfCoWorkers = maxNumberOfCoWorkers
    )
  }

  override fun toJson(writer: JsonWriter, value_: Action?) {
    if (value_ == null) {
      // Refuses a null Action. A nullSafe() wrapper is what writes null values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("enum")
    stringAdapter.toJson(writer, value_.enum)
    writer.name("displayText")
    stringAdapter.toJson(writer, value_.displayText)
    writer.name("targetState")
    stringAdapter.toJson(writer, value_.targetState)
    // The key is always written, but with a null value Moshi's JsonWriter drops the name/value
    // pair unless serializeNulls is enabled. The same holds for the two Int fields.
    writer.name("setReportedQuantity")
    nullableBooleanAdapter.toJson(writer, value_.setReportedQuantity)
    writer.name("maxNumberOfWorkers")
    nullableIntAdapter.toJson(writer, value_.maxNumberOfWorkers)
    writer.name("maxNumberOfCoWorkers")
    nullableIntAdapter.toJson(writer, value_.maxNumberOfCoWorkers)
    writer.endObject()
  }

  /**
   * The buffer is presized to 51 characters, which is enough for the fixed label naming the nested
   * Action type.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("OversizesStateResponse.Action").append(')')
  }
}
