/*
 * Reads and writes an AttendanceReportPostResponse as a JSON object with four keys. Each key is
 * matched by its index in options, and the value goes to Moshi's String, nullable String or
 * primitive long adapter. fromJson gathers the fields into nullable locals and builds the object
 * only after the object closes. toJson writes the keys in a fixed order.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttendanceReportPostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AttendanceReportPostResponse>() {

    /**
     * selectName returns the index in this list, so the when branches in fromJson depend on this
     * order: "id" is 0 and "employeeNo" is 3.
     */
    private val options = JsonReader.Options.of("id", "colorCode", "expirationTime", "employeeNo")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "colorCode")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "employeeNo")

    override fun fromJson(reader: JsonReader): AttendanceReportPostResponse {
        // The locals start as null, so a null after the loop means the key never appeared; only
        // colorCode may stay null.
        var id: String? = null
        var colorCode: String? = null
        var expirationTime: String? = null
        var employeeNo: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws unexpectedNull here, while an
                // absent key throws missingProperty when the object is built.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> colorCode = nullableStringAdapter.fromJson(reader)

                // expirationTime uses the non-null string adapter, so it is required just like id.
                2 -> expirationTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expirationTime", "expirationTime", reader)
                3 -> employeeNo = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("employeeNo", "employeeNo", reader)
            }
        }
        reader.endObject()
        // For example, {"id":"a","employeeNo":5} fails here with missingProperty for
        // expirationTime.
        return AttendanceReportPostResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            colorCode = colorCode,
            expirationTime = expirationTime
                ?: throw Util.missingProperty("expirationTime", "expirationTime", reader),
            employeeNo = employeeNo ?: throw Util.missingProperty("employeeNo", "employeeNo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttendanceReportPostResponse?) {
        // A null value is rejected; a nullSafe wrapper has to handle null before this method is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("colorCode")
        nullableStringAdapter.toJson(writer, value_.colorCode)
        writer.name("expirationTime")
        stringAdapter.toJson(writer, value_.expirationTime)
        writer.name("employeeNo")
        longAdapter.toJson(writer, value_.employeeNo)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("AttendanceReportPostResponse").append(')')
        }
}
