package de.velnenia.scaffolding.app.database

import com.github.kittinunf.fuel.json.FuelJson
import de.velnenia.scaffolding.app.database.CustomerType.Address
import de.velnenia.scaffolding.app.database.CustomerType.Customer
import de.velnenia.scaffolding.app.database.CustomerType.Supplier
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

// region Getter
fun fetchAllAddresses(realm: Realm): List<CustomerEntry> = realm.copyFromRealm(
		realm.where<CustomerEntry>()
				.equalTo("type", CustomerType.Address.ordinal)
				.findAll())

/**
 * Unlike fetchAllAddresses, this runs the query on the IO dispatcher and hands it to awaitAll
 * instead of copying the results out of Realm.
 */
suspend fun fetchAllAddressesAwait(realm: Realm) = withContext(IO) {
	realm.where<CustomerEntry>().equalTo("type", CustomerType.Address.ordinal)
			.awaitAll()
}

fun fetchAllCustomers(realm: Realm): List<CustomerEntry> = realm.copyFromRealm(
		realm.where<CustomerEntry>().equalTo("type", CustomerType.Customer.ordinal)
				.findAll())

suspend fun fetchAllCustomersAwait(realm: Realm) = withContext(IO) {
	realm.where<CustomerEntry>().equalTo("type", CustomerType.Customer.ordinal)
			.awaitAll()
}

fun fetchAllSuppliers(realm: Realm): List<CustomerEntry> = realm.copyFromRealm(
		realm.where<CustomerEntry>().equalTo("type", CustomerType.Supplier.ordinal)
				.findAll())
// endregion

suspend fun persistAndReturnCustomers(json: FuelJson, type: CustomerType) = withContext(IO) {
	// The instance is closed when this block ends, so the results are copied out with
	// copyFromRealm before they are returned.
	Realm.getDefaultInstance().use {
		with(toCustomersFromJson(json, type)) {
			// An empty JSON array skips the write, and the method then just returns what is
			// already stored for this type.
			if (isNotEmpty()) {
				insertOrUpdateAllAwait(this, it)
			}
		}

		// The stored rows are returned, not the parsed ones, so entries already saved for this
		// type are returned as well.
		when (type) {
			Supplier -> fetchAllSuppliers(it)
			Customer -> fetchAllCustomers(it)
			Address -> fetchAllAddresses(it)
		}
	}
}

/**
 * Converts a [FuelJson] into a [List] of [CustomerEntry] of a given [CustomerType]
 *
 * @param customerType The [CustomerType] to generate
 */
fun toCustomersFromJson(json: FuelJson, customerType: CustomerType): List<CustomerEntry> {
	// Each element becomes one entry in the same order, and an empty array gives an empty list.
	val iterable = json.toArrayWithJsonObjects()

	val generatedItems = mutableListOf<CustomerEntry>()
	for (jsonObject in iterable) {
		generatedItems.add(CustomerEntry.fromJson(jsonObject, customerType))
	}

	return generatedItems
}

/**
 * Returns a sorted list of the customers
 *
 * @return Sorted list of type [CustomerEntry]
 */
fun List<CustomerEntry>.sorted() = sortedBy {
	// Sorting is by searchName only, so entries with equal names keep their input order.
	it.searchName
}
