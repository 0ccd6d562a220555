/*
 * Converts UploadFileResponse objects to and from JSON with Moshi. Reading walks the object once,
 * matches each key against a fixed option table and hands each value to a per-type adapter, then
 * builds the response after the object closes. Writing emits the same five keys in a fixed order.
 * The JSON key thumb_path pairs with the thumbnail property in both directions.
 */
package de.velnenia.scaffolding.app.utilities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadFileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UploadFileResponse>() {
    /**
     * The order of these names fixes the indices that the when branches in fromJson match on, so
     * reordering here means renumbering there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("fid", "filepath", "compoundKey", "filename", "thumb_path")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "fid")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "filepath")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "compoundKey")

    override fun toString(): String = "GeneratedJsonAdapter(UploadFileResponse)"

    override fun fromJson(reader: JsonReader): UploadFileResponse {
        reader.beginObject()
        var fid: Long? = null
        var filepath: String? = null
        var compoundKey: String? = null
        var filename: String? = null
        var thumbPath: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; such keys are skipped along with
            // their values, so extra fields do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // fid and filepath reject an explicit JSON null here, while the three optional
                // fields accept null and absence alike.
                0 -> fid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fid", "fid", reader)
                1 -> filepath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filepath", "filepath",
                    reader)
                2 -> compoundKey = nullableStringAdapter.fromJson(reader)
                3 -> filename = nullableStringAdapter.fromJson(reader)
                4 -> thumbPath = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null and fails here with
        // missingProperty, which is distinct from the unexpectedNull thrown for an explicit null.
        return UploadFileResponse(
            fid = fid ?: throw Util.missingProperty("fid", "fid", reader),
            filepath = filepath ?: throw Util.missingProperty("filepath", "filepath", reader),
            compoundKey = compoundKey,
            filename = filename,
            thumbnail = thumbPath
        )
    }

    override fun toJson(writer: JsonWriter, uploadFileResponse: UploadFileResponse?) {
        if (uploadFileResponse == null) {
            // A null response cannot be written directly; it has to go through a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fid")
        longAdapter.toJson(writer, uploadFileResponse.fid)
        writer.name("filepath")
        stringAdapter.toJson(writer, uploadFileResponse.filepath)
        writer.name("compoundKey")
        nullableStringAdapter.toJson(writer, uploadFileResponse.compoundKey)
        writer.name("filename")
        nullableStringAdapter.toJson(writer, uploadFileResponse.filename)
        writer.name("thumb_path")
        nullableStringAdapter.toJson(writer, uploadFileResponse.thumbnail)
        writer.endObject()
    }
}
