/*
 * Reads and writes MatrixMeasurementAvailablePartResponse as a JSON object with Moshi. fromJson
 * fills one local per known key through per-type adapters, chosen by the index in options, and
 * skips unknown keys. It records in mask which keys that have defaults appeared. If all of them
 * appeared it calls the plain constructor; otherwise it calls the Kotlin defaults constructor,
 * found by reflection once and cached in constructorRef, and passes mask so absent keys get their
 * declared defaults. toJson writes every property in a fixed order.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatrixMeasurementAvailablePartResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatrixMeasurementAvailablePartResponse>() {

    /**
     * Volatile, so a constructor looked up on one thread is seen by the others; two threads
     * calling first at the same time may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<MatrixMeasurementAvailablePartResponse>? = null

    /**
     * The order of the names sets the index selectName returns, and the when branches in fromJson
     * depend on that index, so any reordering here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "abbreviation", "attachableTo", "decorationType", "decorationColor",
        "decorationLayer"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title")

    /**
     * The same nullable string adapter serves abbreviation, decorationType and decorationColor.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "abbreviation")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            String::class.java),
        emptySet(), "attachableTo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "decorationLayer")

    override fun fromJson(reader: JsonReader): MatrixMeasurementAvailablePartResponse {
        var id: Long? = null
        var title: String? = null
        var abbreviation: String? = null
        var attachableTo: List<String>? = null
        var decorationType: String? = null
        var decorationColor: String? = null
        var decorationLayer: Int? = null
        // A cleared bit marks a parameter with a default that was read from JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // id, title and attachableTo have no defaults, so an explicit JSON null throws
                // here, while an absent key throws later as a missing property.
                0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> {
                    abbreviation = this.nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 marks abbreviation as read even when its JSON value is null,
                    // so an explicit null is kept rather than replaced by the default.
                    mask = mask and (1 shl 2).inv()
                }
                3 -> attachableTo = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachableTo", "attachableTo", reader)
                4 -> {
                    decorationType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    decorationColor = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    // For example, "decorationLayer": null yields null, whereas leaving the key
                    // out gives the default 0.
                    decorationLayer = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All parameters with defaults were present
        if (mask == -117) {
            // Clearing bits 2, 4, 5 and 6 from -1 removes 4+16+32+64 = 116, giving -117, so this
            // path is taken only when all four keys with defaults appeared.
            return MatrixMeasurementAvailablePartResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                abbreviation = abbreviation,
                attachableTo = attachableTo ?: throw Util.missingProperty("attachableTo", "attachableTo", reader),
                decorationType = decorationType,
                decorationColor = decorationColor,
                decorationLayer = decorationLayer
            )
        }

        // Otherwise the synthetic defaults constructor fills in the missing values
        val constructor = this.constructorRef
            ?: MatrixMeasurementAvailablePartResponse::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each bit still set in mask tells the defaults constructor to use the declared default
        // for that parameter; the trailing null fills the marker parameter.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            abbreviation,
            attachableTo ?: throw Util.missingProperty("attachableTo", "attachableTo", reader),
            decorationType,
            decorationColor,
            decorationLayer,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MatrixMeasurementAvailablePartResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Properties are written under the same keys that options lists, and in the same order.
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)

        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)

        writer.name("abbreviation")
        this.nullableStringAdapter.toJson(writer, value.abbreviation)

        writer.name("attachableTo")
        this.listOfStringAdapter.toJson(writer, value.attachableTo)

        writer.name("decorationType")
        this.nullableStringAdapter.toJson(writer, value.decorationType)

        writer.name("decorationColor")
        this.nullableStringAdapter.toJson(writer, value.decorationColor)

        writer.name("decorationLayer")
        this.nullableIntAdapter.toJson(writer, value.decorationLayer)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(60)
            .append("GeneratedJsonAdapter(")
            .append("MatrixMeasurementAvailablePartResponse")
            .append(')')
            .toString()
    }
}
