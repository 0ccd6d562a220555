/*
 * Holds everything the detail view shows for one bookable entity or project as a single immutable
 * value: texts, planned dates, the linked scaffold, customer and participants, associated working
 * orders, names, documents, oversizes, media files and several loading flags. Every field is a
 * val, so a changed state is a new instance, which the data class can build with copy while
 * keeping every other field.
 */
package de.velnenia.scaffolding.app.ui.detailview

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import org.joda.time.DateTime

/**
 * The nullable fields default to null rather than empty, so a value that was never set can be told
 * apart from an empty one. The plain strings default to "" and the two file lists default to empty
 * lists.
 */
data class DetailViewState(
    val bookable: BookableEntity? = null,
    val project: ProjectEntry? = null,

    val entityName: String? = null,
    val hasCustomerAddress: Boolean? = null,
    val customerAddress: String? = null,
    val shortDescription: String = "",
    val description: String = "",
    val plannedStart: String = "",
    val plannedEnd: String = "",
    val task: String? = null,

    val linkedScaffold: ScaffoldEntry? = null,
    val info: String = "",
    val constructionSiteAddress: String = "",
    val entityStartDate: DateTime? = null,

    // Contact Data
    val customer: CustomerEntry? = null,
    val participants: List<ParticipantData>? = null,

    // Associated Entries
    val associatedWos: List<WorkingOrderEntry>? = null,
    val resourcesNames: List<String>? = null,
    val employeeNames: List<String>? = null,
    val documents: List<DocumentEntry>? = null,
    val oversizeState: OversizeState = OversizeState(),

    // Loading States
    val isLoadingRoomStructure: Boolean = false,
    val isLoadingOversizes: Boolean = false,
    val isLoadingBookable: Boolean = false,
    val ownFiles: List<PhotoEntry> = emptyList(),
    val serverFiles: List<WorkingOrderFileEntry> = emptyList(),
    val isLoadingMedia: Boolean = false
)
