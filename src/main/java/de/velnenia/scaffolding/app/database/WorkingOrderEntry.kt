/*
 * A Realm-stored working order, keyed by an id of the form "ktr-aanr", that fromJson builds from
 * server JSON and that list and detail screens read. Staff lists are stored as delimiter-wrapped
 * strings such as "|12|34|" and are parsed back into Long lists on every read. The foreman, team
 * count and detail-view team are all derived from those two strings. Last-comment fields are
 * written through updateLastCommentAwait, which also persists the entry. The companion looks
 * entries up by id, either in the default Realm or in a caller's Realm, and provides a DiffUtil
 * callback that matches items by id and then compares a fixed set of fields.
 */
package de.velnenia.scaffolding.app.database

import android.util.Log

import androidx.recyclerview.widget.DiffUtil

import com.github.kittinunf.fuel.json.FuelJson

import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.NOT_SET
import de.velnenia.scaffolding.app.network.Commentable
import de.velnenia.scaffolding.app.network.LastCommentParser
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatWrapper
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobustToDate
import de.velnenia.scaffolding.app.utilities.isToday
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getIntOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAll
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toLongList
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.extensions.toStringList

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.json.JSONObject

import kotlin.jvm.JvmField

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import libs.kodatimes.now

import org.joda.time.DateTime

/**
 * Every var is persisted by Realm; equals and hashCode look only at id, so two objects with the
 * same id count as the same order whatever their other fields hold.
 */
open class WorkingOrderEntry : RealmObject(), Commentable {
    /**
     * Primary key in the form "ktr-aanr", for example "120-7"; ktr, aanr, projectWo and searchRepr
     * all split it and throw NumberFormatException if a part is not numeric.
     */
    @PrimaryKey
    var id = ""
    /**
     * Stays -1 until JSON "status" or setApiState sets it; apiStateEnum turns an unmatched value
     * into finished, while woState turns it into null.
     */
    var apiState: Int = -1
    var customerId: Int = -1
    /**
     * Stored as "|12|34|" by setActiveStaff and read back through activeStaffIds; an empty string
     * means no active staff.
     */
    var activeStaff: String = ""
    /**
     * Filled from "resources_non_hr" only when that key is present.
     */
    var preplannedResources: RealmList<Long> = RealmList()
    var task: String = ""
    /**
     * NOT_SET when the JSON has no "scaffoldListNo"; fetchRelatedToScaffold filters on this value.
     */
    var scaffoldListNo: Long = NOT_SET
    var color: String? = ""
    /**
     * Holds the result of fromServerDateTimeRobustToDate; isToday parses it without a guard,
     * dateUtc with one.
     */
    var date: String = ""
    /**
     * Stamped with the current time in UTC each time fromJson builds the entry.
     */
    var lastSynced: String = ""
    var lastMediaSynced: String = ""
    var projectName = ""
    var customerName = ""
    var workingOrderTitle = ""
    var externalWorkingOrderNo = ""
    var contactPersonName = ""
    var contactPersonMobile = ""
    var contactPersonPhone = ""
    var startTime = ""
    var endTime = ""
    /**
     * Not set by fromJson, so parsed entries keep SHOW; diffCallback compares it.
     */
    var persistState: Int = PERSIST_STATE.SHOW.constant
    var workingOrderDescription = ""
    var shortDesc = ""
    var constructionSiteName = ""
    var constructionSiteZip = ""
    var constructionSiteCity = ""

    /**
     * construction site address
     */
    var address = ""

    var customerPhone = ""
    var customerCity = ""
    var customerZip = ""
    var customerAddress = ""
    /**
     * Null when the JSON has no "position".
     */
    var position: Int? = null
    var classificationInfo: ClassificationInfoEntry? = null
    var schemaIds: RealmList<Long> = RealmList()
    /**
     * Null when the JSON has no "documents" array; otherwise it holds the documents
     * DocumentEntry.fromJson could parse, with failures dropped.
     */
    var documents: RealmList<DocumentEntry>? = null
    var workflowAutomationIds: RealmList<String> = RealmList()
    var updatedAt: String? = null
    var associatedWorkingOrders: RealmList<String> = RealmList()
    /**
     * optDouble without a fallback yields NaN when "plan_travel_time" is missing.
     */
    var plannedTravelTime: Double = 0.0
    /**
     * Employee numbers of drivers found in the first preplanned team; see parseDriverIds.
     */
    var driverIds: RealmList<Long> = RealmList()
    var lastRating: String? = null

