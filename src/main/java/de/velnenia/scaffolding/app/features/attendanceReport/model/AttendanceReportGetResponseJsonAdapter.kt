/*
 * Reads and writes AttendanceReportGetResponse as a JSON object with Moshi. fromJson matches each
 * name against one shared options table and collects the values in locals, skipping unknown names.
 * It builds the response only after the object closes, so the order of fields in the JSON does not
 * matter. toJson writes all seven fields in one fixed order through the same adapters.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttendanceReportGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttendanceReportGetResponse>() {

    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * this list means renumbering those branches; -1 means no name matched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "employeeNo", "projectNo",
        "registrationTime", "expirationTime", "state", "colorCode")

    /**
     * Each adapter is looked up once here and reused for every field of its type; longAdapter
     * serves both employeeNo and projectNo, and stringAdapter serves expirationTime and state.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "employeeNo")

    /**
     * Same String type as stringAdapter; the two differ only in what the call sites do with a null
     * result: here it is kept, there it is rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "registrationTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "expirationTime")

    override fun fromJson(reader: JsonReader): AttendanceReportGetResponse {
        // A null in these locals means the field has not been seen yet, which is how
        // missingProperty is detected at the end.
        var id: Int? = null
        var employeeNo: Long? = null
        var projectNo: Long? = null
        var registrationTime: String? = null
        var expirationTime: String? = null
        var state: String? = null
        var colorCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so {"id":1,"id":2} yields id 2.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once with unexpectedNull, while a
                // field that is absent altogether fails later with missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> employeeNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "employeeNo", "employeeNo", reader)

                2 -> projectNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "projectNo", "projectNo", reader)

                3 -> registrationTime = nullableStringAdapter.fromJson(reader)
                4 -> expirationTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expirationTime", "expirationTime", reader)

                // The state is read as plain text and is not checked against AttendanceState here.
                5 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)

                6 -> colorCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // registrationTime and colorCode may stay null, but the other five fields must have been
        // seen.
        return AttendanceReportGetResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            employeeNo ?: throw Util.missingProperty("employeeNo", "employeeNo", reader),
            projectNo ?: throw Util.missingProperty("projectNo", "projectNo", reader),
            registrationTime,
            expirationTime ?: throw Util.missingProperty("expirationTime", "expirationTime",
                    reader),
            state ?: throw Util.missingProperty("state", "state", reader),
            colorCode)
    }

    override fun toJson(writer: JsonWriter, value: AttendanceReportGetResponse?) {
        // Writing a null response throws rather than emitting JSON null.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("employeeNo")
        longAdapter.toJson(writer, value.employeeNo)

        writer.name("projectNo")
        longAdapter.toJson(writer, value.projectNo)

        writer.name("registrationTime")
        nullableStringAdapter.toJson(writer, value.registrationTime)

        writer.name("expirationTime")
        stringAdapter.toJson(writer, value.expirationTime)

        writer.name("state")
        stringAdapter.toJson(writer, value.state)

        writer.name("colorCode")
        nullableStringAdapter.toJson(writer, value.colorCode)
        writer.endObject()
    }

    /**
     * The 49 is only the builder's starting capacity; the result is always the same fixed label.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AttendanceReportGetResponse").append(')')
    }
}
