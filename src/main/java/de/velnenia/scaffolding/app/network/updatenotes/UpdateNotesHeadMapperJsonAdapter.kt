/*
 * Reads and writes UpdateNotesHeadMapper, whose three optional fields have Kotlin defaults.
 * fromJson records in a bit mask which of them appeared. When all three did, it calls the primary
 * constructor. Otherwise it calls Kotlin's default-arguments constructor, looked up by reflection
 * and cached, and the mask picks the defaults. toJson always writes all four fields.
 */
package de.velnenia.scaffolding.app.network.updatenotes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateNotesHeadMapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateNotesHeadMapper>() {
    /**
     * Positions match the when branches in fromJson, and positions 1 to 3 are also the mask bits
     * cleared there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "timeoutDelay",
        "title",
        "updateNotes"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "timeoutDelay"
    )

    private val listOfUpdateNotesChildMapperAdapter:
            JsonAdapter<List<UpdateNotesChildMapper>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            UpdateNotesChildMapper::class.java
        ),
        emptySet(),
        "updateNotes"
    )

    /**
     * The reflective lookup is done once and reused. Volatile makes the stored reference visible
     * across threads, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateNotesHeadMapper>? = null

    override fun fromJson(reader: JsonReader): UpdateNotesHeadMapper {
        var id: String? = null
        // This 0 is only a placeholder; when the field is absent, its mask bit stays set and the
        // constructor uses the declared default.
        var timeoutDelay = 0
        var title: String? = null
        var updateNotes: List<UpdateNotesChildMapper>? = null
        reader.beginObject()
        // All bits start set, and each optional field found clears its own bit: timeoutDelay bit
        // 1, title bit 2, updateNotes bit 3. A bit still set means "use the default"; bit 0
        // belongs to id, which has no default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                }
                1 -> {
                    timeoutDelay = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "timeoutDelay",
                            "timeoutDelay",
                            reader
                        )
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    // A title given as JSON null throws here rather than falling back to the
                    // default.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    updateNotes = listOfUpdateNotesChildMapperAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "updateNotes",
                            "updateNotes",
                            reader
                        )
                    mask = mask and 0x00000008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three optional fields present, -1 and ~2 and ~4 and ~8 equals 0xfffffff1, so
        // each cast sees a value set in the loop. With only id and title present, mask is
        // 0xfffffffb. The else branch then fills in timeoutDelay 0 and an empty list.
        return if (mask == 0xfffffff1.toInt()) {
            UpdateNotesHeadMapper(
                id = id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                timeoutDelay = timeoutDelay,
                title = title as String,
                updateNotes = updateNotes as List<UpdateNotesChildMapper>
            )
        } else {
            // The types mirror the primary constructor, followed by an Int for the mask and
            // Kotlin's marker type. Changing the class's parameters requires the same change here.
            val localConstructor: Constructor<UpdateNotesHeadMapper> = this.constructorRef ?:
                    UpdateNotesHeadMapper::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker slot. A null title or updateNotes passed here is
            // replaced by its default because its mask bit is still set.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                timeoutDelay,
                title,
                updateNotes,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateNotesHeadMapper?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("timeoutDelay")
        intAdapter.toJson(writer, value.timeoutDelay)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("updateNotes")
        listOfUpdateNotesChildMapperAdapter.toJson(writer, value.updateNotes)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"UpdateNotesHeadMapper"})"
}
