/*
 * Groups lists of customer entries, customer entries under the name addresses, and employee
 * entries.
 */
package de.velnenia.scaffolding.app.ui.quotationrequests

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry

data class DbEntries(val customers: List<CustomerEntry>, val addresses: List<CustomerEntry>,
                     val employees: List<EmployeeEntry>)
