/*
 * ProjectEntry is a Realm-stored project record that is filled from server JSON by fromJson and
 * turned back into a request body by toJson. fromJson calls itself on each "sub-projects" element
 * and passes itself as parent, so a whole project tree can come from one response. Staff lists are
 * kept as comma-separated id strings, written through the set methods and parsed again by the id
 * getters. Equality and hashing use only id, and saveToDb relies on this when it merges stored and
 * in-memory children before writing. The companion object looks entries up by id, either blocking
 * or suspending.
 */
package de.velnenia.scaffolding.app.database

import android.location.Location

import com.github.kittinunf.fuel.json.FuelJson
import com.github.salomonbrys.kotson.jsonObject

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.project.NotificationBubbleType
import de.velnenia.scaffolding.app.network.Commentable
import de.velnenia.scaffolding.app.network.LastCommentParser
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatWrapper
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.currentYear
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.addAllNotNull
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotEqual
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdate
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.mToKm
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.extensions.round
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toLongList
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import libs.kodatimes.now

import com.google.gson.JsonObject

open class ProjectEntry : RealmObject(), Commentable {

    /**
     * Also read as ktr. toJson leaves projectNo out when this is 0.
     */
    @PrimaryKey
    var id = 0L

    var name = ""

    var startDate = ""

    /**
     * -1 means no customer number. fromJson uses -1 when customerNo is missing, and toJson then
     * leaves the key out.
     */
    var knr = -1

    var address = ""

    var postalCode = ""

    var city = ""

    var siteName = ""

    var salutation = ""

    var kname = ""

    var customerName = ""

    var contactPerson = ""

    var phone = ""

    var mobile = ""

    var isFrameContract = false

    var info = ""

    /**
     * Holds a State.apiOrdinal. fromJson uses RUNNING (2) when projectStatus is missing, and
     * projectState() returns null for values with no matching State.
     */
    var state = 0

    var externalProjectNumber = ""

    var color: String? = ""

    /**
     * Comma-separated staff ids such as "12,34". Write it through setPreplannedStaff and read it
     * through preplannedStaffIds, whose toLong throws on any non-numeric part.
     */
    var preplannedStaff = ""

    /**
     * Same format as preplannedStaff, written by setActiveStaff and read by activeStaffIds.
     */
    var activeStaff = ""

    override var lastCommentPnr = -1L

    override var lastCommentName = ""

    override var lastCommentText = ""

    override var lastCommentType = ""

    override var lastCommentTimestamp = ""

    var partners: RealmList<PartnerRelationEntry> = RealmList()

    var hasSubProjects = false

    var hasActiveSubProjects = false

    var lastSynced = ""

    var lastMediaSynced = ""

    var technicalContactKey: Long = -1

    var participants = RealmList<ParticipantEntry>()

    /**
     * 0 marks a root project, and isSubProject and isRoot both test against it.
     */
    var parentId = 0L

    var children = RealmList<ProjectEntry>()

    var lastEditedOn = ""

    var chatMessagesCount = 0

    var filesCount = 0

    var documentsCount = 0

    var labelIds = RealmList<Long>()

    // Projects whose children list contains this one
    @LinkingObjects("children")
    val parent: RealmResults<ProjectEntry>? = null

    var codes = RealmList<String>()

    var subProjectCodes = RealmList<ProjectQrCodeEntry>()

    /**
     * null when the JSON has no usable coordinate, and calculateDistanceFrom then returns null.
     */
    var gpsLat: Double? = null
    var gpsLong: Double? = null

    var fiscalYear = currentYear

    /**
     * Raw API project type; the default -1 matches no Type, so projectType is null.
     */
    var _projectType = -1

    var statusEnum = ""

    /**
     * ktr is just id, and aanr is always 0, so ktrAanr for id 42 is "42-0".
     */
    val ktr: Long
        get() = id

    val aanr: Long
        get() = 0L

    val ktrAanr: String
        get() = "$ktr-$aanr"

