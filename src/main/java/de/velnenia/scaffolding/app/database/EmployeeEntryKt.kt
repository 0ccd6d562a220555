/*
 * Extension helpers that turn employee records into other forms: sorted by pnr, mapped to network
 * Employee objects or display names, or paired with labels for searchable picker dialogs.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.network.Employee
import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem

fun List<EmployeeEntry>.sorted(): List<EmployeeEntry> = this.sortedBy { it.pnr }
fun List<EmployeeEntry>.toEmployees(): List<Employee> = this.map { Employee(it) }
fun List<EmployeeEntry>.toNames(): List<String> = this.map { it.displayName }
/**
 * An empty profession leaves "()" at the label's end, which removeSuffix strips.
 */
fun List<EmployeeEntry>.toSearchableItem(): List<SearchableItem<EmployeeEntry>> = this.map { SearchableItem(it, "${it.displayName} (${it.profession})".removeSuffix("()".trim())) }
fun List<EmployeeEntry>.toSearchableTwoLineItems(): List<SearchableTwoLineItem<EmployeeEntry>> = this.map { SearchableTwoLineItem(it, it.displayName, it.profession) }
