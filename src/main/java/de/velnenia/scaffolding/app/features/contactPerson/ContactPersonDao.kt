/*
 * Local store of contact persons: one-shot suspend reads by id or customer number, a LiveData of
 * one customer's persons that observers see update, and batch persist and remove.
 */
package de.velnenia.scaffolding.app.features.contactPerson

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.ContactPersonEntry

interface ContactPersonDao {
    suspend fun getAll(): List<ContactPersonEntry>

    suspend fun getById(id: String): ContactPersonEntry?

    suspend fun getContactEventCountFor(customerNo: Long): Long

    suspend fun getForCustomer(customerNo: Long): List<ContactPersonEntry>

    fun getForCustomerLive(customerNo: Long): LiveData<List<ContactPersonEntry>>

    suspend fun persist(entries: Array<ContactPersonEntry>)

    suspend fun remove(entries: Array<ContactPersonEntry>)
}