    /**
     * Commentable fields; they keep these defaults until a parsed last comment or
     * updateLastCommentAwait sets them.
     */
    override var lastCommentPnr: Long = -1
    override var lastCommentName: String = ""
    override var lastCommentText: String = ""
    override var lastCommentType: String = ""
    override var lastCommentTimestamp: String = ""

    /**
     * Whether the date of this working order is today
     */
    fun isToday(): Boolean {
        // Throws IllegalArgumentException on a date it cannot parse; dateUtc is the variant that
        // returns null instead.
        val time = DateTime.parse(date)
        return time.isToday()
    }

    /**
     * Walks teams → preplanned → first element → humanResources and returns a null-free list; a
     * missing level at any step gives an empty list. Only the first preplanned team is looked at,
     * and a resource is kept only when isDriver is true and employeeNo is present.
     */
    private fun parseDriverIds(payload: JSONObject): List<Long> {
        val team = payload.optJSONObject("teams") ?: return emptyList()
        val preplannedWorkers = team.optJSONArray("preplanned")?.toArrayWithJsonObjects()?.firstOrNull() ?: return emptyList()
        val resources = preplannedWorkers.optJSONArray("humanResources") ?: return emptyList()
        return resources.toArrayWithJsonObjects()?.filter { it.optBoolean("isDriver", false) }?.mapNotNull { it.getLongOrNull("employeeNo") } ?: emptyList()
    }

    /**
     * Returns the description of the Working Order, which is the customer's name
     */
    val description: String
        get() = customerName

    /**
     * Returns the title of the Working Order, which is the project name
     */
    val title: String
        get() = projectName

    /**
     * Construction site name, zip and city joined into one line
     */
    val readableAddress: String
        get() {
            val elements = listOf(
                constructionSiteName,
                constructionSiteZip,
                constructionSiteCity,
            )
            // Three parts with two separators, ", " and " ", passed in that order.
            val joiner = listOf(", ", " ")
            return joinStringParts(elements, joiner)
        }

    /**
     * Parses [date]; null if it can't be parsed
     */
    val dateUtc: DateTime?
        get() {
            // Catches only IllegalArgumentException, logs it and returns null.
            return try {
                DateTime.parse(date)
            } catch (e: IllegalArgumentException) {
                Log.e("WorkingOrderEntry", "Could not parse date", e)
                null
            }
        }

    /**
     * Returns the string for searching that combines a WorkingOrder's attributes.
     */
    fun searchRepr(): StringBuilder {
        // Calls ktr and aanr, so a malformed id throws here.
        return buildSearchString(
            projectName,
            ktr.toString(),
            aanr.toString(),
            customerName,
            shortDesc,
            workingOrderDescription,
        )
    }

    /**
     * Returns the team count
     */
    val teamCount: TeamCount
        get() = TeamCount(activeStaffIds.size, getPreplannedStaff().size)

    /**
     * Returns the ID of the foreman.
     *
     * If the team is active, the foreman is the first element in the team.
     * Otherwise, it is the first preplanned team member.
     */
    val woLeader: Long?
        get() {
            // teamCount parses both staff strings again on each access; with nobody active the
            // first preplanned member is used, and null comes back when both lists are empty.
            return if (teamCount.active == 0) {
                getFirstPreplannedStaff()
            } else getFirstActiveStaff()
        }

    /**
     * Returns the active team's pnrs, or the preplanned ones if no one is active, together with the driver ids.
     */
    val pnrsForDetailView: DetailViewTeam
        get() {
            // Example: activeStaff "" and preplannedStaff "|5|9|" give (Preplanned, [5, 9],
            // driverIds); activeStaff "|3|" gives (Active, [3], driverIds).
            val activePnrs = activeStaffIds
            return if (activePnrs.isEmpty()) {
                DetailViewTeam(TeamType.Preplanned, getPreplannedStaff(), driverIds)
            } else {
                DetailViewTeam(TeamType.Active, activePnrs, driverIds)
            }
        }

