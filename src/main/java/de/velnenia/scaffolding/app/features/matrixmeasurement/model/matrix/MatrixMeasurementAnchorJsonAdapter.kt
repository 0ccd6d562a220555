/*
 * Reads and writes MatrixMeasurementAnchor as a JSON object with five required keys, handing each
 * value to an adapter taken from the given Moshi instance. fromJson walks the object and collects
 * fields into nullable locals, skipping unknown keys and rejecting explicit nulls. It builds the
 * anchor only after every key has been seen. toJson writes the same five keys in a fixed order,
 * and isDisabled and isChecked share one boolean adapter.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MatrixMeasurementAnchorJsonAdapter(moshi: Moshi) : JsonAdapter<MatrixMeasurementAnchor>() {
    /**
     * Order matters here: selectName returns the position in this list, so index 0 is id and index
     * 4 is isChecked, matching the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "attachedTo",
        "heightInCentimeters", "isDisabled",
        "isChecked"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "attachedTo"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "heightInCentimeters"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isDisabled"
    )

    override fun toString(): String {
        // The result is always "GeneratedJsonAdapter(MatrixMeasurementAnchor)"; 45 is only the
        // builder's starting capacity.
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(").append("MatrixMeasurementAnchor")
            .append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): MatrixMeasurementAnchor {
        var id: Long? = null
        var attachedTo: String? = null
        var heightInCentimeters: Int? = null
        var isDisabled: Boolean? = null
        var isChecked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options gives -1, and both its name and its value are skipped,
                    // so extra fields in the object do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present with a JSON null throws here. A repeated key overwrites
                // the earlier value, so the last one wins.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "id", "id", reader
                    )

                1 -> attachedTo = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "attachedTo", "attachedTo", reader
                    )

                2 -> heightInCentimeters = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "heightInCentimeters", "heightInCentimeters", reader
                    )

                3 -> isDisabled = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "isDisabled", "isDisabled", reader
                    )

                4 -> isChecked = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "isChecked", "isChecked", reader
                    )
            }
        }
        reader.endObject()
        // This runs after endObject, so a key that never appeared, for example an object lacking
        // isChecked, throws missingProperty here instead of taking a default.
        return MatrixMeasurementAnchor(
            id = id ?: throw missingProperty("id", "id", reader),
            attachedTo = attachedTo ?: throw missingProperty(
                "attachedTo", "attachedTo", reader
            ),
            heightInCentimeters = heightInCentimeters
                ?: throw missingProperty(
                    "heightInCentimeters", "heightInCentimeters", reader
                ),
            isDisabled = isDisabled ?: throw missingProperty(
                "isDisabled", "isDisabled", reader
            ),
            isChecked = isChecked ?: throw missingProperty(
                "isChecked", "isChecked", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: MatrixMeasurementAnchor?) {
        // A null value throws NullPointerException before anything is written, and the !! below
        // relies on this check.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value!!.id)
        writer.name("attachedTo")
        stringAdapter.toJson(writer, value.attachedTo)
        writer.name("heightInCentimeters")
        intAdapter.toJson(writer, value.heightInCentimeters)
        writer.name("isDisabled")
        booleanAdapter.toJson(writer, value.isDisabled)
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value.isChecked)
        writer.endObject()
    }
}
