/*
 * Local customer store, read either once through suspend calls or continuously through LiveData
 * for the whole list, one type or one customer. Writes take any number of entries at once through
 * varargs, and getById gives null when no customer has that number.
 */
package de.velnenia.scaffolding.app.features.customer

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType

interface CustomerDao {
    suspend fun getAll(): List<CustomerEntry>

    fun getAllLive(): LiveData<List<CustomerEntry>>

    suspend fun insert(vararg entries: CustomerEntry)

    suspend fun remove(vararg entries: CustomerEntry)

    suspend fun getAllByType(type: CustomerType): List<CustomerEntry>

    fun getAllByTypeLive(customerType: CustomerType): LiveData<List<CustomerEntry>>

    suspend fun getCustomerCount(): Long

    suspend fun getById(customerNumber: Int): CustomerEntry?

    fun getByIdLive(customerNumber: Int): LiveData<CustomerEntry?>

    suspend fun getSortedByName(): List<CustomerEntry>
}
