package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.isImageMimeType
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.getDoubleOrNull

import io.realm.Realm
import io.realm.RealmObject

import jb.c_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class QuotationRequestFileEntry : RealmObject() {
    var id: Int = -1
    var requestId: Int = -1
    var filePath = ""
    var thumbPath = ""
    var fileName = ""
    var desc = ""
    var uploader: Long? = null
    var gpsLat: Double? = null
    var gpsLong: Double? = null
    var uploadTime: String = ""

    var mimeType: String = ""

    fun toWorkingOrderFileEntry(): WorkingOrderFileEntry {
        // relType and relationId both come from the same RelKeys built for this requestId.
        val relKeys = RelKeys.forRequest(requestId)
        return WorkingOrderFileEntry(
            id,
            objectId = requestId,
            relType = relKeys.relType.rawType,
            relationId = relKeys.compoundKey,
            filePath = filePath,
            thumbPath = thumbPath,
            fileName = fileName,
            description = desc,
            uploader = uploader,
            uploadTime = uploadTime,
            mimeType = mimeType,
            gps_latitude = gpsLat,
            gps_longitude = gpsLong
        )
    }

    companion object {

        /**
         * Runs on the IO dispatcher, and the Realm instance is closed when the block ends.
         */
        suspend fun fetchFileAwait(fid: Int) = withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { db ->
                db.where(QuotationRequestFileEntry::class.java)
                    .equalTo("id", fid)
                    .awaitFirst()
            }
        }

        fun fromJson(json: c_2, requestId: Int): QuotationRequestFileEntry? {
            val hasFid = json.m("fid")
            // Entries without a fid, or with visible set to false, give null; a missing visible
            // flag counts as true.
            return if (hasFid && json.x("visible", true))
                QuotationRequestFileEntry().apply {
                    id = json.g("fid")
                    this.requestId = requestId
                    filePath = json.l("filepath")
                    fileName = json.l("filename")
                    desc = json.l("description")
                    // An uploader of 0 is stored as null, so 0 never reaches the stored entry.
                    uploader = json.k("uploader")
                        .takeIf { it != 0L }
                    // The server time is parsed and then converted to UTC before storing.
                    uploadTime = toUtc(fromServerDateTimeRobust(json.l("upload_time")))
                    mimeType = json.l("mime_type")
                    // thumbPath is assigned only when the key is present; otherwise it keeps its
                    // empty default.
                    if (json.m("thumb_path"))
                        thumbPath = json.l("thumb_path")
                    gpsLat = json.getDoubleOrNull("gpsLatitude")
                    gpsLong = json.getDoubleOrNull("gpsLongitude")
                }
            else null
        }
    }

    val isImage: Boolean
        get() = isImageMimeType(mimeType)

    val isPdf: Boolean
        get() = mimeType == "application/pdf"
}