    val projectType: ProjectEntry.Type?
        get() = ProjectEntry.Type.values().find { it.apiOrdinal == _projectType }

    val hasChildren: Boolean
        get() = children.isNotEmpty()

    val notificationsCount
        get() = chatMessagesCount + documentsCount + filesCount

    /**
     * Caps badge text at two digits: 99 gives "99", 100 gives "99+".
     */
    private fun formatBadgeCount(count: Int): String {
        return if (count > 99) {
            "99+"
        } else {
            count.toString()
        }
    }

    val notificationsCountText
        get() = formatBadgeCount(notificationsCount)

    fun notificationsCountFor(type: NotificationBubbleType) = when (type) {
        NotificationBubbleType.DOCUMENT -> documentsCount
        NotificationBubbleType.FILE -> filesCount
        NotificationBubbleType.CHAT -> chatMessagesCount
    }

    fun notificationsCountTextFor(type: NotificationBubbleType)
            = formatBadgeCount(notificationsCountFor(type))

    val description
        get() = customerName

    val title
        get() = name

    /**
     * Takes kname first, then customerName, then a localized fallback text; a blank string counts
     * as missing.
     */
    val customerNameOrDefault: String
        get() = kname
                .orNullIfBlank()
                ?: customerName.orNullIfBlank()
                ?: R.string.noKname.s()

    /**
     * Shows the active team whenever it has anyone, and falls back to the preplanned team only
     * when no one is active.
     */
    val pnrsForDetailView: DetailViewTeam
        get() {
            val activeStaff = activeStaffIds
            return if (activeStaff.isEmpty()) {
                val pnrs = preplannedStaffIds
                DetailViewTeam(TeamType.Preplanned, pnrs)
            } else {
                DetailViewTeam(TeamType.Active, activeStaff)
            }
        }

    val teamCount: TeamCount
        get() {
            val active = activeStaffIds.size
            val planned = preplannedStaffIds.size
            return TeamCount(active, planned)
        }

    val isSubProject: Boolean
        get() = parentId != 0L

    val isRoot: Boolean
        get() = parentId == 0L

    fun projectState(): ProjectEntry.State? = ProjectEntry.State.values().find { it.apiOrdinal == state }

    val relKeys: RelKeys
        get() = RelKeys.forProject(ktr)

    /**
     * distanceBetween writes metres into result[0], which is converted to km and rounded. Both
     * coordinates must be present, or the result is null.
     */
    fun calculateDistanceFrom(location: Location): Float? {
        val result = floatArrayOf(0.0f)
        if (gpsLat != null && gpsLong != null) {
            Location.distanceBetween(location.latitude, location.longitude, gpsLat!!, gpsLong!!, result)
            return round(result[0].mToKm())
        } else {
            return null
        }
    }

    /**
     * Gives the direct children first, then each child's descendants in order: if A has children B
     * and C, and B has child D, the result is [B, C, D].
     */
    fun childrenTransitive(): List<ProjectEntry> {
        val initial = children
        val next = children.flatMap(ProjectEntry::childrenTransitive)
        return initial + next
    }

    /**
     * Replaces the whole children list with the given projects before writing this entry through
     * the given realm.
     */
    suspend fun insertOrUpdateSubProjects(projects: List<ProjectEntry>?, realm: Realm) {
        children = projects.toRealmList()
        insertOrUpdateAwait(realm)
    }

    val projectWo
        get() = ProjectWo(ktr.toInt(), aanr.toInt())

    enum class Type(val apiOrdinal: Int) {
        INTERNAL_WRITABLE(1), // beschreibbar
        INTERNAL_READABLE(2), // lesbar
        EXTERNAL(3),          // extern
        TASK_BASED(4),        // projektbezogen taskbasiert
        TRAVEL(5)             // reiseverwaltung
    }

    enum class State(val apiOrdinal: Int) {
        ASSIGNED(1),     // zugewiesen
        RUNNING(2),      // gestartet
        SEMI_READY(3),   // halbfertig
        FINISHED(4),     // fertig
        CLOSED(5),       // abgeschlossen
        DELETED(6);      // deleted

