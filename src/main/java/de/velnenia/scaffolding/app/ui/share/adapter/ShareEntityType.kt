/*
 * Turns each kind of shareable database entry, plus plain section headers, into one sealed type
 * that a share list can render and filter. Each subclass wraps a single entry and derives from it
 * up to three display lines, the share-target info sent on selection, and the view type that picks
 * the row layout. repr joins the three lines into the text used for searching. Most subclasses
 * compute their values once at construction, while Customer and ChatRoom read their entry again on
 * every access.
 */
package de.velnenia.scaffolding.app.ui.share.adapter

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.FeedbackIssueEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.ui.share.viewmodel.SelectedShareViewTypeInfo
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.extensions.customerNameOrDefault
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.views.DashedView

sealed class ShareEntityType {
    abstract val headLine: String
    open val subHeadLine: String? = null
    open val subHeadLine2: String? = null
    /**
     * Stays null unless a subclass overrides it, and only Wo does.
     */
    open val dashedViewState: DashedViewState? = null

    abstract val shareInfo: SelectedShareViewTypeInfo

    abstract val viewType: ShareEntityViewType

    /**
     * A getter, so a new StringBuilder is built from the current lines on every access rather than
     * cached.
     */
    val repr: StringBuilder
        get() = buildSearchString(
            headLine,
            subHeadLine,
            subHeadLine2,
        )


    /**
     * The overrides below are plain initialisers, so every line is taken from wo once, when the
     * wrapper is created.
     */
    data class Wo(val wo: WorkingOrderEntry): ShareEntityType() {
        override val shareInfo: SelectedShareViewTypeInfo = SelectedShareViewTypeInfo.WorkingOrder(ktr = wo.ktr, aanr = wo.aanr)

        override val headLine: String = wo.customerNameOrDefault()

        override val subHeadLine: String = "${wo.id} • ${wo.projectName}"

        override val subHeadLine2: String = wo.readableAddress

        override val viewType = ShareEntityViewType.WorkingOrder

        // Maps the order's API state to a line style: finished draws solid (Effect.Nothing),
        // planned draws dashed and preplanned draws dotted, all in the order's color. If the color
        // is null, #767070 is used. A null apiStateEnum or any other state yields null.
        override val dashedViewState: DashedViewState? get() {
           return wo.apiStateEnum?.run {
               val color = wo.color ?: "#767070"
               when(this) {
                   WorkingOrderEntryApiState.finished -> DashedViewState(color,
                       DashedView.Effect.Nothing)
                   WorkingOrderEntryApiState.planned -> DashedViewState(color,
                       DashedView.Effect.Dashed)
                   WorkingOrderEntryApiState.preplanned -> DashedViewState(color,
                       DashedView.Effect.Dotted)
                   else -> null
               }
           }
        }
    }

    data class Project(val project: ProjectEntry) : ShareEntityType() {
        override val shareInfo: SelectedShareViewTypeInfo = SelectedShareViewTypeInfo.Project(id = project.id)

        override val headLine: String = project.customerNameOrDefault

        override val subHeadLine: String = "${project.ktrAanr} • ${project.name}"

        /**
         * Yields null when hasAddress() is false, so the second sub line is left empty instead of
         * showing a blank address.
         */
        override val subHeadLine2: String? = project.takeIf { it.hasAddress() }?.readableAddress

        override val viewType = ShareEntityViewType.Project

    }

    data class Feedback(val feedback: FeedbackIssueEntry) : ShareEntityType() {
        override val shareInfo: SelectedShareViewTypeInfo = SelectedShareViewTypeInfo.Feedback(id = feedback.id)

        override val headLine: String = feedback.title

        override val subHeadLine: String = feedback.descriptionWithoutCodeBlocks

        override val viewType = ShareEntityViewType.Feedback
    }

    data class Scaffold(val scaffold: ScaffoldEntry) : ShareEntityType() {
        override val shareInfo: SelectedShareViewTypeInfo =
            SelectedShareViewTypeInfo.Scaffold(projectId = scaffold.ktr, scaffoldId = scaffold.intnr)

        /**
         * The headline is the scaffold's id, while the share info uses ktr and intnr as project
         * and scaffold ids.
         */
        override val headLine: String = scaffold.id

        override val subHeadLine: String = scaffold.description

        override val subHeadLine2: String = scaffold.location

        override val viewType = ShareEntityViewType.Scaffold
    }

