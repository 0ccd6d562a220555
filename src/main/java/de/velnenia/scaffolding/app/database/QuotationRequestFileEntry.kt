/*
 * Realm model of a file attached to a quotation request, parsed from server JSON and convertible
 * into the shared working-order file type using the request's relation keys.
 * fetchAllQuotationRequestMedia merges the stored files with not yet synced photos found through
 * the same keys, and orders them newest first by upload time. filterRequestMedia then narrows such
 * a list in fixed steps: description text, uploader, day or day range, and file kind. Sorting and
 * date filtering compare upload times as plain strings.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.isImageMimeType
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.getDoubleOrNull
import io.realm.Realm
import io.realm.RealmObject
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryUi
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import io.realm.Sort
import io.realm.kotlin.where

open class QuotationRequestFileEntry : RealmObject() {
    /**
     * Holds the server fid; the class declares no primary key, so Realm does not enforce that this
     * id is unique.
     */
    var id: Int = -1
    var requestId: Int = -1
    var filePath = ""
    var thumbPath = ""
    var fileName = ""
    var desc = ""
    /**
     * Null when the server reports uploader 0; see fromJson.
     */
    var uploader: Long? = null
    var gpsLat: Double? = null
    var gpsLong: Double? = null
    var uploadTime: String = ""

    var mimeType: String = ""

    fun toWorkingOrderFileEntry(): WorkingOrderFileEntry {
        // relType and relKey both come from the same RelKeys built for this requestId.
        val relKeys = RelKeys.forRequest(requestId)
        // The request id goes into the project slot, and all other fields are copied across one to
        // one.
        return WorkingOrderFileEntry(
            id,
            project = requestId,
            relType = relKeys.relType.rawType,
            relKey = relKeys.compoundKey,
            filePath = filePath,
            thumbPath = thumbPath,
            fileName = fileName,
            desc = desc,
            uploader = uploader,
            uploadTime = uploadTime,
            mimeType = mimeType,
            gpsLat = gpsLat,
            gpsLong = gpsLong
        )
    }

    companion object {

        /**
         * Runs on the main thread, and the Realm instance is closed when the block ends.
         */
        suspend fun fetchFileAwait(fid: Int) = withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { db ->
                db.where(QuotationRequestFileEntry::class.java)
                    .equalTo("id", fid)
                    .awaitFirst()
            }
        }

        fun fromJson(json: JSONObject, requestId: Int): QuotationRequestFileEntry? {
            // Returns null when fid is absent and also when visible is false; a missing visible
            // flag counts as true. Every other key except thumb_path and the coordinates is
            // required, and getString, getInt or getLong throw JSONException when one is missing.
            val hasFid = json.has("fid")
            return if (hasFid && json.optBoolean("visible", true))
                QuotationRequestFileEntry().apply {
                    id = json.getInt("fid")
                    this.requestId = requestId
                    filePath = json.getString("filepath")
                    fileName = json.getString("filename")
                    desc = json.getString("description")
                    uploader = json.getLong("uploader")
                        .takeIf { it != 0L }
                    // Parsed from the server format and stored as a UTC string, which the sorting
                    // and date filters below compare as text.
                    uploadTime = json.getString("upload_time").fromServerDateTimeRobust().toUtc()
                    mimeType = json.getString("mime_type")
                    if (json.has("thumb_path"))
                        thumbPath = json.getString("thumb_path")
                    gpsLat = json.getDoubleOrNull("gpsLatitude")
                    gpsLong = json.getDoubleOrNull("gpsLongitude")
                }
            else null
        }
    }

    val isImage: Boolean
        get() = mimeType.isImageMimeType

    val isPdf: Boolean
        get() = mimeType == "application/pdf"
}

/**
 * Unsynced photos that cannot be converted are dropped by mapNotNull. The combined list is
 * re-sorted by uploadTime descending, replacing the persisted query's own order.
 */
suspend fun fetchAllQuotationRequestMedia(requestId: Int): List<QuotationRequestFileEntry> {
    val keys = RelKeys.forRequest(requestId)

    val persisted = fetchPersistedQuotationRequestMediaAwait(requestId)

    val unsyncedKeys = PhotoEntry.fetchUnsyncedByKeysTransitiveAwait(keys)

    val unsynced = unsyncedKeys.mapNotNull { it.toQuotationRequestFileEntry() }

    return persisted.plus(unsynced).sortedByDescending { it.uploadTime }
}

@Deprecated("")
suspend fun fetchPersistedQuotationRequestMediaAwait(
    requestId: Int
): List<QuotationRequestFileEntry> {
    return withContext(Dispatchers.Main) {
        // The Realm instance is closed after the query, on the main thread.
        Realm.getDefaultInstance().use { realm ->
            realm.where<QuotationRequestFileEntry>()
                    .equalTo("requestId", requestId)
                    .sort(
                            arrayOf("mimeType", "uploadTime"),
                            arrayOf(Sort.ASCENDING, Sort.ASCENDING)
                    )
                    .awaitAll()
        }
    }
}

fun List<QuotationRequestFileEntry>.filterRequestMedia(
    filter: FilterableGalleryUi.Filter?
): List<QuotationRequestFileEntry> {
    var filtered = this.toMutableList()

    // A null filter returns an unfiltered mutable copy of the list.
    if (filter == null) { // No filter
        return filtered
    }

    // An empty description skips this step. A search for "pdf" does not match a non-image named
    // Plan.pdf, because the suffix is stripped first, while a search for "plan" does.
    if (filter.description != "") {
        // images match on their description, other files on their name without the ".pdf" suffix
        filtered =
                filtered
                        .filter {
                            (if (it.isImage) it.desc else it.fileName.removeSuffix(".pdf"))
                                    .contains(filter.description, ignoreCase = true)
                        }
                        .toMutableList()
    }

    // -1 means any uploader; otherwise only files whose uploader equals pnr stay, so files with a
    // null uploader drop out.
    if (filter.pnr != -1L) {
        filtered = filtered.filter { pic -> pic.uploader == filter.pnr }.toMutableList()
    }

    // A specific day in workingOrderDateFilter replaces the range entirely. The range only applies
    // when no day is set and its start is non-empty.
    if (filter.workingOrderDateFilter == "") {
        if (filter.range.start.isNotEmpty()) {
            filtered =
                    filtered
                            .filter { pic ->
                                val uploadTime = pic.uploadTime.take(10) // extract yyyy-mm-dd
                                // Inclusive on both ends and compared as text, which orders
                                // correctly only because both sides are zero-padded yyyy-mm-dd
                                // strings.
                                filter.range.start <= uploadTime && uploadTime <= filter.range.end
                            }
                            .toMutableList()
        }
    } else {
        filtered =
                filtered
                        .filter { pic ->
                            val uploadTime = pic.uploadTime.take(10) // extract yyyy-mm-dd
                            filter.workingOrderDateFilter == uploadTime
                        }
                        .toMutableList()
    }

    // Images keeps only image MIME types and PDF keeps only application/pdf; any other value
    // leaves the list as it is.
    filtered =
            when (filter.mimeType) {
                FilterableGalleryUi.MimeTypeFilter.Images ->
                        filtered.filter { it.isImage }.toMutableList()
                FilterableGalleryUi.MimeTypeFilter.PDF ->
                        filtered.filter { it.isPdf }.toMutableList()
                else -> filtered
            }

    return filtered
}
