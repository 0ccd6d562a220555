/*
 * Fetches contact persons from the partners endpoints with Fuel and stores them in Realm. A
 * request counts only if the HTTP status is successful and the JSON result is a Success; otherwise
 * callers get false, null or no change. The full sync replaces the whole stored table in one
 * transaction.
 */
package de.velnenia.scaffolding.app.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait

import io.realm.Realm

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.io.use

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

fun SyncAdapter.canSyncContactPersons() = can(Permission.adm_partners_view)

// The key holds two ids separated by '-'.
suspend fun deleteContactPersonAwait(key: String): Boolean {
    val inrs = key.split('-')
    // E.g. key "12-7" requests v1/partners/delete/12/7.
    val (_, response, result) = Fuel.get("v1/partners/delete/${inrs[0]}/${inrs[1]}").awaitJson()
    // Success also needs a '{' somewhere in the response content.
    return response.isSuccessful && result is Result.Success && result.value.content.contains("{")
}

suspend fun downloadPersistSingleContactPerson(id: Long, realm: Realm): List<ContactPersonEntry>? {
    val (_, response, result) = Fuel.get("v1/partners/select/$id").awaitJson()
    if (response.isSuccessful && result is Result.Success) {
        val contactPersons = ContactPersonEntry.fromJson(result.value)
        contactPersons.insertOrUpdateAllAwait(realm)
        return contactPersons
    }
    return null
}

suspend fun syncContactPersons() {
    val (_, response, result) = Fuel.get("v1/partners").awaitJson()
    if (response.isSuccessful && result is Result.Success) {
        val contactPersons = ContactPersonEntry.fromJson(result.value)
        // executeTransactionAsync needs a Looper thread for its callbacks, so the realm is opened
        // on Main.
        withContext(Dispatchers.Main) {
            // use closes the realm only after the suspended transaction has resumed.
            Realm.getDefaultInstance().use { realm ->
                suspendCancellableCoroutine<Unit> { continuation ->
                    // Replaces all stored contact persons with the downloaded ones.
                    realm.executeTransactionAsync({
                        // Deleting first drops entries the server no longer returns.
                        it.where(ContactPersonEntry::class.java).findAll().deleteAllFromRealm()
                        it.insertOrUpdate(contactPersons)
                    }, {
                        continuation.resume(Unit)
                    }, {
                        // A failed transaction rethrows its error to the caller.
                        continuation.resumeWithException(it)
                    })
                }
            }
        }
    }
}