    /**
     * Returns the API state matching [apiState], or null if none matches.
     */
    @Deprecated("")
    val woState: WorkingOrderEntryApiState?
        get() {
            // Linear search over all enum values on every access.
            return WorkingOrderEntryApiState.values().firstOrNull { it.constant == apiState }
        }

    private fun getFirstActiveStaff(): Long? {
        val stringified = activeStaffIds
        return if (stringified.isEmpty()) null else stringified.first()
    }

    private fun getFirstPreplannedStaff(): Long? {
        val activePnrs = getPreplannedStaff()
        return if (activePnrs.isEmpty()) null else activePnrs.first()
    }
    /**
     * Same "|a|b|" format as activeStaff, written by setPreplannedStaff.
     */
    @JvmField
    var preplannedStaff: String = ""
    /**
     * Example: "|12|34|" → removeSurrounding gives "12|34" → split gives ["12", "34"] → [12, 34].
     * removeSurrounding strips only when both the leading and the trailing delimiter are present,
     * and any part that is not numeric throws NumberFormatException.
     */
    fun getPreplannedStaff(): List<Long> {
        return if (preplannedStaff.isBlank()) {
            emptyList<Long>()
        } else {
            preplannedStaff.removeSurrounding(
                STAFF_DELIMITER
            ).split(
                STAFF_DELIMITER
            ).map { it.toLong() }
        }
    }

    /**
     * Example: "|7|3|" with Prefs.pnr 7 gives [7, 3], and with Prefs.pnr 3 gives an empty list.
     * The string is parsed up to three times per access.
     */
    val preplannedAsLongForBooking: List<Long>
        /**
         * Returns the preplanned staff if its first member is the current user's pnr, otherwise an empty list.
         */
        get() = if (getPreplannedStaff().isNotEmpty() && getPreplannedStaff().first() == Prefs.pnr) {
            this.getPreplannedStaff()
        } else emptyList()
    val activeStaffIds: List<Long>
        get() {
            return if (activeStaff.isBlank()) {
                emptyList<Long>()
            } else {
                // Parsed the same way as getPreplannedStaff, so a non-numeric part throws.
                activeStaff.removeSurrounding(STAFF_DELIMITER).split(STAFF_DELIMITER).map { it.toLong() }
            }
        }
    /**
     * Unlike woState this never returns null; an unmatched apiState, including the initial -1,
     * reads as finished.
     */
    val apiStateEnum: WorkingOrderEntryApiState
        get() = WorkingOrderEntryApiState.values().firstOrNull { it.constant == this.apiState } ?: WorkingOrderEntryApiState.finished
    /**
     * Example: id "120-7" gives ktr 120 and aanr 7; with more than two parts, the middle ones are
     * ignored.
     */
    val ktr: Long
        get() = id.split("-").first().toLong()
    val aanr: Long
        get() = id.split("-").last().toLong()
    /**
     * toInt truncates values outside the Int range.
     */
    val projectWo: ProjectWo
        get() = ProjectWo(ktr.toInt(), aanr.toInt())

    /**
     * Returns null when no name is set; phone and mobile are copied even if empty.
     */
    fun contactPerson(): ContactPersonEntry? {
        return if (contactPersonName.isNotBlank()) {
            ContactPersonEntry().apply {
                lastName = contactPersonName
                phone = contactPersonPhone
                cell = contactPersonMobile
            }
        } else null
    }

    /**
     * An empty list leaves the previous value untouched, unlike setPreplannedStaff, which clears
     * its field.
     */
    fun setActiveStaff(pnrs: List<Long>) {
        if (pnrs.isNotEmpty()) {
            activeStaff = STAFF_DELIMITER + pnrs.joinToString(STAFF_DELIMITER) + STAFF_DELIMITER
        }
    }

    fun setPreplannedStaff(pnrs: List<Long>) {
        // Example: [12, 34] becomes "|12|34|", the format getPreplannedStaff expects.
        preplannedStaff = if (pnrs.isEmpty()) "" else STAFF_DELIMITER + pnrs.joinToString(STAFF_DELIMITER) + STAFF_DELIMITER
    }

