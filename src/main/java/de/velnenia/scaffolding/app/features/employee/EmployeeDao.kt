/*
 * Declares local employee storage keyed by the Long pnr: suspending reads of active, sorted or
 * chosen entries, an observable list of active ones, a name lookup by pnrs, and a vararg insert.
 */
package de.velnenia.scaffolding.app.features.employee

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.EmployeeEntry

interface EmployeeDao {
    suspend fun fetchActiveEmployees(): List<EmployeeEntry>

    fun fetchActiveEmployeesLive(): LiveData<List<EmployeeEntry>>

    suspend fun fetchAllSorted(): List<EmployeeEntry>

    suspend fun fetchById(pnr: Long): EmployeeEntry?

    suspend fun fetchByPnrs(vararg pnrs: Long): List<EmployeeEntry>

    suspend fun fetchNamesSafe(vararg pnrs: Long): List<String>

    suspend fun insertAwait(vararg entries: EmployeeEntry)
}
