/*
 * Wraps database entries of three kinds (working orders, projects and quotation requests) behind
 * one interface, so that list rows, search dialogs and detail screens can handle them the same
 * way. Only the identity members, projectName, serverHeaderText and bookableType are abstract.
 * Every other member has a neutral default, such as an empty string, null, zero or -1, so an
 * implementation overrides just the data it really carries. The companion factories are the entry
 * points: they pick the matching wrapper for a raw entry, or first load that entry from relation
 * keys.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.DetailViewTeam
import de.velnenia.scaffolding.app.database.ParticipantEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.TeamCount
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import de.velnenia.scaffolding.app.utilities.currentYear
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.string
import org.joda.time.DateTime
import net.danlew.android.joda.DateUtils

interface BookableEntity {

    /**
     * The raw wrapped database object. Implementations narrow the type; ProjectBookable returns
     * its ProjectEntry here.
     */
    val entity: Any

    val id: String

    val idRaw: String

    /**
     * Null by default. ProjectBookable maps a stored -1 to null as well.
     */
    val knr: Long? get() = null

    val bvname get() = ""

    val bvort get() = ""

    val bvplz get() = ""

    val ktr: Long get() = 0L

    /**
     * Defaults to -1. ProjectBookable overrides it with 0.
     */
    val aanr: Long get() = -1L

    val activeTeam: List<Long> get() = listOf()

    val plannedTeam: List<Long> get() = listOf()

    val preplannedResources: List<Long> get() = listOf()

    val kname get() = ""

    val kurztext get() = ""

    val langtext get() = ""

    val woStartTime get() = ""

    val woEndTime get() = ""

    val lastMediaSync: String get() = ""

    /**
     * When lastMediaSync is blank, the text falls back to the "never" string. Otherwise the stored
     * server timestamp is parsed and rendered as a span relative to now. Both cases are then
     * prefixed with the allLastSync label and a colon. Because this is a getter, the relative text
     * is recomputed on every read and stays current.
     */
    val lastSyncMediaText get() = (lastMediaSync.orNullIfBlank()?.let { DateUtils.getRelativeTimeSpanString(VeroApp.context, it.fromServerDateTimeRobust(true)).toString() } ?: string(R.string.never))
        .let { date -> string(R.string.allLastSync) + ": $date" }

    val pnrsForDetailView: DetailViewTeam?  get() = null

    val detailFragmentType: DetailFragmentType? get() = null

    val tabPermission: TabPermissions? get() = null

    val entityStartDate: DateTime? get() = null

    val serverHeaderText: Int

    val state: WorkingOrderEntryApiState? get() = null

    fun bookableType(): BookableType

    /**
     * For example, a project named "Hall" whose id is "42-000" gives "Hall - (42-000)".
     */
    fun displayString(): String {
        return "${projectName()} - ($id)"
    }

    suspend fun getInternalParticipants(
        employeeRepository: EmployeeRepository,
        projectRepository: ProjectRepository
    ): List<ParticipantEntry> {
        return emptyList()
    }

    /**
     * The when is used as the return value, so it must cover every UpdateAction. Adding a new
     * action will not compile until it gets a title here.
     */
    fun dialogTitle(action: UpdateAction): String {
        return when (action) {
            UpdateAction.FINISH -> string(R.string.selectedItemsWillBeFinished)
            UpdateAction.DELETE -> string(R.string.selectedItemsWillBeDeleted)
        }
    }

    fun position(): Int? {
        return null
    }

    fun scaffold(): ScaffoldEntry? {
        return null
    }

    fun isInternal(): Boolean {
        return false
    }

    fun isInternalOrProject(): Boolean {
        return false
    }

    fun teamCount(): TeamCount {
        return TeamCount(0, 0)
    }

    fun projectWo(): ProjectWo {
        return ProjectWo(0)
    }

    fun projectName(): String

    fun projectYear(): Int {
        return currentYear
    }

    fun externalId(): String {
        return ""
    }

    /* Dropdown specific info */
    fun customerNameOrDefault(): String {
        return ""
    }

    fun apiState(): Int {
        return -1
    }

    fun color(): String? {
        return null
    }

    /**
     * The first line shows the name with the formatted id and the second line shows the customer
     * name. The item keeps a reference to this entity, so a selection can be mapped back to it.
     */
    fun toSearchableTwoLineItem(): SearchableTwoLineItem<BookableEntity> {
        return SearchableTwoLineItem(this, "${projectName()} (${id})", customerNameOrDefault())
    }

    fun hasAddress(): Boolean {
        return false
    }

    fun readableAddress(): String {
        return ""
    }

    companion object {
        /**
         * Each supported entry type gets its own wrapper. Any other object, including null, yields
         * null.
         */
        fun from(entity: Any?): BookableEntity? {
            return when (entity) {
                is WorkingOrderEntry -> WoBookable(entity)
                is ProjectEntry -> ProjectBookable(entity)
                is QuotationRequestEntry -> RequestBookable(entity)
                else -> null
            }
        }

        /**
         * Working orders are looked up by compound key, while projects and quotation requests use
         * relKey1 (converted to Int for requests). Any other relation type passes null into from
         * and therefore yields null.
         */
        fun fromKeys(keys: RelKeys): BookableEntity? {
            return from(
                when (keys.relType) {
                    RelType.WorkingOrder -> WorkingOrderEntry.fetchById(keys.compoundKey)
                    RelType.Project -> ProjectEntry.fetchById(keys.relKey1)
                    RelType.QuotationRequest -> QuotationRequestEntry.fetchById(keys.relKey1.toInt())
                    else -> null
                }
            )
        }
    }
}