        fun asString(): String {
            val resId = when (this) {
                ASSIGNED -> R.string.projectStatusAssigned
                RUNNING -> R.string.projectStatusRunning
                SEMI_READY -> R.string.projectStatusSemiReady
                FINISHED -> R.string.projectStatusFinished
                CLOSED -> R.string.projectStatusClosed
                DELETED -> R.string.projectStatusDeleted
            }
            return s(resId)
        }
    }

    /**
     * [12, 34] is stored as "12,34". A null list is stored as "", which preplannedStaffIds reads
     * back as an empty list.
     */
    fun setPreplannedStaff(list: List<Long>?) {
        preplannedStaff = list?.joinToString(separator = ",") ?: ""
    }

    val preplannedStaffIds: List<Long>
        get() = if (preplannedStaff.isBlank()) {
            emptyList()
        } else {
            preplannedStaff.split(",").map(String::toLong)
        }

    /**
     * When no one is active, the first preplanned id is used, otherwise the first active id; null
     * when the chosen list is empty.
     */
    val projectLeader: Long?
        get() = if (teamCount.active == 0) {
            firstPreplannedStaffId()
        } else {
            firstActiveStaffId()
        }

    private fun firstPreplannedStaffId()
            = preplannedStaffIds.run { if (isEmpty()) null else first() }

    private fun firstActiveStaffId()
            = activeStaffIds.run { if (isEmpty()) null else first() }

    fun setActiveStaff(list: List<Long>?) {
        activeStaff = list?.joinToString(separator = ",") ?: ""
    }

    /**
     * Only TRAVEL projects open the standalone travel view; every other type, including null,
     * opens the project view.
     */
    val fragmentType: DetailFragmentType
        get() = if (projectType == Type.TRAVEL) {
            DetailFragmentType.StandaloneTravel
        } else {
            DetailFragmentType.Project
        }

    val activeStaffIds: List<Long>
        get() = if (activeStaff.isBlank()) {
            emptyList()
        } else {
            activeStaff.split(",").map(String::toLong)
        }

    /**
     * Counts whitespace as content: an address of " " makes this true while hasLocationData stays
     * false.
     */
    fun hasAddress() = listOf(
            address,
            postalCode,
            city
    ).any { it.isNotEmpty() }

    /**
     * Needs at least one of the three parts to have a non-whitespace character.
     */
    fun hasLocationData() = listOf(
            address,
            postalCode,
            city
    ).any { it.isNotBlank() }

    val readableAddress: String
        get() = joinStringParts(listOf(address, postalCode, city),
                listOf(", ", " "))

    /**
     * The value passed as aanr is stored in lastCommentPnr. The entry is written with the
     * non-suspending insertOrUpdate.
     */
    @Deprecated("Use suspend version if possible")
    fun updateLastComment(aanr: Long, name: String, timestamp: String, text: String = "",
                          commentType: CommentType = CommentType.Text) {
        lastCommentPnr = aanr
        lastCommentName = name
        lastCommentText = text
        lastCommentType = commentType.type
        lastCommentTimestamp = timestamp
        insertOrUpdate()
    }

    /**
     * Sets the same fields as updateLastComment, but writes with insertOrUpdateAwait.
     */
    suspend fun updateLastCommentAwait(aanr: Long, name: String, timestamp: String,
                                       text: String = "", type: CommentType = CommentType.Text) {
        lastCommentPnr = aanr
        lastCommentName = name
        lastCommentText = text
        lastCommentType = type.type
        lastCommentTimestamp = timestamp
        insertOrUpdateAwait()
    }

    /**
     * Takes the employee number, timestamp and description from the wrapper's entry, and always
     * records a Text comment.
     */
    suspend fun updateLastCommentAwait(wrapper: ChatWrapper)
            = updateLastCommentAwait(wrapper.entry.employeeNo, wrapper.name, wrapper.entry.timestamp,
            wrapper.entry.description, CommentType.Text)

