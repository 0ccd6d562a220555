/*
 * Downloads the business-unit list and replaces the locally stored units with it. The JSON body is
 * parsed into BusinessUnitEntry objects, and the old rows are deleted in one Realm transaction.
 * The download list is then returned. On an unsuccessful response nothing is written, and the
 * result is an empty list.
 */
package de.velnenia.scaffolding.app.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.BusinessUnitEntry
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import io.realm.Realm
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun downloadAndPersistBusinessUnits(): List<BusinessUnitEntry> {
    val (_, response, result) = Fuel.get("v1/businessunits").awaitJson()

    if (response.isSuccessful && result is Result.Success) {
        val json = result.value

        // An exception from fromJson on any element is passed up to the caller.
        val businessUnits = json.toArrayWithJsonObjects().map(BusinessUnitEntry::fromJson)

        // Realm's async transactions need a thread with a Looper, so this block runs on Main. The
        // suspension keeps the instance open until the transaction has finished.
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                suspendCancellableCoroutine<Unit> { cont ->
                    realm.executeTransactionAsync(
                        { r ->
                            val unitsToDelete = r.where(BusinessUnitEntry::class.java)
                                .findAll()

                            // Deleting inside the same transaction leaves the table holding only
                            // the units just downloaded.
                            unitsToDelete.deleteAllFromRealm()

                            r.copyToRealm(businessUnits)
                        },
                        {
                            // A failed transaction resumes with its error, so the caller gets an
                            // exception.
                            cont.resume(Unit)
                        },
                        { err ->
                            cont.resumeWithException(err)
                        }
                    )
                }
            }
        }
        // These are the parsed objects, not the Realm-managed copies.
        return businessUnits
    } else {
        return listOf()
    }
}
