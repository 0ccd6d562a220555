/*
 * Stores one file attached to a project or working order as a Realm object, built from server
 * JSON, from a live-ticker entry, or as a copy with a new id. The primary key `compoundKey` is
 * derived in the constructor from relType, relKey and id. When both rel fields are set, the same
 * constructor also overwrites project and workingOrder from the parsed rel keys. The companion
 * object turns JSON into entries, persists or looks them up by id, compound key or rel key, and
 * deletes unsynced rows, which are marked by negative ids.
 */
package de.velnenia.scaffolding.app.database

import android.webkit.MimeTypeMap

import com.github.kittinunf.fuel.json.FuelJson

import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.utilities.dwgMimeTypes
import de.velnenia.scaffolding.app.utilities.excelMimeTypes
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.fromUtcToLocal
import de.velnenia.scaffolding.app.utilities.getMimeType
import de.velnenia.scaffolding.app.utilities.isImageMimeType
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.powerPointMimeTypes
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.videoMimeTypes
import de.velnenia.scaffolding.app.utilities.wordMimeTypes
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.getDoubleOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.optRelType
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toIntList
import de.velnenia.scaffolding.app.utilities.extensions.toLongList
import de.velnenia.scaffolding.app.utilities.extensions.toUri

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.oneOf
import io.realm.kotlin.where

import org.json.JSONObject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Every constructor parameter has a default, so Realm gets the no-argument constructor it needs.
 * That path leaves relType and relKey blank, so the init block builds a key from the defaults
 * only.
 */