    /**
     * Sets the API state for the WorkingOrderEntry by storing the constant of the given state.
     * @see [WorkingOrderEntryApiState] for reference on different API states
     * @param state The WorkingOrderEntryApiState state which should be set
     */
    fun setApiState(state: WorkingOrderEntryApiState) {
        this.apiState = state.constant
    }

    /**
     * Identity is the id alone, so two entries with the same id but different fields are equal;
     * diffCallback's content check additionally compares the fields.
     */
    override fun equals(other: Any?): Boolean {
        // Non-WorkingOrderEntry or null arguments give false through the safe cast.
        return (other as? WorkingOrderEntry)?.id == id
    }

    /**
     * Uses only id so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Checks whether any of construction site name, zip or city is set, not taking into account the customer address.
     */
    fun hasAddress(): Boolean {
        return constructionSiteName.isNotEmpty() || constructionSiteCity.isNotEmpty() || constructionSiteZip.isNotEmpty()
    }

    fun hasFrameContractProject(): Boolean {
        // Returns false when no project with this ktr is stored or when the project is not a frame
        // contract.
        val project = ProjectEntry.fetchById(ktr)
        return project?.isFrameContract ?: false
    }

    /**
     * Takes author, name, timestamp and text from the chat entry and always records the comment as
     * Text.
     */
    suspend fun updateLastCommentAwait(wrapper: ChatWrapper) {
        updateLastCommentAwait(
            wrapper.entry.employeeNo,
            wrapper.name,
            wrapper.entry.timestamp,
            wrapper.entry.description,
            eventType = CommentType.Text
        )
    }

    suspend fun updateLastCommentAwait(
        pnr: Long,
        name: String,
        timestamp: String,
        previewText: String = "",
        eventType: CommentType = CommentType.Text,
    ) {
        // Sets all five Commentable fields before persisting, so the stored entry gets them all in
        // one write.
        lastCommentPnr = pnr
        lastCommentName = name
        lastCommentText = previewText
        lastCommentType = eventType.type
        lastCommentTimestamp = timestamp
        insertOrUpdateAwait()
    }

    val isFinished: Boolean
        get() = apiState == WorkingOrderEntryApiState.finished.constant

