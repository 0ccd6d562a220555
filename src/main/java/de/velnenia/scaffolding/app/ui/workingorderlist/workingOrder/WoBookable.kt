/*
 * Adapts a WorkingOrderEntry to the bookable interfaces so working-order lists and detail views
 * can use it. Most scalar properties are copied from the entry once, at construction, so later
 * changes to the entry do not show in them. The team, resource, detail-team and tab-permission
 * properties are getters that re-read the entry on each access. Deleting and finishing go to the
 * shared WoDeletable and WoFinishable objects, and equality follows the wrapped entry.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.DetailViewTeam
import de.velnenia.scaffolding.app.database.ParticipantEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.customerNameOrDefault
import de.velnenia.scaffolding.app.utilities.extensions.getTabPermission
import de.velnenia.scaffolding.app.utilities.extensions.scaffoldUnManaged

import java.util.Locale

import org.joda.time.DateTime

class WoBookable(
	val wo: WorkingOrderEntry
) : BookableType(), BookableEntity, Deletable<WorkingOrderEntry>,
	Finishable<WorkingOrderEntry> {
	/**
	 * Stateless singletons, so every WoBookable shares the same delete and finish logic.
	 */
	private val deletable: WoDeletable = WoDeletable
	private val finishable: WoFinishable = WoFinishable

	override val entity: WorkingOrderEntry = wo
	override val state: WorkingOrderEntryApiState? = wo.woState
	override val ktr: Long = wo.ktr
	override val aanr: Long = wo.aanr
	override val detailFragmentType = DetailFragmentType.WorkingOrder
	override val langtext: String = wo.workingOrderDescription
	override val kurztext: String = wo.shortDesc
	override val woStartTime: String = wo.startTime
	override val woEndTime: String = wo.endTime
	/**
	 * Null when the entry has no UTC date; otherwise the UTC value is turned into a local
	 * date-time and then into a DateTime in the default zone.
	 */
	override val entityStartDate: DateTime? = wo.dateUtc?.toLocalDateTime()?.toDateTime()
	/**
	 * Unpadded key; for example, ktr 12 and aanr 5 give "12-5".
	 */
	override val idRaw: String = String.format(Locale.getDefault(), "%d-%d", ktr, aanr)
	/**
	 * Display id with aanr padded to three digits; the same values give "12-005", and aanr 1234
	 * stays "12-1234".
	 */
	override val id: String = String.format(Locale.getDefault(), "%d-%03d", ktr, aanr)
	/**
	 * A working order is never treated as internal, so both checks are fixed to false.
	 */
	override fun isInternalOrProject(): Boolean = false
	override fun isInternal(): Boolean = false
	override val bvname: String = wo.constructionSiteName
	override val bvplz: String = wo.constructionSiteZip
	override val bvort: String = wo.constructionSiteCity
	override val lastMediaSync: String = wo.lastMediaSynced
	override val activeTeam: List<Long>
		get() = wo.activeStaffIds
	override val plannedTeam: List<Long>
		get() = wo.getPreplannedStaff()
	override val pnrsForDetailView: DetailViewTeam
		get() = wo.pnrsForDetailView
	override val preplannedResources: List<Long>
		get() = wo.preplannedResources
	override val serverHeaderText: Int
		get() = R.string.workingOrderPhotos
	override val tabPermission: TabPermissions?
		get() = wo.getTabPermission()

	// A customer id of -1 means the working order has no customer
	override val knr: Long? = wo.customerId.toLong().takeIf { it != -1L }

	override fun apiState() = wo.apiState
	/**
	 * Returns itself because the class extends BookableType.
	 */
	override fun bookableType(): BookableType = this
	override fun color() = wo.color?.orNullIfBlank()
	override fun customerNameOrDefault() = wo.customerNameOrDefault()
	/**
	 * Only the entries passed in are deleted; the wrapped wo is included only if the caller passes
	 * it.
	 */
	override suspend fun delete(vararg entrys: WorkingOrderEntry) = deletable.delete(*entrys)
	override fun externalId() = wo.externalWorkingOrderNo
	override suspend fun finish(vararg entrys: WorkingOrderEntry) = finishable.finish(*entrys)
	/**
	 * Takes participants from the project whose id equals the working order's ktr; a missing
	 * project or a null participant list gives an empty list.
	 */
	override suspend fun getInternalParticipants(
		employeeRepository: EmployeeRepository,
		projectRepository: ProjectRepository
	): List<ParticipantEntry> =
		projectRepository.fetchById(wo.ktr)?.participants?.toList() ?: emptyList()

	override fun hasAddress() = wo.hasAddress()
	override fun position() = wo.position
	override fun projectName() = wo.projectName
	override fun projectWo() = wo.projectWo
	override fun readableAddress() = wo.readableAddress
	override fun scaffold() = wo.scaffoldUnManaged()
	override fun teamCount() = wo.teamCount

	/**
	 * Two wrappers are equal when their entries are equal; any other type, or null, yields false
	 * because wo is compared with null.
	 */
	override fun equals(other: Any?): Boolean {
		return wo == (other as? WoBookable)?.wo
	}

	/**
	 * Uses the entry's hash so that it agrees with equals.
	 */
	override fun hashCode(): Int {
		return wo.hashCode()
	}
}
