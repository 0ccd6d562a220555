/*
 * Reads and writes DirectoryOfServiceMapper objects as Moshi JSON with seven fixed property names.
 * fromJson matches each name against the options table, reads the value with the adapter for its
 * type, and clears one bit in a mask for each property it finds. When every bit is cleared, the
 * primary constructor is called directly. Otherwise a reflected constructor that also takes the
 * mask is looked up once, cached in constructorRef, and lets the class supply defaults for the
 * absent properties. toJson writes all seven properties back under the same names and in the same
 * order.
 */
package de.velnenia.scaffolding.app.database.scaffolds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DirectoryOfServiceMapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DirectoryOfServiceMapper>() {
    /**
     * Cached after the first lookup; concurrent first calls may each look it up, and each stores
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DirectoryOfServiceMapper>? = null

    /**
     * The order here sets the selectName indexes used in fromJson; the JSON key
     * DirectoryOfServicesId fills the id property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DirectoryOfServicesId", "directoryNo",
            "directoryVersion", "directoryName", "description", "type", "pages")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "directoryNo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "pages")

    override fun fromJson(reader: JsonReader): DirectoryOfServiceMapper {
        // 0L and 0 are placeholders so that the primitive arguments are not null when the mask
        // constructor runs with these properties absent.
        var id_: Long? = 0L
        var directoryNo_: String? = null
        var directoryVersion_: String? = null
        var directoryName_: String? = null
        var description_: String? = null
        var type_: String? = null
        var directoryPages_: Int? = 0
        reader.beginObject()
        // One bit per property; a cleared bit means the value was read from the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value are skipped, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws here instead of falling back to a
                    // default.
                    id_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "DirectoryOfServicesId", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    directoryNo_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("directoryNo", "directoryNo", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    directoryVersion_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("directoryVersion", "directoryVersion", reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    directoryName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("directoryName", "directoryName", reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    description_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    // type accepts null, and an explicit null still clears its bit, so the default
                    // is not used.
                    type_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    directoryPages_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the seven low bits cleared, meaning all seven keys were read.
        if (mask0 == -128) {
            return DirectoryOfServiceMapper(
                    id = id_ as Long,
                    directoryNo = directoryNo_ as String,
                    directoryVersion = directoryVersion_ as String,
                    directoryName = directoryName_ as String,
                    description = description_ as String,
                    type = type_,
                    pages = directoryPages_ as Int
            )
        }
        // Missing properties: let the synthetic constructor fill in their defaults
        val localConstructor: Constructor<DirectoryOfServiceMapper> = this.constructorRef
                ?: DirectoryOfServiceMapper::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Set bits tell the constructor which parameters to replace with defaults; for example,
        // missing type and pages leave the mask at -32 (bits 0x20 and 0x40 still set). The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
                id_,
                directoryNo_,
                directoryVersion_,
                directoryName_,
                description_,
                type_,
                directoryPages_,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: DirectoryOfServiceMapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DirectoryOfServicesId")
        // Writes id under DirectoryOfServicesId, the key fromJson expects.
        longAdapter.toJson(writer, value_.id)
        writer.name("directoryNo")
        stringAdapter.toJson(writer, value_.directoryNo)
        writer.name("directoryVersion")
        stringAdapter.toJson(writer, value_.directoryVersion)
        writer.name("directoryName")
        stringAdapter.toJson(writer, value_.directoryName)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("type")
        // type goes through the nullable adapter, so a null type is handed to the writer as null.
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("pages")
        intAdapter.toJson(writer, value_.pages)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DirectoryOfServiceMapper")
        append(')')
    }
}
