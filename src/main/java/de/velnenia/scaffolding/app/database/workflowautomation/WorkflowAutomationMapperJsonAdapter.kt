/*
 * Converts WorkflowAutomationMapper to and from a JSON object with Moshi. Reading walks the
 * object's names, matches each by its position in a fixed name list, and hands the value to a
 * per-type adapter obtained from the Moshi instance. Reading requires id and trigger; the other
 * two fields may be absent or null. Writing emits the four fields in a fixed order.
 */
package de.velnenia.scaffolding.app.database.workflowautomation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkflowAutomationMapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkflowAutomationMapper>() {
  /**
   * selectName returns an index into this list, so the order of these names must match the
   * branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "trigger",
      "finishRelatedWorkingOrder", "createDefaultDocument")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType gives the boxed Boolean, so a JSON null can be read as a Kotlin null rather
   * than failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "finishRelatedWorkingOrder")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "createDefaultDocument")

  override fun fromJson(reader: JsonReader): WorkflowAutomationMapper {
    var id: String? = null
    var trigger: String? = null
    var finishRelatedWorkingOrder: Boolean? = null
    var createDefaultDocument: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id throws here as unexpected null, while a missing id is
        // caught later as a missing property.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> trigger = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trigger",
            "trigger", reader)
        2 -> finishRelatedWorkingOrder = nullableBooleanAdapter.fromJson(reader)
        3 -> createDefaultDocument = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is consumed, so {"id":"a"} reads
    // fully and then throws missingProperty for trigger.
    return WorkflowAutomationMapper(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        trigger = trigger ?: throw Util.missingProperty("trigger", "trigger", reader),
        finishRelatedWorkingOrder = finishRelatedWorkingOrder,
        createDefaultDocument = createDefaultDocument
    )
  }

  /**
   * Rejects a null value instead of writing JSON null; callers needing nulls must wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: WorkflowAutomationMapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("trigger")
    stringAdapter.toJson(writer, value_.trigger)
    writer.name("finishRelatedWorkingOrder")
    nullableBooleanAdapter.toJson(writer, value_.finishRelatedWorkingOrder)
    writer.name("createDefaultDocument")
    nullableListOfStringAdapter.toJson(writer, value_.createDefaultDocument)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("WorkflowAutomationMapper").append(')')
  }
}
