/*
 * Bundles one contact event entry with its resolved internal and external participants and its
 * optional customer, project and quotation request links. This gives the list row and the search
 * one object to read.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.utilities.buildSearchString

data class ContactEventWrapper(
        val entry: ContactEventEntry,
        val internalParticipants: List<EmployeeEntry>,
        val externalParticipants: List<ContactPersonEntry>,
        val customer: CustomerEntry?,
        val project: ProjectEntry?,
        val quotationRequest: QuotationRequestEntry?,
) {
    /**
     * Combines the search representations of the entry, the customer and the quotation request
     * with the project's name through buildSearchString. Missing links are passed as null, and a
     * project contributes only its name.
     */
    fun searchRepr(): StringBuilder {
        return buildSearchString(
            this.entry.searchRepr().toString(),
            this.customer?.searchRepr()?.toString(),
            this.quotationRequest?.searchRepr()?.toString(),
            this.project?.name
        )
    }
}
