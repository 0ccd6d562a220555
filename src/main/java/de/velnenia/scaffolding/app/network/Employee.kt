package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.EmployeeEntry

/**
 * Employee data holder.
 * Contains a stored realm object as well as an optional [EmployeeInfo].
 *
 * @property human DatabaseModel
 * @property info EmployeeInfo
 */
data class Employee(val human: EmployeeEntry, val info: EmployeeInfo? = null)