    data class Employee(val employee: EmployeeEntry) : ShareEntityType() {
        override val shareInfo: SelectedShareViewTypeInfo = SelectedShareViewTypeInfo.Employee(pnr = employee.pnr)

        override val headLine: String = employee.nameWithPnr

        override val subHeadLine: String = employee.combinedAddress

        override val viewType = ShareEntityViewType.Employee
    }

    data class Resource(val resource: ResourceEntry) : ShareEntityType() {
        override val shareInfo: SelectedShareViewTypeInfo = SelectedShareViewTypeInfo.Resource(rnr = resource.id)

        override val headLine: String = "${resource.id} - ${resource.kurzname}"

        /**
         * orNullIfBlank turns an empty or whitespace-only gruppe into null, so the elvis falls
         * back to the localized noGroup text. For example, gruppe "  " shows noGroup. The string
         * is resolved once, at construction.
         */
        override val subHeadLine: String = resource.gruppe.orNullIfBlank() ?: s(R.string.noGroup)

        override val subHeadLine2: String = resource.lagerort.orNullIfBlank() ?: s(R.string.noLocation)

        override val viewType = ShareEntityViewType.Resource
    }

    data class QuotationRequest(val request: QuotationRequestEntry) : ShareEntityType() {
        override val shareInfo: SelectedShareViewTypeInfo = SelectedShareViewTypeInfo.QuotationRequest(id = request.id)

        override val headLine: String = "${request.id} ${request.objectDescription}"

        override val subHeadLine: String = request.getReadableAddress()

        override val viewType = ShareEntityViewType.QuotationRequest
    }

    data class Invoice(val invoice: InvoiceEntry) : ShareEntityType() {
        /**
         * The invoice id is widened to Long for the share info.
         */
        override val shareInfo: SelectedShareViewTypeInfo = SelectedShareViewTypeInfo.Invoice(id = invoice.id.toLong())

        override val headLine: String = invoice.invoiceDateAsReportDay

        /**
         * Null when the invoice has no customer, which leaves the first sub line empty.
         */
        override val subHeadLine: String? = invoice.customer?.searchName

        override val subHeadLine2: String? = invoice.invoiceNo.orNullIfBlank()

        override val viewType = ShareEntityViewType.Invoice
    }

    /**
     * Unlike most subclasses, the lines here are getters, so they reflect the customer entry's
     * values each time they or repr are read.
     */
    data class Customer(val customer: CustomerEntry) : ShareEntityType() {
        override val shareInfo: SelectedShareViewTypeInfo = SelectedShareViewTypeInfo.Customer(knr = customer.knr.toLong())

        override val headLine: String
            get() = customer.searchName

        override val subHeadLine: String?
            get() = customer.displayName

        /**
         * A blank combined address falls back to the localized noAddress text, so this line is
         * never null.
         */
        override val subHeadLine2: String?
            get() = customer.combinedAddress.orNullIfBlank() ?: s(R.string.noAddress)

        override val viewType: ShareEntityViewType
            get() = ShareEntityViewType.Customer
    }

    /**
     * value is private and the header has no sub lines, so repr contains only the header text.
     * Equality still compares value because this is a data class.
     */
    data class Header(private val value: String): ShareEntityType() {
        override val headLine: String = value

        override val shareInfo: SelectedShareViewTypeInfo = SelectedShareViewTypeInfo.Header

        override val viewType = ShareEntityViewType.Header
    }

    data class ChatRoom(val chatRoomEntry: ChatRoomEntry): ShareEntityType() {
        override val headLine: String
            get() = chatRoomEntry.name

        /**
         * Carries the whole chat room entry rather than an id. A new Chatroom info object is
         * created on each read.
         */
        override val shareInfo: SelectedShareViewTypeInfo
            get() = SelectedShareViewTypeInfo.Chatroom(chat = chatRoomEntry)

        override val subHeadLine: String?
            get() = chatRoomEntry.lastComment?.description

        /**
         * Null if there is no last comment, it has no chat timestamp, or parsing it with
         * fromServerDateTimeRobust returns null. Otherwise the parsed time is shown in
         * human-readable form.
         */
        override val subHeadLine2: String?
            get() = chatRoomEntry.lastComment?.timestampForChat?.fromServerDateTimeRobust()?.toHumanReadable()

        override val viewType: ShareEntityViewType
            get() = ShareEntityViewType.Chatroom
    }
}