    /**
     * Reads the stored copy of this id and joins its children with the ones in memory, so a save
     * does not drop sub-projects stored earlier but missing here. distinct compares by id and
     * keeps the first occurrence, so an in-memory child wins over its stored copy.
     */
    suspend fun saveToDb(realm: Realm) {
        val another = fetchByIdAwait(id, realm)?.children.orEmpty()

        children = (children + another).distinct().toRealmList()
        insertOrUpdateAwait(realm)
    }

    /**
     * codes are joined with joinToString's default ", " separator before being added to the search
     * string.
     */
    fun searchRepr()
            = buildSearchString(name, customerName, siteName, kname,
            id.toString(), address, city, postalCode, phone,
            codes.joinToString())

    /**
     * Two entries with the same id are equal whatever their other fields hold.
     */
    override fun equals(other: Any?) = other is ProjectEntry && id == other.id

    override fun hashCode() = id.hashCode()

    /**
     * The core fields are always sent, and color may be sent as null. Partners, ids and labels are
     * added only when present or different from their sentinel values.
     */
    fun toJson(additionalPartners: List<PartnerRelationEntry>?, onlyRel: Boolean = false): JsonObject {
        val core = jsonObject(
                "fiscalYearKey" to fiscalYear,
                "projectName" to name,
                "projectValidStartDate" to startDate,
                "projectSiteSalutation" to salutation,
                "projectSiteName" to siteName,
                "projectSiteZipCode" to postalCode,
                "projectSiteCity" to city,
                "projectSiteAddress" to address,
                "projectSitePhone" to phone,
                "projectSiteCellPhone" to mobile,
                "detailDescription" to info,
                "customerDisplayName" to kname,
                "colorCode" to color,
                "isFrameContract" to isFrameContract,
                "projectStatus" to state
        )
        core.addIfNotNull("partners", PartnerRelationEntry.toJsonArray(additionalPartners))
        // 0, -1 and 0 are the same "unset" values that fromJson and the field defaults use, so
        // unset ids are left out of the request.
        core.addIfNotEqual("projectNo", id, 0L)
        core.addIfNotEqual("customerNo", knr, -1)
        core.addIfNotEqual("parentId", parentId, 0L)
        core.addIfNotNull("labelIds", labelIds.orNullIfEmpty())
        // 3 is the apiOrdinal of Type.EXTERNAL; it is sent unless onlyRel is set.
        if (!onlyRel) core.addProperty("projectType", 3)
        return core
    }

