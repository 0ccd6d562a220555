/*
 * Converts a JSON object to and from a DefaultDocumentChildMapper. fromJson reads fields in any
 * order into nullable locals and records in a bit mask which of title, type and required were
 * seen. It then builds the object either directly or through a reflected constructor that lets
 * absent fields take their declared defaults. toJson writes the five fields back in a fixed order.
 * The field adapters are fetched from Moshi once, at construction, and both directions use them.
 */
package de.velnenia.scaffolding.app.database.workflowautomation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DefaultDocumentChildMapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DefaultDocumentChildMapper>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is id, 1 title, 2 type, 3
     * required and 4 reportedValues.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "type", "required", "reportedValues")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "reportedValues")

    /**
     * Holds the constructor after the first reflective lookup, so later reads that lack a
     * defaulted field skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<DefaultDocumentChildMapper>? = null

    override fun fromJson(reader: JsonReader): DefaultDocumentChildMapper {
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        var id: Long? = null
        var title: String? = null
        var type: String? = null
        var required: String? = null
        var reportedValues: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id has no default, so an explicit null fails here and an absent id fails after
                // the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    required = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
                        "required", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // reportedValues has no mask bit, so a missing or null value simply stays null.
                4 -> reportedValues = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor can be used.
        if (mask0 == 0xfffffff1.toInt()) {
            return DefaultDocumentChildMapper(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title as String,
                type = type as String,
                required = required as String,
                reportedValues = reportedValues
            )
        } else {
            val localConstructor: Constructor<DefaultDocumentChildMapper> = this.constructorRef
                ?: DefaultDocumentChildMapper::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their defaults, so
            // null locals for unset fields are ignored. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title,
                type,
                required,
                reportedValues,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DefaultDocumentChildMapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("required")
        stringAdapter.toJson(writer, value_.required)
        writer.name("reportedValues")
        // The nullable list adapter lets a null reportedValues reach the writer as a null value
        // rather than failing.
        nullableListOfStringAdapter.toJson(writer, value_.reportedValues)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DefaultDocumentChildMapper").append(')')
    }
}
