/*
 * Keeps contact events in sync between a REST backend, reached through Fuel, and the local Realm
 * database, and fetches or uploads the files tied to one contact event. Each network call checks
 * both the HTTP status and the parsed result before touching Realm, so a failed call leaves local
 * data unchanged and yields false, -1, an empty list or null. The blocking functions expect a
 * background thread: a call on the main thread is only reported, and the write still runs.
 * deleteContactEvent instead runs its request on IO and its asynchronous Realm delete on Main.
 */
package de.velnenia.scaffolding.app.network

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAll
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import io.realm.Realm
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@Deprecated("")
fun createContactEvent(event: ContactEventEntry): Pair<Boolean, Long> {
    val json = event.toJson()
    val (_, response, result) = Fuel.post("/v1/contactevents")
            .body(json)
            .responseJson()

    return when {
        response.isSuccessful && result is Result.Success -> {
            val payload = result.get().objSafe()
            // A success response without a ContactEventID, or one where objSafe yields null,
            // counts as failure and nothing is stored locally.
            val contactEventId = payload?.getLong("ContactEventID")

            if (contactEventId == null) {
                Pair(false, -1L)
            } else {
                // The server-assigned id is copied into the entry before the insert, so the local
                // row carries the backend's key.
                event.id = contactEventId

                if (Thread.currentThread() == Looper.getMainLooper().thread) {
                    Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
                }
                Realm.getDefaultInstance().use { realm ->
                    if (!realm.isInTransaction)
                        // If Realm is already in a transaction, the insert is skipped and only
                        // reported, yet the function still returns true with the new id.
                        realm.executeTransaction { realm -> realm.insert(event) }
                    else
                        Analytics.reportException(IllegalStateException("Realm is already in write mode"))
                }

                Pair(true, contactEventId)
            }
        }
        else -> Pair(false, -1L)
    }
}

@Deprecated("")
suspend fun deleteContactEvent(event: ContactEventEntry): Boolean = withContext(Dispatchers.IO) {
    val (_, response, result) = Fuel.delete("contactevents/${event.id}")
            .awaitJson()

    when {
        response.isSuccessful && result is Result.Success -> {
            // The asynchronous transaction's callbacks are delivered on a Looper thread, hence
            // Main; suspending inside use keeps the Realm instance open until a callback fires.
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    // Waits until the asynchronous delete transaction has finished or failed
                    suspendCancellableCoroutine<Unit> { continuation ->
                        realm.executeTransactionAsync(
                            { realm: Realm ->
                                realm.where(ContactEventEntry::class.java)
                                    .equalTo("id", event.id)
                                    .findAll()
                                    .deleteAllFromRealm()
                            },
                            {
                                continuation.resume(Unit)
                            },
                            {
                                // A failed local delete makes deleteContactEvent throw rather than
                                // return false, even though the server delete already succeeded.
                                continuation.resumeWithException(it)
                            }
                        )
                    }
                }
            }
            true
        }
        else -> false
    }
}

@Deprecated("")
fun downloadAndPersistContactEvents(): List<ContactEventEntry> {
    val (_, response, result) = Fuel.get("/v1/contactevents").responseJson()

    return when {
        response.isSuccessful && result is Result.Success -> {
            val contactEventsJA = result.get().toArrayWithJsonObjects()
            // Entries with a blank startDate are dropped before storing and returning. For
            // example, if the server sends 3 events and one has an empty start date, only 2 are
            // kept.
            val contactEventsList = contactEventsJA.map { ContactEventEntry.fromJson(it) }
                    .filterNot { it.startDate.isBlank() }

            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
            }
            Realm.getDefaultInstance().use { realm ->
                if (!realm.isInTransaction)
                    // Clearing and inserting in one transaction replaces the whole local table
                    // with the server list, so an empty server list empties the local table.
                    realm.executeTransaction { realm ->
                        realm.where(ContactEventEntry::class.java).findAll().deleteAllFromRealm()
                        realm.insert(contactEventsList)
                    }
                else
                    Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
            // The filtered list is returned even when the write was skipped because Realm was
            // already in a transaction.
            return contactEventsList
        }
        else -> emptyList()
    }
}

fun downloadFilesForContactEvent(
    contactEventId: Long
): List<WorkingOrderFileEntry>? {
    val (_, response, result) = Fuel.get("files/ktnr/$contactEventId").responseJson()

    return when {
        response.isSuccessful && result is Result.Success -> {
            // The parsed files are persisted before being returned; null signals a failed request,
            // as distinct from an empty file list.
            WorkingOrderFileEntry.fromJson(result.get())
                .also { it.insertOrUpdateAll() }
        }
        else -> null
    }
}

@Deprecated("")
fun editContactEvent(event: ContactEventEntry): Boolean {
    val json = event.toJson()

    val (_, response, result) = Fuel.put("/v1/contactevents/${event.id}")
            .body(json)
            .responseJson()

    return when {
        response.isSuccessful && result is Result.Success -> {
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
            }
            Realm.getDefaultInstance().use {
                if (!it.isInTransaction)
                    // Only after the server accepts the edit is the local copy upserted with the
                    // same event object.
                    it.executeTransaction { it.insertOrUpdate(event) }
                else
                    Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }

            return true
        }
        else -> false
    }
}

suspend fun uploadContactEventFiles(
    uris: List<Uri>,
    contactEventId: Long,
    context: Context,
    filesRepository: FilesRepository
): List<Long> {
    // The rel keys built from the contact event id decide which record the uploaded files attach
    // to.
    val uploadFileInfos = UploadFileInfo
            .getForRelKeys(RelKeys.forContactEvent(contactEventId))

    // Any result other than Success yields an empty list, so callers see failure and "no ids
    // returned" the same way.
    return when (val result = uploadFilesWithoutDialog(context, uploadFileInfos, uris, filesRepository)) {
        is FileUploadResult.Success -> result.fids
        else -> emptyList()
    }
}
