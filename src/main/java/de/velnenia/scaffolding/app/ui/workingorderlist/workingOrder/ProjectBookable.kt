/*
 * Adapts a ProjectEntry to BookableEntity and also serves as its own BookableType. Deleting and
 * finishing are delegated to the ProjectDeletable and ProjectFinishable objects. Ids, ktr, address
 * fields, knr, media sync, detail type, start date and the internal flag are computed once when
 * the wrapper is built. Team lists, the detail team and the overridden methods read the project on
 * every access. Equality and hashing go through the wrapped project, so two wrappers of equal
 * projects are interchangeable in selection and booked-state comparisons.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.DetailViewTeam
import de.velnenia.scaffolding.app.database.ParticipantEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.TeamCount
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import java.util.Locale
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust

class ProjectBookable(
    val project: ProjectEntry
) : BookableType(),
    BookableEntity,
    Deletable<ProjectEntry> by ProjectDeletable,
    Finishable<ProjectEntry> by ProjectFinishable {
    override val entity: ProjectEntry
        get() = project

    /**
     * aanr is always 0 for a project. For project id 42, this gives "42-000".
     */
    override val id = String.format(Locale.getDefault(), "%d-%03d", project.id, aanr)

    /**
     * The unpadded form of id: project 42 gives "42-0".
     */
    override val idRaw = String.format(Locale.getDefault(), "%d-%d", project.id, aanr)

    override val ktr = project.id

    override val bvname = project.address

    override val bvplz = project.postalCode

    override val bvort = project.city

    /**
     * A stored -1 becomes null, so 17 stays 17 and -1 becomes null.
     */
    override val knr = project.knr.toLong().takeIf { it != -1L }

    override val aanr: Long get() = 0L

    override val plannedTeam: List<Long>
        get() = project.preplannedStaffIds

    override val activeTeam: List<Long>
        get() = project.activeStaffIds

    override val lastMediaSync = project.lastMediaSynced

    override val pnrsForDetailView: DetailViewTeam
        get() = project.pnrsForDetailView

    override val detailFragmentType = project.fragmentType

    override val tabPermission: TabPermissions
        get() = TabPermissions.externalProjects

    /**
     * A blank start date gives null; anything else is parsed from the server format.
     */
    override val entityStartDate = project.startDate.orNullIfBlank()?.fromServerDateTimeRobust()

    override val serverHeaderText: Int
        get() = R.string.projectPhotos

    // Project type is captured once when the bookable is created
    private val internalProject = project.projectType == ProjectEntry.Type.INTERNAL_WRITABLE

    override fun bookableType(): BookableType {
        return this
    }

    override fun position(): Int? {
        return null
    }

    override fun scaffold(): ScaffoldEntry? {
        return null
    }

    /**
     * Answers from the project's own participant list.
     */
    override suspend fun getInternalParticipants(
        employeeRepository: EmployeeRepository,
        projectRepository: ProjectRepository
    ): List<ParticipantEntry> {
        return project.participants
    }

    /**
     * Always true for projects.
     */
    override fun isInternalOrProject(): Boolean {
        return true
    }

    override fun projectName(): String {
        return project.name
    }

    override fun projectWo(): ProjectWo {
        return project.projectWo
    }

    override fun projectYear(): Int {
        return project.fiscalYear
    }

    override fun externalId(): String {
        return project.externalProjectNumber
    }

    override fun isInternal(): Boolean {
        return internalProject
    }

    override fun teamCount(): TeamCount {
        return project.teamCount
    }

    override fun customerNameOrDefault(): String {
        return project.customerNameOrDefault
    }

    override fun apiState(): Int {
        return project.state
    }

    override fun color(): String? {
        // A blank colour becomes null, so the state-based colour indicator is hidden.
        return project.color?.orNullIfBlank()
    }

    override fun toSearchableTwoLineItem(): SearchableTwoLineItem<BookableEntity> {
        return super.toSearchableTwoLineItem()
    }

    override fun hasAddress(): Boolean {
        return project.hasAddress()
    }

    override fun readableAddress(): String {
        return project.readableAddress
    }

    /**
     * The hash is taken from the wrapped project, matching equals.
     */
    override fun hashCode(): Int {
        return project.hashCode()
    }

    /**
     * Anything that is not a ProjectBookable compares the project with null.
     */
    override fun equals(other: Any?): Boolean {
        return project == (other as? ProjectBookable)?.project
    }
}
