/*
 * Bundles the customer, project, request, employee and contact person lists into one immutable
 * value.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry

/**
 * Equality and copy cover all five lists.
 */
data class DbEntries(
    val customers: List<CustomerEntry>,
    val projects: List<ProjectEntry>,
    val requests: List<QuotationRequestEntry>,
    val internals: List<EmployeeEntry>,
    val externals: List<ContactPersonEntry>
)
