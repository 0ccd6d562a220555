/*
 * Holds one live ticker entry as a Realm object, built either from server JSON or from a RelKeys
 * value, with every related entity kept as a flat id field where 0 or an empty string means none.
 * Getters and predicates work out its kind (event type, file kind, icon, visibility) from origin,
 * action and mimeType. The relKeys getter rebuilds a RelKeys from those ids by a fixed priority,
 * and toProjectMedia uses it to turn a file entry into a WorkingOrderFileEntry. The companion's
 * suspend functions look up or delete entries by id and bridge Realm's async calls to coroutines,
 * and fromJsonAwait passes the media record to insertOrUpdateAwait.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.dwgMimeTypes
import de.velnenia.scaffolding.app.utilities.excelMimeTypes
import de.velnenia.scaffolding.app.utilities.getMimeType
import de.velnenia.scaffolding.app.utilities.imageMimeTypes
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.powerPointMimeTypes
import de.velnenia.scaffolding.app.utilities.videoMimeTypes
import de.velnenia.scaffolding.app.utilities.wordMimeTypes
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.orNullIf
import de.velnenia.scaffolding.app.utilities.extensions.s
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

open class LiveTickerEntry : RealmObject {

    /**
     * Primary key; fromJson takes it from "compoundKey", and comment entries use the form
     * "<Comments apiName>-<comment id>". equals and hashCode compare only this field.
     */
    @PrimaryKey
    open var id: String = ""
    open var timestamp: String = ""
    open var creationTime: String = ""
    /**
     * Compared with Prefs.pnr in formattedSender to tell the user's own entries apart.
     */
    open var employeeNo: Long = 0
    open var action: String = ""
    open var description: String = ""
    open var origin: String = ""
    open var targetId: String = ""
    /**
     * Long ids from here on default to 0, which relKeys, the is...File checks and
     * isCustomerRelated read as "not related".
     */
    open var relatedProject: Long = 0
    open var relatedProjectFiscalYear: Int = 0
    open var relatedWorkingOrder: Long = 0
    open var relatedQuotationRequest: Long = 0
    open var relatedEmployee: Long = 0
    open var relatedResource: Long = 0
    open var relatedFile: Long = 0
    open var relatedChatRoomId: Long = 0
    open var relatedFileUploadTime: String = ""
    open var relatedTask: String = ""
    open var projectName: String = ""
    open var searchName: String = ""
    open var filePath: String = ""
    open var thumbPath: String = ""
    open var relatedCustomer: Long = 0
    open var fileDescription: String = ""
    open var quotationRequestName: String = ""
    open var relatedComment: Long = 0
    open var clientApplication: String = ""
    open var employeeDisplayName: String = ""
    open var relatedScaffoldId: String = ""
    open var relatedScaffoldName: String = ""
    open var isSynced: Boolean = false
    /**
     * Set by fromJson only when isFile() is true; otherwise it stays null, so every mime-type
     * check returns false.
     */
    open var mimeType: String? = null

    constructor() : super()

    /**
     * A null relKeys falls through to the else branch of applyRelKeys and is logged, leaving all
     * ids at their defaults.
     */
    constructor(relKeys: RelKeys?) : this() {
        applyRelKeys(relKeys)
    }

    /**
     * Only WorkingOrder reads relKey2, using 0 when it is null, and Scaffold stores compoundKey as
     * the string scaffold id. Any RelType not listed here is logged through Timber and sets no
     * field.
     */
    private fun applyRelKeys(relKeys: RelKeys?) = when (relKeys?.relType) {
        RelType.Project -> {
            relatedProject = relKeys.relKey1
        }
        RelType.WorkingOrder -> {
            relatedProject = relKeys.relKey1
            relatedWorkingOrder = relKeys.relKey2 ?: 0
        }
        RelType.Scaffold -> {
            relatedProject = relKeys.relKey1
            relatedScaffoldId = relKeys.compoundKey
        }
        RelType.Resource -> {
            relatedResource = relKeys.relKey1
        }
        RelType.Employee -> {
            relatedEmployee = relKeys.relKey1
        }
        RelType.Customer -> {
            relatedCustomer = relKeys.relKey1
        }
        RelType.PrivateChatRoom, RelType.ChatRoom -> {
            relatedChatRoomId = relKeys.relKey1
        }
        RelType.QuotationRequest -> {
            relatedQuotationRequest = relKeys.relKey1
        }
        else -> {
            Timber.e("Unhandled RelKeys($relKeys)")
        }
    }

    /**
     * Linear search over all enum values; an action string no value matches gives null.
     */
    val actionEnum: LiveTickerAction?
        get() = LiveTickerAction.values().find { it.apiName == action }

    /**
     * The first non-zero id in this order wins, so an entry with relatedProject 5 and
     * relatedWorkingOrder 7 yields forWorkingOrder(5, 7), not forProject(5). Customer and scaffold
     * ids are not checked, so an entry related only to a customer gives null.
     */
    val relKeys: RelKeys?
        get() = when {
            relatedChatRoomId != 0L -> RelKeys.forChatRoom(relatedChatRoomId)
            relatedEmployee != 0L -> RelKeys.forEmployee(relatedEmployee)
            relatedResource != 0L -> RelKeys.forResource(relatedResource)
            relatedWorkingOrder != 0L -> RelKeys.forWorkingOrder(
                relatedProject,
                relatedWorkingOrder
            )
            relatedQuotationRequest != 0L -> RelKeys.forRequest(relatedQuotationRequest.toInt())
            relatedProject != 0L -> RelKeys.forProject(relatedProject)
            else -> null
        }

    fun isComment() = origin == LiveTickerOrigin.Comments.apiName

    /**
     * True for anything that is not an image, including non-file entries whose mimeType is null.
     */
    fun isDocument() = !isImage()

    fun isFile() = origin == LiveTickerOrigin.Files.apiName

    fun isImage() = imageMimeTypes.contains(mimeType)

    private fun isTimeTracking() = origin == LiveTickerOrigin.TimeTracking.apiName

    /**
     * Order matters: the file-comment check runs before isFile, so an entry whose action is
     * FILECOMMENT becomes FileComment even when its origin is Files.
     */
    val eventType: LiveTickerEventType?
        get() = when {
            isFileComment() -> LiveTickerEventType.FileComment
            isNewWorkingOrder() -> LiveTickerEventType.NewWorkingOrder
            isFile() -> LiveTickerEventType.NewFile
            isComment() -> LiveTickerEventType.ProjectComment
            isTimeTracking() -> LiveTickerEventType.TimeTracking
            else -> null
        }

    /**
     * File entries show a fixed string resource instead of their description.
     */
    fun formattedPreview(): String =
        if (isFile()) {
            R.string.chatRoomImage.s()
        } else {
            description
        }

    fun formattedSender(): String =
        if (employeeNo == Prefs.pnr) {
            R.string.projectChatYou.s()
        } else {
            employeeDisplayName
        }

    /**
     * Lexicographic string comparison: an empty id or "0" gives false, while "12" gives true.
     */
    val hasRelatedScaffold get() = relatedScaffoldId > "0"

    fun isFileComment() = action == LiveTickerAction.FILECOMMENT.apiName

    /**
     * The first matching check picks the icon; PDF is matched by exact mime string, the others by
     * their lists.
     */
    val iconByMimeType: Int
        get() = when {
            isPdf() -> R.drawable.ic_pdf_file
            isWord() -> R.drawable.ic_doc_file
            isDwg -> R.drawable.ic_dwg_file
            isPowerPoint -> R.drawable.ic_powerpoint_file
            isExcel -> R.drawable.ic_excel_file
            isVideo() -> R.drawable.ic_video_file
            else -> R.drawable.ic_file
        }

    fun isNewWorkingOrder() = origin == LiveTickerOrigin.WorkingOrders.apiName
            && action == LiveTickerAction.CREATE.apiName

    fun isPdf() = mimeType == "application/pdf"

    /**
     * Uses creationTime unless orNullIfBlank turns it into null, then falls back to timestamp.
     */
    val timestampForChat get() = creationTime.orNullIfBlank() ?: timestamp

    fun isWord() = wordMimeTypes.contains(mimeType)

    val isVeltaNex get() = clientApplication == "VeltaNex"

    /**
     * Needs both a comment or image entry and a positive chat room id.
     */
    val isChatRoomRelated get() = (isComment() || isImage()) && relatedChatRoomId > 0

    fun isCustomerFile(): Boolean {
        return isFile() && isCustomerRelated()
    }

    fun isCustomerRelated(): Boolean {
        return relatedCustomer != 0L
    }

    val isDwg get() = dwgMimeTypes.contains(mimeType)

    fun isEmployeeFile(): Boolean {
        return isFile() && relatedEmployee != 0L
    }

    val isExcel get() = excelMimeTypes.contains(mimeType)

    val isPowerPoint get() = powerPointMimeTypes.contains(mimeType)

    fun isQuotationRequestFile(): Boolean {
        return isFile() && isQuotationRequestRelated()
    }

    fun isQuotationRequestRelated(): Boolean {
        return relatedQuotationRequest != 0L
    }

    fun isResourceFile(): Boolean {
        return isFile() && relatedResource != 0L
    }

    fun isVideo() = videoMimeTypes.contains(mimeType)

    /**
     * Comment entries are shown only when the user holds chat read or write permission; every
     * other entry is always shown.
     */
    fun canDisplayEntry() =
        (isComment() && canAny(Permission.project_chat_read, Permission.project_chat_write)
                || !isComment())

    /**
     * Equality by id alone, matching hashCode, so copies of one entry with different field values
     * count as equal in sets and maps.
     */
    override fun equals(other: Any?) = (other as? LiveTickerEntry)?.id == id

    override fun hashCode() = id.hashCode()


    companion object {
        @Deprecated("", ReplaceWith("fromJsonAwait"))
        fun fromJson(json: JSONObject, save: Boolean = true): LiveTickerEntry {
            return LiveTickerEntry().apply {
                id = json.getString("compoundKey")
                timestamp = json.optString("timestamp")
                creationTime = json.optString("creationTime")
                employeeNo = json.getLong("employeeNo")
                action = json.getString("action")
                description = json.optString("description")
                origin = json.getString("origin")
                targetId = json.optString("targetID")
                relatedProject = json.optLong("relatedProject")
                relatedProjectFiscalYear = json.optInt("projectYear", 0)
                relatedChatRoomId = json.optLong("relatedChatRoom")
                relatedWorkingOrder = json.optLong("relatedWorkingOrder")
                relatedQuotationRequest = json.optLong("relatedQuotationRequest")
                relatedEmployee = json.optLong("relatedEmployee")
                relatedResource = json.optLong("relatedResource")
                relatedTask = json.optString("relatedTask")
                relatedFile = json.optLong("relatedFile")
                // If a "project" object is present but has no projectName, getString throws.
                projectName = json.optJSONObject("project")?.getString("projectName")
                    ?: ""
                searchName = json.optJSONObject("customer")?.getString("searchName") ?: ""
                filePath = json.optString("filepath")
                thumbPath = json.optString("thumbpath")
                quotationRequestName = json.optJSONObject("quotationRequest")?.optString("name") ?: ""
                relatedCustomer = json.optLong("relatedCustomer")
                relatedComment = json.optLong("relatedComment")
                // Must come after origin is set, because isFile reads origin.
                mimeType = if (isFile()) getMimeType(filePath) else null
                json.optJSONObject("file")?.apply {
                    fileDescription = optString("description")
                    relatedFileUploadTime = optString("uploadTime")
                }
                clientApplication = json.getStringOrEmpty("clientApplication")
                // Prefers the nested employee object and falls back to a top-level
                // employeeDisplayName key.
                employeeDisplayName = json.optJSONObject("employee")?.getStringOrEmpty("employeeDisplayName")
                    ?: json.getStringOrEmpty("employeeDisplayName")
                relatedScaffoldId = json.getStringOrEmpty("relatedScaffold")
                relatedScaffoldName = json.getStringOrEmpty("relatedScaffoldName")
                // Entries built from server JSON are marked as synced.
                isSynced = true
            }
        }

        // Opens the default Realm on the main dispatcher, and use closes it once awaitFirst
        // returns.
        suspend fun fetchByIdAwait(id: String): LiveTickerEntry? =
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where(LiveTickerEntry::class.java)
                        .equalTo(LiveTickerEntry::id.name, id)
                        .awaitFirst()
                }
            }

        // Queries the caller's realm on the main dispatcher; for a comment with id 42 the key
        // looked up is "<Comments apiName>-42".
        suspend fun fetchForCommentAwait(
            commentEntry: CommentEntry,
            realm: Realm
        ): LiveTickerEntry? {
            return withContext(Dispatchers.Main) {
                val id = "${LiveTickerOrigin.Comments.apiName}-${commentEntry.id}"
                realm.where<LiveTickerEntry>()
                    .equalTo(LiveTickerEntry::id.name, id)
                    .awaitFirst()
            }
        }

        // Builds the entry with save set to false, then passes its media record, if any, to
        // insertOrUpdateAwait. The ticker entry itself is not written here.
        suspend fun fromJsonAwait(json: JSONObject): LiveTickerEntry {
            return fromJson(json, false).apply {
                toProjectMedia()?.insertOrUpdateAwait()
            }
        }

        // Bridges executeTransactionAsync's success and error callbacks to the coroutine. It
        // deletes every row with this id, which the primary key limits to at most one.
        suspend fun deleteByIdAwait(id: String, realm: Realm) =
            suspendCancellableCoroutine<Unit> { continuation ->
                realm.executeTransactionAsync({
                    val realmResults = it.where<LiveTickerEntry>()
                        .equalTo(LiveTickerEntry::id.name, id).findAll()
                    realmResults.deleteAllFromRealm()
                }, {
                    continuation.resume(Unit)
                }, { error ->
                    continuation.resumeWithException(error)
                })
            }

        // Has no dispatcher switch, so it runs on the caller's context and the realm must be
        // usable from that thread.
        suspend fun fetchForPhotoUidAwait(photoUid: String, realm: Realm): LiveTickerEntry? {
            return realm.where(LiveTickerEntry::class.java)
                .equalTo(LiveTickerEntry::id.name, photoUid)
                .awaitFirst()
        }
    }

    /**
     * Returns null for non-file entries or when relKeys is null. A non-numeric targetId becomes
     * -1, a working order of 0 becomes null, and relType and relKey come from the priority-chosen
     * RelKeys. fileName is the text after the last '/', so "a/b/c.pdf" gives "c.pdf".
     */
    fun toProjectMedia(): WorkingOrderFileEntry? {
        return if (isFile()) {
            relKeys?.run {
                WorkingOrderFileEntry(
                    id = targetId.toIntOrNull() ?: -1,
                    project = relatedProject.toInt(),
                    workingOrder = relatedWorkingOrder.toInt().orNullIf(0),
                    chatRoomId = relatedChatRoomId,
                    relType = relType.rawType,
                    relKey = compoundKey,
                    filePath = filePath,
                    fileName = filePath.substringAfterLast('/'),
                    thumbPath = thumbPath,
                    desc = description,
                    uploader = employeeNo,
                    mimeType = getMimeType(filePath),
                    uploadTime = timestamp
                )
            }
        } else {
            null
        }
    }
}
