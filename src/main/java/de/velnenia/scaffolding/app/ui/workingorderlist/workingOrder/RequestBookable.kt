/*
 * Wraps a quotation request so it can be booked, listed under the quotation request tab and
 * deleted like the other bookables. Deletion is delegated to QuotationRequestDeletable, and
 * equality and hashing follow the wrapped request.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.QuotationRequestEntry

class RequestBookable(
    val requestEntry: QuotationRequestEntry
) : BookableType(),
    BookableEntity,
    Deletable<QuotationRequestEntry> by QuotationRequestDeletable {
    override val entity: QuotationRequestEntry
        get() = requestEntry

    /**
     * id and idRaw are both the request id as text, computed once at construction.
     */
    override val id = requestEntry.id.toString()

    override val idRaw = requestEntry.id.toString()

    override val tabPermission: TabPermissions
        get() = TabPermissions.quotation_request

    override val serverHeaderText: Int
        get() = R.string.requestPhotos

    override fun bookableType(): BookableType {
        // The object is its own BookableType, so it returns itself.
        return this
    }

    override fun projectName(): String {
        return requestEntry.objectDescription
    }

    /**
     * Identity follows the wrapped request, like the other bookables.
     */
    override fun hashCode(): Int {
        return requestEntry.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // A non-RequestBookable gives null, which never equals the non-null request, so the result
        // is false.
        return requestEntry == (other as? RequestBookable)?.requestEntry
    }
}
