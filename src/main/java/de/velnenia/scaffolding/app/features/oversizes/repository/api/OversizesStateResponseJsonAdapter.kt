/*
 * Converts OversizesStateResponse to and from a JSON object with the keys id, state, displayText,
 * colorCode and actions, using Moshi. The constructor asks the Moshi instance once for a Long
 * adapter, a String adapter and a List<Action> adapter. fromJson matches each key against the
 * options table, hands the value to the matching adapter and skips unknown keys. toJson writes all
 * five keys in a fixed order. Nested Action objects go through whichever adapter Moshi returns for
 * List<Action>.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.api

import de.velnenia.scaffolding.app.features.oversizes.repository.api.OversizesStateResponse.Action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class OversizesStateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OversizesStateResponse>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson depend on
   * those positions. Reordering the list means renumbering the branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "state", "displayText", "colorCode", "actions")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * A single String adapter serves three fields: state, displayText and colorCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "state")

  private val listOfActionAdapter: JsonAdapter<List<Action>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Action::class.java), emptySet(), "actions")

  override fun fromJson(reader: JsonReader): OversizesStateResponse {
    var id: Long? = null
    var state: String? = null
    var displayText: String? = null
    var colorCode: String? = null
    var actions: List<Action>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once rather than being stored. If a key appears twice in the
        // object, the later value overwrites the earlier one.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        2 -> displayText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayText",
            "displayText", reader)
        3 -> colorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorCode",
            "colorCode", reader)
        4 -> actions = listOfActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions",
            "actions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key, and skipValue drops its whole value, including
          // nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, and this check throws after the whole object has been
    // read. The elvis checks run in argument order, so {"id":1,"state":"x"} fails on displayText
    // first.
    return OversizesStateResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        displayText = displayText ?: throw Util.missingProperty("displayText", "displayText", reader),
        colorCode = colorCode ?: throw Util.missingProperty("colorCode", "colorCode", reader),
        actions = actions ?: throw Util.missingProperty("actions", "actions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OversizesStateResponse?) {
    if (value_ == null) {
      // Null values are refused here, so callers that need null must use the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("displayText")
    stringAdapter.toJson(writer, value_.displayText)
    writer.name("colorCode")
    stringAdapter.toJson(writer, value_.colorCode)
    writer.name("actions")
    listOfActionAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }

  /**
   * The buffer is presized to 44 characters, which is enough for the fixed label.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("OversizesStateResponse").append(')')
  }
}
