/*
 * Converts DefaultDocumentParentMapper to and from JSON objects with Moshi. fromJson reads the six
 * known keys through shared sub-adapters and records in a bit mask which defaultable properties
 * appeared. It then builds the object through the normal constructor when all of them appeared, or
 * else through Kotlin's synthetic defaults constructor, which it looks up by reflection and
 * caches. toJson writes all six properties in a fixed order. The cached constructor is the only
 * state kept between calls.
 */
package de.velnenia.scaffolding.app.database.workflowautomation

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class DefaultDocumentParentMapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<DefaultDocumentParentMapper>() {
  /**
   * selectName returns the index of the matched key in this list, so the order here must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "schemaId", "title", "type",
      "required", "children")

  /**
   * One adapter serves both id and schemaId, and the string adapter below serves title, type and
   * required.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      setOf(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "title")

  private val listOfDefaultDocumentChildMapperAdapter: JsonAdapter<List<DefaultDocumentChildMapper>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, DefaultDocumentChildMapper::class.java), setOf(), "children")

  /**
   * Kept across calls and threads; if two threads race, both look the constructor up and either
   * result is usable.
   */
  @Volatile
  private var constructorRef: Constructor<DefaultDocumentParentMapper>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DefaultDocumentParentMapper)"

  override fun fromJson(reader: JsonReader): DefaultDocumentParentMapper {
    var id_: Long? = null
    var schemaId: Long = 0L
    var title: String? = null
    var type: String? = null
    var required: String? = null
    var children: List<DefaultDocumentChildMapper>? = null
    // Starts with every bit set, and bits 1 to 4 are cleared as schemaId, title, type and required
    // are read; a bit still set tells the defaults constructor to use that parameter's default.
    var mask: Int = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
          0 -> {
          // id and children have no mask bit, so if either is absent, missingProperty is thrown
          // after the loop.
          id_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
          1 -> {
            schemaId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schemaId", "schemaId", reader)
            mask = mask and 0xfffffffd.toInt()
          }

          2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask = mask and 0xfffffffb.toInt()
        }
          3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask = mask and 0xfffffff7.toInt()
        }
          4 -> {
          required = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required", "required", reader)
          mask = mask and 0xffffffef.toInt()
        }
          5 -> children =
              listOfDefaultDocumentChildMapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children",
                  "children", reader)
      }
    }
    reader.endObject()
    // 0xffffffe1 means bits 1 to 4 were all cleared; if only title is absent, for example, mask
    // stays 0xffffffe5 and the else branch runs.
    if (mask == 0xffffffe1.toInt()) {
    // All parameters with defaults are set, invoke the constructor directly
      return DefaultDocumentParentMapper(
          id = id_ ?: throw Util.missingProperty("id", "id", reader),
          schemaId = schemaId,
          title = title as String,
          type = type as String,
          required = required as String,
          children = children ?: throw Util.missingProperty("children", "children", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructorRef = this.constructorRef ?:
      DefaultDocumentParentMapper::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Absent values are passed as their placeholders (schemaId as 0L, strings as null), which
      // the constructor replaces with defaults wherever the mask bit is set; the trailing null
      // fills the marker parameter.
      return localConstructorRef.newInstance(
          id_ ?: throw Util.missingProperty("id", "id", reader),
          schemaId,
          title,
          type,
          required,
          children ?: throw Util.missingProperty("children", "children", reader),
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DefaultDocumentParentMapper?) {
    // A null value is rejected rather than written as JSON null.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("schemaId")
    longAdapter.toJson(writer, value_.schemaId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("required")
    stringAdapter.toJson(writer, value_.required)
    writer.name("children")
    listOfDefaultDocumentChildMapperAdapter.toJson(writer, value_.children)
    writer.endObject()
  }
}
