/*
 * Implements CustomerDao over a single nullable Realm instance by building a query on
 * CustomerEntry for each call. Each query goes either to the suspend helper extensions or to the
 * LiveData helpers. When realm is null, the suspend reads fall back to an empty list, zero or
 * null. The writes and the by-type list query switch to the main dispatcher before touching Realm.
 */
package de.velnenia.scaffolding.app.features.customer

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitCount
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.deleteAwait
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import de.velnenia.scaffolding.app.utilities.extensions.findFirstLiveData
import de.velnenia.scaffolding.app.utilities.extensions.transactAwait
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The realm is only held here and never opened or closed, so its lifetime and thread stay with the
 * caller.
 */
class CustomerDaoRealm(
    val realm: Realm?
) : CustomerDao {

    override suspend fun getAll(): List<CustomerEntry> = realm?.where<CustomerEntry>()?.awaitAll().orEmpty()

    override fun getAllLive(): LiveData<List<CustomerEntry>> =
        realm?.where<CustomerEntry>().findAllLiveData()

    override suspend fun insert(entries: Array<out CustomerEntry>): Unit = withContext(Dispatchers.Main) {
        // insertOrUpdate writes the whole batch in one transaction and overwrites stored objects
        // whose primary key already exists.
        realm?.transactAwait { it.insertOrUpdate(entries.toList()) }
    }

    override suspend fun remove(entries: Array<out CustomerEntry>): Unit = withContext(Dispatchers.Main) {
        // Deletion matches on knr alone, so every stored entry sharing a knr with a passed entry
        // is removed.
        val knrList = entries.map { it.knr }
        realm?.deleteAwait { it.where<CustomerEntry>().oneOf(CustomerEntry::knr.name, knrList.toTypedArray()) }
    }

    override suspend fun getAllByType(type: CustomerType): List<CustomerEntry> =
        withContext(Dispatchers.Main) {
            // The type is compared by its enum ordinal, so reordering the CustomerType constants
            // changes which stored rows match.
            realm?.where<CustomerEntry>()?.equalTo(CustomerEntry::type.name, type.ordinal)
                ?.awaitAll().orEmpty()
        }

    override fun getAllByTypeLive(customerType: CustomerType): LiveData<List<CustomerEntry>> =
        realm?.where<CustomerEntry>()?.equalTo(CustomerEntry::type.name, customerType.ordinal)
            .findAllLiveData()

    /**
     * Counts only entries of type Customer, not every CustomerEntry.
     */
    override suspend fun getCustomerCount(): Long =
        realm?.where<CustomerEntry>()?.equalTo(CustomerEntry::type.name, CustomerType.Customer.ordinal)
            ?.awaitCount() ?: 0L

    /**
     * Returns the first entry whose knr equals customerNumber, or null when none matches.
     */
    override suspend fun getById(customerNumber: Int): CustomerEntry? =
        realm?.where<CustomerEntry>()?.equalTo(CustomerEntry::knr.name, customerNumber)
            ?.awaitFirst()

    override fun getByIdLive(customerNumber: Int): LiveData<CustomerEntry?> =
        realm?.where<CustomerEntry>()?.equalTo(CustomerEntry::knr.name, customerNumber)
            .findFirstLiveData()


    /**
     * Sorts ascending on searchName.
     */
    override suspend fun getSortedByName(): List<CustomerEntry> =
        realm?.where<CustomerEntry>()?.sort(CustomerEntry::searchName.name, Sort.ASCENDING)
            ?.awaitAll().orEmpty()
}
