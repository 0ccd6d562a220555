/*
 * Synchronises QR code mappings between the server's "codes" endpoint and the local Realm store.
 * downloadAndPersistCodes fetches the full list and swaps it into Realm as a whole. uploadCode and
 * deleteCode each make one blocking HTTP call and mirror the change locally only when that call
 * succeeds. Because the Realm write always follows a successful response, a failed request leaves
 * local data unchanged.
 */
package de.velnenia.scaffolding.app.network

import android.os.Looper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.jsonDeserializer
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.database.QrCodeEntry
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdate
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun downloadAndPersistCodes(): Boolean {
    val (_, response, result) = Fuel.get("codes").awaitJson()

    // A failed request or parse leaves stored codes untouched. A 404 is still reported as success
    // (true), and every other failure returns false.
    if (!response.isSuccessful || result !is Result.Success) {
        return response.statusCode == 404
    }

    val codes = QrCodeEntry.fromJson(result.value)

    // Realm's async transaction needs a Looper thread, hence the switch to Main. The instance is
    // closed by use only after the coroutine resumes.
    withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { db ->
            // Replaces all stored codes with the downloaded ones and suspends until the async transaction ends
            suspendCancellableCoroutine<Unit> { continuation ->
                db.executeTransactionAsync({ realm ->
                    realm.where(QrCodeEntry::class.java).findAll().deleteAllFromRealm()
                    // Delete and insert share one transaction, so readers never see a partial mix
                    // of old and new codes.
                    realm.insert(codes)
                }, {
                    continuation.resume(Unit)
                }, { error ->
                    continuation.resumeWithException(error)
                })
            }
        }
    }

    return true
}

fun uploadCode(codeType: QrCodeEntry.OriginType, targetType: QrCodeEntry.Type,
               value: String, originValue: Long): Boolean {
    val body = jsonObject(
            "codeType" to codeType.toApiString(),
            "codeValue" to value,
            "targetType" to targetType.string,
            "targetValue" to originValue
    )
    // This is a blocking Fuel call, so the function is meant to run off the main thread.
    val (_, response) = Fuel.post("codes").body(body).response()

    if (response.isSuccessful) {
        val entry = QrCodeEntry().apply {
            // The local id is built from the origin value and both types, so the same triple
            // always yields the same id.
            setId(QrCodeEntry.Parts(originValue, codeType, targetType))
            mappedTo = value
        }

        entry.insertOrUpdate()
    }

    return response.isSuccessful
}

fun deleteCode(origin: String, code: QrCodeEntry, employeeNo: Long): Boolean {
    val (_, response)  = Fuel.delete("codes/$origin/${code.mappedTo}?EmployeeNo=$employeeNo")
            .response()

    if(response.isSuccessful) {
        // The main-thread case is only reported, not prevented; the synchronous transaction below
        // still runs on the calling thread.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }

        Realm.getDefaultInstance().use { realm ->
            if(!realm.isInTransaction) {
                realm.executeTransaction {
                    // Matching on both id and mappedTo deletes only the entry that still points at
                    // the removed code value.
                    realm.where(QrCodeEntry::class.java)
                            .equalTo("id", code.id)
                            .equalTo("mappedTo", code.mappedTo)
                            .findAll()
                            .deleteAllFromRealm()
                }
            }
            else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }

    }

    // The result reflects the server response. It stays true even when the local delete was
    // skipped because a transaction was already open.
    return response.isSuccessful
}