    companion object {
        const val STAFF_DELIMITER = "|"

        /**
         * Fetches the given working order based on its id. The ID is made up of the form [KTR]-[AANR].
         */
        fun fetchById(id: String): WorkingOrderEntry? {
            // use closes the default Realm after the query, so the result must not depend on that
            // instance staying open.
            return Realm.getDefaultInstance().use {
                it.where(WorkingOrderEntry::class.java).equalTo("id", id).firstOrNull(it)
            }
        }

        /**
         * Fetches the given working order based on its id. The ID is made up of the form [KTR]-[AANR].
         */
        fun fetchById(id: String, realm: Realm): WorkingOrderEntry? {
            // Runs on the caller's Realm; the result stays valid only while that Realm is open.
            return realm.where(WorkingOrderEntry::class.java).equalTo("id", id).findFirst()
        }

        /**
         * Fetches the given working order based on its id. The ID is made up of the form [KTR]-[AANR].
         */
        suspend fun fetchByIdAwait(id: String, realm: Realm): WorkingOrderEntry? {
            // Switches to Main before querying, so the given Realm must be usable on the main
            // thread, since Realm instances are bound to the thread that opened them.
            return withContext(Dispatchers.Main) {
                realm.where(WorkingOrderEntry::class.java).equalTo("id", id).awaitFirst()
            }
        }

        /**
         * The trailing dash in "$ktr-" stops ktr 12 from matching "120-3". copyFromRealm detaches
         * the results before use closes the Realm.
         */
        fun fetchRelatedToScaffold(ktr: Long, scaffoldListNo: Long): List<WorkingOrderEntry> {
            return Realm.getDefaultInstance().use { realm ->
                return@use realm.where(WorkingOrderEntry::class.java).beginsWith("id", "$ktr-")
                    .equalTo("scaffoldListNo", scaffoldListNo).findAll().copyFromRealm()
            }
        }

        /**
         * True only when no entry with id "ktr-aanr" is stored yet.
         */
        suspend fun needsToDownloadAwait(ktr: Long, aanr: Long, realm: Realm): Boolean {
            val andOfBeauty =
                realm.where(WorkingOrderEntry::class.java).equalTo("id", "$ktr-${aanr}").awaitFirst()
            return andOfBeauty == null
        }

        /**
         * Parses a working order from its JSON representation
         */
        fun fromJson(j: JSONObject): WorkingOrderEntry {
            // Builds a new entry; callers decide whether and when to persist it.
            val entry = WorkingOrderEntry()
            entry.lastSynced = now().toUtc()
            // ktr, aanr and status are read with get*, so a missing key throws JSONException; all
            // other fields fall back to defaults.
            val ktr = j.getLong("ktr")
            val aanr = j.getLong("aanr")
            entry.id = "$ktr-$aanr"
            entry.apiState = j.getInt("status")
            // "pvonzeit" wins when present; otherwise optString gives "plan_start_time" or "".
            val startTime = if (j.has("pvonzeit")) {
                j.getString("pvonzeit")
            } else {
                j.optString("plan_start_time")
            }
            entry.startTime = startTime
            entry.shortDesc = j.optString("kurztext")
            entry.workingOrderDescription = j.optString("langtext")

            // "date" is preferred over "start_date".
            val date = if (j.has("date")) j.getString("date") else j.optString("start_date")
            entry.date = date.fromServerDateTimeRobustToDate()

            // Title falls back from "auswtext" to "task_selection" and then to shortDesc, which is
            // parsed above for this reason.
            val workingOrderTitle = j.getStringOrEmpty("auswtext").orNullIfBlank()
                ?: j.getStringOrEmpty("task_selection")
            entry.workingOrderTitle = workingOrderTitle.orNullIfEmpty() ?: entry.shortDesc

            // "name" unless blank, else "projectName".
            entry.projectName = j.getStringOrEmpty("name").orNullIfBlank() ?: j.getStringOrEmpty("projectName")

            entry.constructionSiteName = j.getStringOrEmpty("bvname")
            entry.constructionSiteZip = j.getStringOrEmpty("bvplz")
            entry.constructionSiteCity = j.getStringOrEmpty("bvort")

            entry.contactPersonName = j.getStringOrEmpty("bvap")
            entry.contactPersonPhone = j.getStringOrEmpty("bvtelefon")
            entry.contactPersonMobile = j.getStringOrEmpty("bvmobil")

            // "kundenName" unless empty, else "kname"; the customer id likewise prefers
            // "customerID" over "knr", with -1 as the last fallback.
            entry.customerName = j.getStringOrEmpty("kundenName").orNullIfEmpty() ?: j.getStringOrEmpty("kname")
            entry.customerId = j.optInt(if (j.has("customerID")) "customerID" else "knr", -1)
            entry.customerAddress = j.getStringOrEmpty("adresse1")
            entry.customerZip = j.getStringOrEmpty("plz")
            entry.customerCity = j.getStringOrEmpty("ort")
            entry.customerPhone = j.getStringOrEmpty("telefon")
            entry.task = j.getStringOrEmpty("task")

            entry.scaffoldListNo = j.optLong("scaffoldListNo", NOT_SET)
            entry.color = j.getStringOrNull("projectColor")

            // Staff strings are only overwritten when their keys are present, so they stay ""
            // otherwise.
            if (j.has("staff_preplanned")) {
                entry.setPreplannedStaff(j.getJSONArray("staff_preplanned").toLongList())
            }

            if (j.has("staff_active")) {
                entry.setActiveStaff(j.getJSONArray("staff_active").toLongList())
            }

            if (j.has("resources_non_hr")) { //non-HR-resources
                entry.preplannedResources = j.optJSONArray("resources_non_hr").toLongList().asRealmList()
            }

            // Must run after the three construction-site fields are set, because readableAddress
            // is built from them.
            entry.address = entry.readableAddress
            entry.externalWorkingOrderNo = j.getStringOrEmpty("externalWorkingOrderNo")
            entry.position = j.getIntOrNull("position")

            // Reads its data from the same top-level JSON object.
            entry.classificationInfo = ClassificationInfoEntry.fromJson(j)
            entry.schemaIds = j.optJSONArray("schemaIds")?.toLongList().asRealmList()
            entry.documents = j.optJSONArray("documents")?.toArrayWithJsonObjects()?.mapNotNull { DocumentEntry.fromJson(it) }?.toRealmList()

            // Side effect: file entries are stored at once, whether or not the returned working
            // order is ever saved.
            j.optJSONArray("files")?.toArrayWithJsonObjects()?.mapNotNull { WorkingOrderFileEntry.fromJson(it, ktr.toInt(), aanr.toInt()) }?.insertOrUpdateAll()

            entry.workflowAutomationIds = j.optJSONArray("workflowAutomations")?.toStringList().asRealmList()
            entry.updatedAt = j.getStringOrNull("updatedAt")?.orNullIfBlank()
            entry.endTime = j.getStringOrEmpty("pbiszeit")
            // Last-comment fields are set only when the parser returns a comment.
            LastCommentParser.fromJson(j)?.let { entry.setLastComment(it) }

            entry.associatedWorkingOrders = j.optJSONArray("associatedWorkingOrders")?.toStringList().asRealmList()
            entry.plannedTravelTime = j.optDouble("plan_travel_time")

            // Reads "teams" from the raw JSON, not from the staff strings parsed above.
            entry.driverIds = entry.parseDriverIds(j).asRealmList()

            entry.lastRating = j.getStringOrNull("lastRating")
            return entry
        }

        /**
         * Example: a body "{...}" yields a list of at most one entry, and "[{...},{...}]" yields
         * two.
         */
        fun fromJson(j: FuelJson): List<WorkingOrderEntry> {
            // A body that starts with "{" is read as one object; otherwise it is taken as an
            // array of objects.
            val wrapper = if (j.content.trimStart().startsWith("{")) {
                listOfNotNull(j.objSafe())
            } else j.toArrayWithJsonObjects()
            return wrapper.map { fromJson(it) }
        }

        /**
         * Items match on id; contents compare only the fields listed below, so changes limited to
         * fields such as customerId, documents, classificationInfo, driverIds, schemaIds or
         * lastSynced are not reported as content changes.
         */
        val diffCallback =
            object : DiffUtil.ItemCallback<WorkingOrderEntry>() {
                override fun areItemsTheSame(
                    oldItem: WorkingOrderEntry, newItem: WorkingOrderEntry
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: WorkingOrderEntry, newItem: WorkingOrderEntry
                ): Boolean {
                    // Uses equals for the id and then compares the fields, so field changes are
                    // detected.
                    return oldItem == newItem &&
                        oldItem.apiState == newItem.apiState && oldItem.activeStaff == newItem.activeStaff &&
                        oldItem.preplannedStaff == newItem.preplannedStaff && oldItem.task == newItem.task &&
                        oldItem.scaffoldListNo == newItem.scaffoldListNo && oldItem.color == newItem.color &&
                        oldItem.date == newItem.date && oldItem.projectName == newItem.projectName &&
                        oldItem.customerName == newItem.customerName && oldItem.workingOrderTitle == newItem.workingOrderTitle &&
                        oldItem.externalWorkingOrderNo == newItem.externalWorkingOrderNo &&
                        oldItem.contactPersonName == newItem.contactPersonName &&
                        oldItem.contactPersonMobile == newItem.contactPersonMobile &&
                        oldItem.contactPersonPhone == newItem.contactPersonPhone &&
                        oldItem.startTime == newItem.startTime && oldItem.endTime == newItem.endTime &&
                        oldItem.persistState == newItem.persistState &&
                        oldItem.workingOrderDescription == newItem.workingOrderDescription &&
                        oldItem.shortDesc == newItem.shortDesc && oldItem.address == newItem.address &&
                        oldItem.customerPhone == newItem.customerPhone && oldItem.position == newItem.position &&
                        oldItem.updatedAt == newItem.updatedAt && oldItem.lastRating == newItem.lastRating &&
                        oldItem.lastCommentPnr == newItem.lastCommentPnr && oldItem.lastCommentName == newItem.lastCommentName &&
                        oldItem.lastCommentText == newItem.lastCommentText && oldItem.lastCommentType == newItem.lastCommentType &&
                        oldItem.lastCommentTimestamp == newItem.lastCommentTimestamp
                }
            }
    }
}