    companion object {

        /**
         * Opens its own default Realm instance and closes it through use when the query ends.
         */
        fun fetchById(id: Long): ProjectEntry? = Realm.getDefaultInstance().use {
            it.where<ProjectEntry>().equalTo("id", id).firstOrNull(it)
        }

        fun fetchById(id: Long, realm: Realm): ProjectEntry?
                = realm.where(ProjectEntry::class.java).equalTo("id", id).firstOrNull(realm)

        /**
         * The query and awaitFirst run on the main dispatcher, whatever the caller's dispatcher
         * is.
         */
        suspend fun fetchByIdAwait(id: Long, realm: Realm): ProjectEntry? {
            return withContext(Dispatchers.Main) {
                realm.where(ProjectEntry::class.java).equalTo("id", id).awaitFirst()
            }
        }

        /**
         * projectNo and isFrameContract are read with throwing getters, so JSON missing either key
         * makes parsing fail. All other keys have defaults.
         */
        fun fromJson(j: JSONObject, parent: ProjectEntry? = null): ProjectEntry {
            val e = ProjectEntry().apply {
                // Stamps the parse time in UTC as the sync time.
                lastSynced = now().toUtc()
                id = j.getLong("projectNo")

                fiscalYear = j.optInt("fiscalYearKey", currentYear)
                name = j.optString("projectName")
                address = j.optString("projectSiteAddress")
                postalCode = j.optString("projectSiteZipCode")
                city = j.optString("projectSiteCity")

                kname = j.optString("customerDisplayName")
                startDate = j.optString("projectValidStartDate")
                contactPerson = j.optString("contact_person")
                phone = j.optString("projectSitePhone")
                mobile = j.optString("projectSiteCellPhone")
                knr = j.optInt("customerNo", -1)
                salutation = j.optString("projectSiteSalutation")
                siteName = j.optString("projectSiteName")
                customerName = j.optString("customerName")
                isFrameContract = j.getBoolean("isFrameContract")
                state = j.optInt("projectStatus", State.RUNNING.apiOrdinal)
                externalProjectNumber = j.getStringOrEmpty("externalProjectNo")
                color = j.getStringOrNull("colorCode")
                info = j.optString("detailDescription")
                // optDouble returns NaN for a missing or non-numeric value, and this maps NaN to
                // null.
                gpsLat = j.optDouble("gpsLatitude").let { if (it.isNaN()) null else it }
                gpsLong = j.optDouble("gpsLongitude").let { if (it.isNaN()) null else it }

                // Takes the JSON parentId first, then the id of the parent passed in by the
                // recursive call, and 0 (root) otherwise.
                parentId = j.getLongOrNull("parentId") ?: parent?.id ?: 0L
                setActiveStaff(j.optJSONArray("staffActive")?.toLongList())
                setPreplannedStaff(j.optJSONArray("staffPreplannedProject")?.toLongList())

                // Fills the last-comment fields only when LastCommentParser finds a comment in the
                // JSON.
                LastCommentParser.fromJson(j)?.let { setLastComment(it) }

                // Appends to the new entry's empty partner list, leaving out null results.
                j.optJSONArray("partners")?.apply {
                    val newPartners = PartnerRelationEntry.fromJsonArray(this)
                    partners.addAllNotNull(newPartners)
                }

                technicalContactKey = j.optLong("technicalContactKey", -1L)

                codes = j.optJSONArray("codes")?.toArrayWithJsonObjects()
                        ?.map { it.optString("codeValue") }.asRealmList()
                subProjectCodes = j.optJSONArray("subProjectCodes")?.toArrayWithJsonObjects()
                        ?.map(ProjectQrCodeEntry.Companion::fromJson).toRealmList()

                participants = j.optJSONArray("internalParticipants")?.toArrayWithJsonObjects()
                        ?.map(ParticipantEntry.Companion::fromJson).toRealmList()

                hasSubProjects = j.optBoolean("hasSubProjects", false)
                hasActiveSubProjects = j.optBoolean("hasActiveSubProjects", false)
                // Each sub-project is parsed with this entry as parent, so a child without its own
                // parentId gets this id.
                children = j.optJSONArray("sub-projects")?.toArrayWithJsonObjects()
                        ?.map { fromJson(it, this) }
                        .toRealmList()

                lastEditedOn = j.getStringOrEmpty("editedOn")

                // When the bubbles object is present, all three counters are required, because
                // getInt throws on a missing key. When it is absent, the counts stay 0.
                j.optJSONObject("notificationBubbles")?.apply {
                    chatMessagesCount = getInt("chatMessages")
                    filesCount = getInt("files")
                    documentsCount = getInt("documentations")
                }

                _projectType = j.optInt("projectType", -1)
                statusEnum = j.getStringOrEmpty("statusEnum")

                labelIds = j.optJSONArray("labelIds").toLongList().asRealmList()
            }

            return e
        }

        /**
         * Parses every object in the array as a root project, with no parent passed.
         */
        fun fromJsonArray(j: FuelJson): List<ProjectEntry> {
            return j.toArrayWithJsonObjects().map { fromJson(it) }
        }

        /**
         * True when no stored entry has this id.
         */
        suspend fun needsToDownloadAwait(id: Long, realm: Realm): Boolean {
            return realm.where(ProjectEntry::class.java).equalTo("id", id).awaitFirst() == null
        }
    }

}
