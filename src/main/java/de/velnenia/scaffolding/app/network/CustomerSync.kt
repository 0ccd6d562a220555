/*
 * Synchronises customer, supplier and address records with the server through Fuel, and keeps a
 * last sync date for each type in Prefs. SyncAdapter permission checks decide which types may be
 * synced. getCustomersDownloadUrl uses the "changed since" path with the stored date when a date
 * is stored and changedOnly is false, and otherwise uses the full collection path. A download
 * saves today's date only after a successful response, then persists the entries and returns them
 * sorted. Fetching, editing and creating a single record report their outcome as a nullable entry,
 * a Boolean or a CreateCustomerResponse.
 */
package de.velnenia.scaffolding.app.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitByteArrayResponseResult
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.database.persistAndReturnCustomers
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.nullableInt
import de.velnenia.scaffolding.app.utilities.extensions.objSafe

import org.joda.time.DateTime

fun SyncAdapter.canSyncAddresses(): Boolean = can(Permission.adm_address)

fun SyncAdapter.canSyncCustomers(): Boolean {
    return canAny(Permission.adm_cust, Permission.adm_wo_create, Permission.adm_project_create, Permission.acc_invoices_create)
}

fun SyncAdapter.canSyncSuppliers(): Boolean = canAny(Permission.adm_suppliers, Permission.acc_invoices_create, Permission.acc_invoices)

// True when the "changed since" endpoint is used: changedOnly is false and a last sync date is stored.
private fun isChangedSinceLastSync(changedOnly: Boolean, customerType: CustomerType): Boolean = when (changedOnly) {
    // A true changedOnly always selects the base collection path, whatever date is stored, and
    // createCustomer relies on this to post to the collection URL.
    true -> false
    else -> when (customerType) {
        CustomerType.Customer -> Prefs.lastCustomerChangedDate.isNotEmpty()
        CustomerType.Supplier -> Prefs.lastSupplierChangedDate.isNotEmpty()
        CustomerType.Address -> Prefs.lastAddressChangedDate.isNotEmpty()
    }
}

/**
 * downloadPersistCustomersByChanged calls this only after a successful response, so a failed
 * request keeps the previous date and the next sync asks again from it.
 */
fun updatePrefs(type: CustomerType) = DateTime.now().convert(DisplayOption.ServerDay).let {
    when (type) {
        CustomerType.Customer -> Prefs.lastCustomerChangedDate = it
        CustomerType.Supplier -> Prefs.lastSupplierChangedDate = it
        CustomerType.Address -> Prefs.lastAddressChangedDate = it
    }
}

/**
 * Example: with a stored customer date and changedOnly false this gives
 * v1/addresses/customers/changed/ plus that date, while an empty stored date or changedOnly true
 * gives v1/addresses/customers.
 */
private fun buildCustomerUrl(lastChanged: String, changedOnly: Boolean, customerType: CustomerType): String = if (isChangedSinceLastSync(changedOnly, customerType)) "v1/addresses/customers/changed/$lastChanged" else "v1/addresses/customers"
private fun buildSupplierUrl(lastChanged: String, changedOnly: Boolean, customerType: CustomerType): String = if (isChangedSinceLastSync(changedOnly, customerType)) "v1/addresses/suppliers/changed/$lastChanged" else "v1/addresses/suppliers"
private fun buildAddressUrl(lastChanged: String, changedOnly: Boolean, customerType: CustomerType): String = if (isChangedSinceLastSync(changedOnly, customerType)) "v1/addresses/addresses/changed/$lastChanged" else "v1/addresses/addresses"

/**
 * The path segment is the stored last sync date for the type; the stored date also decides which
 * endpoint is chosen.
 */
fun getCustomersDownloadUrl(type: CustomerType, changedOnly: Boolean = false): String = when (type) {
    CustomerType.Customer -> Prefs.lastCustomerChangedDate
    CustomerType.Supplier -> Prefs.lastSupplierChangedDate
    CustomerType.Address -> Prefs.lastAddressChangedDate
}.let {
    when (type) {
        CustomerType.Customer -> buildCustomerUrl(it, changedOnly, type)
        CustomerType.Supplier -> buildSupplierUrl(it, changedOnly, type)
        CustomerType.Address -> buildAddressUrl(it, changedOnly, type)
    }
}

suspend fun downloadPersistCustomersByChanged(type: CustomerType, changedOnly: Boolean = false): ApiResponse<List<CustomerEntry>> {
    val (_, response, result) = Fuel.get(getCustomersDownloadUrl(type, changedOnly)).awaitJson()
    return when {
        response.isSuccessful && result is Result.Success -> {
            updatePrefs(type)
            // Sorting happens after persisting, so callers get the entries in searchName order
            // whatever order the server sent.
            val realmCustomers = persistAndReturnCustomers(result.get(), type).sortedBy { it.searchName }
            ApiResponse.success(realmCustomers)
        }
        else -> ApiResponse.error()
    }
}

suspend fun downloadSingleCustomerAwait(knr: Long): CustomerEntry? {
    val (_, response, result) = Fuel.get("v1/addresses/$knr").awaitJson()
    return when {
        // The response object is always parsed with type Customer, whichever list the number
        // belongs to.
        response.isSuccessful && result is Result.Success -> CustomerEntry.fromJson(result.get().obj(), CustomerType.Customer)
        else -> null
    }
}

suspend fun editCustomer(entry: CustomerEntry): Boolean {
    // The response body is ignored, and only the HTTP status and the result outcome decide the
    // Boolean.
    val (_, response, result) = Fuel.put("v1/addresses/${entry.knr}").body(entry.toJson()).awaitByteArrayResponseResult()
    return response.isSuccessful && result is Result.Success
}

suspend fun createCustomer(realmCustomer: CustomerEntry, customerType: CustomerType): CreateCustomerResponse {
    // Passing true for changedOnly forces the type's base collection path, so the POST never goes
    // to a changed-since URL.
    val (_, response, result) = Fuel.post(getCustomersDownloadUrl(customerType, true)).body(realmCustomer.toJson())
        .awaitJson()
    val id: Int? = if (response.isSuccessful && result is Result.Success) result.get().objSafe()?.nullableInt("id") else null
    // An id of 0 fails just like a missing one, so {"id": 42} gives Success(42) while {"id": 0} or
    // a failed request gives Failure.
    return if (id != null && id != 0) CreateCustomerResponse.Success(id) else CreateCustomerResponse.Failure
}
