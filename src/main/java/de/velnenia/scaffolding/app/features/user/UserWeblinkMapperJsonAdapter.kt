/*
 * Moshi adapter that reads and writes UserWeblinkMapper as a JSON object. fromJson matches keys
 * against a fixed name table and tracks which fields arrived in a bit mask. It then builds the
 * object with the plain constructor when all five fields are present, or otherwise with a cached
 * default-argument constructor. toJson writes all five fields in table order.
 */
package de.velnenia.scaffolding.app.features.user

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserWeblinkMapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserWeblinkMapper>() {
  /**
   * The positions in this table are the selectName results handled by the when branches in
   * fromJson, so the two must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "description", "iconUrl", "id", "targetUrl", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Caches the reflective constructor; Volatile makes a stored value visible to other threads, and
   * a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserWeblinkMapper>? = null

  override fun toString(): String {
    return buildString(39) {
        append("GeneratedJsonAdapter(").append("UserWeblinkMapper").append(')')
      }
  }

  override fun fromJson(reader: JsonReader): UserWeblinkMapper {
    var description: String? = null
    var iconUrl: String? = null
    // id starts at 0 rather than null; if the key is missing, its mask bit stays set and the
    // constructor uses the Kotlin default instead.
    var id: Int? = 0
    var targetUrl: String? = null
    var title: String? = null
    // All bits start set, and each field that is read clears its own bit, from bit 0 for
    // description to bit 4 for title.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here; it does not fall back to the default value.
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
              "iconUrl", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          targetUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetUrl",
              "targetUrl", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when all five keys are present, bits 0–4 are cleared and the mask equals ~0x1f, so
    // the plain constructor runs and none of the !! checks can fail.
    return if (mask0 == 0x1f.inv()) {
      UserWeblinkMapper(
          description = description!!,
          iconUrl = iconUrl!!,
          id = id!!,
          targetUrl = targetUrl!!,
          title = title!!
      )
    } else {
      // The parameters are the five fields, then the Int mask, then the marker, which is the shape
      // of Kotlin's default-argument constructor.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<UserWeblinkMapper> =
          this.constructorRef ?:
          UserWeblinkMapper::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Example: JSON with only id and title leaves bits 0, 1 and 3 set, so the nulls passed for
      // description, iconUrl and targetUrl are ignored and each gets an empty string.
      localConstructor.newInstance(
          description,
          iconUrl,
          id,
          targetUrl,
          title,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserWeblinkMapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("targetUrl")
    stringAdapter.toJson(writer, value_.targetUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