open class WorkingOrderFileEntry(
    var id: Int = -1,
    var project: Int = -1,
    var workingOrder: Int? = null,
    var chatRoomId: Long = 0,
    var relType: String = "",
    var relKey: String = "",
    var filePath: String = "",
    var thumbPath: String = "",
    var fileName: String = "",
    var desc: String = "",
    var uploader: Long? = null,
    var category: String = "",
    var gpsLat: Double? = null,
    var gpsLong: Double? = null,
    var scaffold: String = "",
    var groups: RealmList<Int> = RealmList(),
    var isVisible: Boolean = true,
    var workingOrderName: String = "",
    var workingOrderDate: String = "",
    var uploadTime: String = "",
    var creationTime: String = "",
    var mimeType: String = "",
    var projectName: String = "",
    var labelIds: RealmList<Long> = RealmList(),
    var rotationDegrees: Float = 0F,
    var workingOrderTask: String = ""
) : RealmObject() {
    /**
     * Derived in init, but parseEntry replaces it when the JSON carries its own "compoundKey", so
     * it is not always relType-relKey-id.
     */
    @PrimaryKey
    var compoundKey: String = ""

    /**
     * The rel keys are parsed first, but the key is built from the raw relType and relKey strings,
     * so the parsed project number never appears in it. For example, relType "x", relKey "12" and
     * id 5 give "x-12-5", and default values give "--1".
     */
    init {
        parseRelKeys()
        compoundKey = "${this.relType}-${this.relKey}-${this.id}"
    }

    /**
     * Runs only when both rel fields are non-blank. A WorkingOrder type sets project and
     * workingOrder, a Project type sets only project, and a null or other result is just logged.
     * Non-numeric key parts make toInt throw NumberFormatException out of the constructor.
     */
    private fun parseRelKeys() {
        if (relType.isNotBlank() && relKey.isNotBlank()) {
            val relKeys = RelKeys.fromRaw(relType, relKey)
            when (relKeys?.relType) {
                RelType.WorkingOrder -> {
                    this.project = relKeys.relKey1.toInt()
                    this.workingOrder = relKeys.relKey2?.toInt()
                }
                RelType.Project -> {
                    this.project = relKeys.relKey1.toInt()
                }
                else -> Timber.d("WorkingOrderFileEntry failed to parse RelKeys($relKeys)")
            }
        }
    }

    /**
     * The new instance goes through init again, so its compoundKey carries the new id, and project
     * and workingOrder are parsed again from relType and relKey. The groups and labelIds list
     * objects are passed on as they are.
     */
    fun copy(id: Long) =
        WorkingOrderFileEntry(
            id.toInt(),
            this.project,
            this.workingOrder,
            this.chatRoomId,
            this.relType,
            this.relKey,
            this.filePath,
            this.thumbPath,
            this.fileName,
            this.desc,
            this.uploader,
            this.category,
            this.gpsLat,
            this.gpsLong,
            this.scaffold,
            this.groups,
            this.isVisible,
            this.workingOrderName,
            this.workingOrderDate,
            this.uploadTime,
            this.creationTime,
            this.mimeType,
            this.projectName,
            this.labelIds
        )

    /**
     * Two entries are equal when id and uploadTime match, whatever their other fields hold;
     * hashCode uses the same pair.
     */
    override fun equals(other: Any?): Boolean {
        val entry = other as? WorkingOrderFileEntry
        return (entry != null) && (entry.id == this.id) && (entry.uploadTime == this.uploadTime)
    }

    /**
     * Returns null for a blank creationTime instead of converting an empty string.
     */
    fun getCreationDateTime() = if (creationTime.isBlank()) null else this.creationTime.fromUtcToLocal()

    /**
     * Falls back to "tmp" when Android's MimeTypeMap knows no extension for mimeType, for example
     * when it is blank.
     */
    fun getExtension(): String = MimeTypeMap.getSingleton().getExtensionFromMimeType(this.mimeType) ?: "tmp"

    /**
     * Tries three names in order: a non-blank fileName, then the last path segment of filePath,
     * then compoundKey plus the extension. For example, a blank fileName with a filePath whose URI
     * has no path segment gives something like "x-12-5.pdf".
     */
    fun getFileNameSafe(): String {
        var fileName = this.fileName.orNullIfBlank()
        if (fileName == null) {
            fileName = this.filePath.toUri()?.lastPathSegment
            if (fileName == null) {
                fileName = "${this.compoundKey}.${getExtension()}"
            }
        }

        return fileName
    }

    /**
     * Prefers creationTime and uses uploadTime only when creationTime is blank.
     */
    fun getTimestamp() = (if (creationTime.isBlank()) uploadTime else creationTime).fromUtcToLocal()

    fun getUploadDateTime() = if (uploadTime.isBlank()) null else this.uploadTime.fromUtcToLocal()

    /**
     * Built from the same id and uploadTime as equals, so equal entries hash alike.
     */
    override fun hashCode(): Int = (this.id.toString() + '-' + this.uploadTime).hashCode()

    /**
     * The category checks compare exact strings, so the case must match the server value.
     */
    fun isAnnotated(): Boolean = (this.category == "measurement")

    fun isDwg(): Boolean = this.mimeType in dwgMimeTypes

    fun isExcel(): Boolean = (this.mimeType in excelMimeTypes)

    fun isImage(): Boolean = (this.mimeType.isImageMimeType)

    fun isPdf(): Boolean = (this.mimeType == "application/pdf")

    fun isPowerPoint(): Boolean = (this.mimeType in powerPointMimeTypes)

    fun isProfilePicture(): Boolean = (this.category == "profile_picture")

    fun isVideo(): Boolean = (this.mimeType in videoMimeTypes)

    fun isWord(): Boolean = (this.mimeType in wordMimeTypes)

    override fun toString(): String = "WoFile[key=${this.compoundKey}; fid=${this.id}; path=${this.filePath} createdAt=${this.creationTime}]"

    companion object {
        /**
         * Picks the "creation_timeUTC" string when it is present, even if it cannot be parsed, and
         * returns "" in that case. Otherwise it parses "creation_time". A parsed value is stored
         * again as a UTC string.
         */
        private fun parseCreationTime(json: JSONObject): String {
            var time = json.string("creation_timeUTC") ?: json.string("creation_time")
            return time?.let { it.fromServerDateTimeRobust()?.let { dt -> dt.toUtc() } } ?: ""
        }

        /**
         * Returns null when "fid" is missing or "visible" is false. Missing "projectNo" falls back
         * to defaultProject or -1, and missing "workingOrder" falls back to defaultWorkingOrder or
         * 0. A valid rel_type and rel_key then override both numbers through init.
         */
        private fun parseEntry(json: JSONObject, defaultProject: Int?, defaultWorkingOrder: Int?): WorkingOrderFileEntry? =
            if (json.has("fid") && json.optBoolean("visible", true)) {
                val fid = json.getInt("fid")
                val projectNo = json.optInt("projectNo", defaultProject ?: -1)
                val workingOrderNo = json.optInt("workingOrder", defaultWorkingOrder ?: 0)

                val filePath = json.getStringOrEmpty("filepath")
                val fileName = json.getStringOrEmpty("filename")
                val description = json.getStringOrEmpty("description")
                val relType = json.optRelType("rel_type")
                val relKey = json.getStringOrEmpty("rel_key")
                val category = json.getStringOrEmpty("category")
                val gpsLat = json.getDoubleOrNull("gpsLatitude")
                val gpsLong = json.getDoubleOrNull("gpsLongitude")
                val scaffold = json.getStringOrEmpty("scaffold")
                val workingOrderName = json.getStringOrEmpty("workingOrderName")
                val workingOrderDate = json.getStringOrEmpty("workingOrderDate")
                val uploadTime = parseUploadTime(json)
                // optLong gives 0 for a missing uploader, and 0 is treated as no uploader.
                val uploaderEmployeeNo = json.optLong("uploader").takeIf { it != 0L }
                val creationTime = parseCreationTime(json)
                val mimeType = json.getStringOrEmpty("mime_type")
                val thumbPath = json.getStringOrEmpty("thumb_path")
                val projectName = json.getStringOrEmpty("projectName")
                val groups = json.optJSONArray("group_ids")?.toIntList().asRealmList()
                val isVisible = json.optBoolean("visible", true)
                val labelIds = json.optJSONArray("labelIds")?.toLongList().asRealmList()
                val workingOrderTask = json.getStringOrEmpty("workingOrderTask")

                val file = WorkingOrderFileEntry(
                    fid,
                    projectNo,
                    workingOrderNo,
                    relType = relType,
                    relKey = relKey,
                    filePath = filePath,
                    thumbPath = thumbPath,
                    fileName = fileName,
                    desc = description,
                    uploader = uploaderEmployeeNo,
                    category = category,
                    gpsLat = gpsLat,
                    gpsLong = gpsLong,
                    scaffold = scaffold,
                    groups = groups,
                    isVisible = isVisible,
                    workingOrderName = workingOrderName,
                    workingOrderDate = workingOrderDate,
                    uploadTime = uploadTime,
                    creationTime = creationTime,
                    mimeType = mimeType,
                    projectName = projectName,
                    labelIds = labelIds,
                    workingOrderTask = workingOrderTask
                )
                // A server-sent key replaces the derived one after construction, so rows keep the
                // key the server uses.
                json.getStringOrNull("compoundKey")?.let { file.compoundKey = it }

                file
            } else null

        // Unsynced files get negative ids below the lowest one in use.
        fun computeIdForUnsyncedFile() = Realm.getDefaultInstance().use { realm ->
            realm.where<WorkingOrderFileEntry>()
                .lessThan("id", 0)
                .min("id")?.let { it.toInt() - 1 } ?: -1
        }

        /**
         * Derives relType and relKey from the ticker's project and working order, so init parses
         * them back into the same numbers. fileName is the last path segment of filePath, or "" if
         * there is none, and mimeType is guessed from the path.
         */
        suspend fun createFromLivetickerItem(entry: LiveTickerEntry): WorkingOrderFileEntry {
            val relKeys = RelKeys.fromKtrAanr(entry.relatedProject, entry.relatedWorkingOrder)
            val file = WorkingOrderFileEntry(
                id = entry.targetId.toInt(),
                project = entry.relatedProject.toInt(),
                workingOrder = entry.relatedWorkingOrder.toInt(),
                chatRoomId = 0L,
                relType = relKeys.relType.rawType,
                relKey = relKeys.compoundKey,
                filePath = entry.filePath,
                thumbPath = entry.thumbPath,
                fileName = entry.filePath.toUri()?.lastPathSegment ?: "",
                desc = entry.description,
                uploader = entry.employeeNo,
                uploadTime = entry.timestamp,
                creationTime = entry.creationTime,
                mimeType = entry.filePath.getMimeType(),
                projectName = entry.projectName
            )
            // The row is written before the entry is returned, so callers get an entry that is
            // already stored.
            file.insertOrUpdateAwait()
            return file
        }

        /**
         * Deletes every row with this compound key in an async transaction. The coroutine resumes
         * on success and rethrows the transaction's error on failure.
         */
        suspend fun deleteByCompoundKeyAwait(compoundKey: String, realm: Realm) = suspendCancellableCoroutine<Unit> { continuation ->
            realm.executeTransactionAsync({ transactionRealm ->
                transactionRealm.where<WorkingOrderFileEntry>().equalTo("compoundKey", compoundKey).findAll().deleteAllFromRealm()
            }, { continuation.resume(Unit) }, { error -> continuation.resumeWithException(error) })
        }

        /**
         * Switches to the main dispatcher, finds the first entry with this id, and closes the
         * default instance when `use` ends.
         */
        suspend fun fetchFileAwait(id: Int) = withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                realm.where(WorkingOrderFileEntry::class.java).equalTo("id", id).awaitFirst()
            }
        }

        /**
         * The id argument is matched against compoundKey, not against the numeric id field, in the
         * caller's Realm.
         */
        suspend fun fetchForPhotoUidAwait(id: String, realm: Realm) =
            realm.where<WorkingOrderFileEntry>()
                .equalTo("compoundKey", id)
                .awaitFirst()

        /**
         * The id list becomes an array for oneOf, so one query returns all matching entries.
         */
        fun fetchMediaByIdList(list: List<Int>) = Realm.getDefaultInstance().use { realm ->
            realm.where<WorkingOrderFileEntry>()
                .oneOf("id", list.toTypedArray())
                .findAll().copyFromRealm()
        }

        /**
         * Matches only rows whose relType is "ktnr" and whose relKey is the decimal text of
         * relKeyTmp.
         */
        fun fetchPersistedContactEventMedia(relKeyTmp: Long) = Realm.getDefaultInstance().use { realm ->
            realm.where<WorkingOrderFileEntry>()
                .equalTo("relType", "ktnr")
                .equalTo("relKey", relKeyTmp.toString())
                .findAll().copyFromRealm()
        }

        /**
         * Handles a single object and returns null for entries that parseEntry rejects.
         */
        fun fromJson(json: JSONObject, defaultProjectNo: Int? = null, defaultWorkingOrderNo: Int? = null): WorkingOrderFileEntry? =
            parseEntry(json, defaultProjectNo, defaultWorkingOrderNo)

        /**
         * Handles an array of objects and drops rejected items, so the list may be shorter than
         * the input.
         */
        fun fromJson(json: FuelJson, defaultProjectNo: Int? = null, defaultWorkingOrderNo: Int? = null) =
            json.toArrayWithJsonObjects().mapNotNull { item ->
                parseEntry(item, defaultProjectNo, defaultWorkingOrderNo)
            }

        /**
         * Unlike parseCreationTime, this falls back to "upload_time" when "upload_timeUTC" is
         * missing or cannot be parsed, and it parses the fallback with the flag set to true. The
         * result is "" when neither value parses.
         */
        fun parseUploadTime(json: JSONObject): String {
            val uploadDateTime: DateTime? = json.string("upload_timeUTC")?.let { it.fromServerDateTimeRobust() }
                ?: json.string("upload_time")?.let { it.fromServerDateTimeRobust(true) }

            return uploadDateTime?.let { it.toUtc() } ?: ""
        }

        /**
         * Deletes every row with a negative id, the ids that computeIdForUnsyncedFile hands out,
         * and resumes or rethrows the same way as deleteByCompoundKeyAwait.
         */
        suspend fun removeUnsyncedItems(realm: Realm) = suspendCancellableCoroutine<Unit> { continuation ->
            realm.executeTransactionAsync({ transactionRealm ->
                transactionRealm.where<WorkingOrderFileEntry>().lessThan("id", 0L).findAll().deleteAllFromRealm()
            }, { continuation.resume(Unit) }, { error -> continuation.resumeWithException(error) })
        }
    }
}
