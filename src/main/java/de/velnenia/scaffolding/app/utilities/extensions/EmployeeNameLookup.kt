/*
 * Adapts the suspend employee-name fetch into a plain (Long) -> CharSequence function.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.app.database.EmployeeEntry

import kotlinx.coroutines.runBlocking

internal object EmployeeNameLookup : (Long) -> CharSequence {
    /**
     * runBlocking blocks the calling thread until the fetch returns.
     */
    fun employeeName(employeeId: Long): CharSequence = runBlocking {
        EmployeeEntry.fetchNameSafe(employeeId)
    }

    override fun invoke(employeeId: Long): CharSequence = employeeName(employeeId)
}
