/*
 * Uploads time-track events not yet synced, oldest first, with one POST each, and marks each
 * accepted event as synced in Realm. The loop stops at the first failed request, so later events
 * stay pending for a later call. The returned UploadedTimeTrackEvents tells whether anything was
 * sent, whether every pending event was sent, and which ones.
 */
package de.velnenia.scaffolding.app.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitByteArrayResponseResult
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.TimeTrackEvent
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.executeAsync
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.logWarning
import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadTimeTrackEvents(): UploadedTimeTrackEvents {
    val unsyncedEvents = withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(TimeTrackEvent::class.java)
                .equalTo("synced", false)
                .sort("timestamp", Sort.ASCENDING)
                .awaitAll()
        }
    }

    // No pending events counts as a complete upload, so uploadedAllPossible is true even though
    // nothing was sent.
    if (unsyncedEvents.isEmpty()) {
        return UploadedTimeTrackEvents(uploadedAnything = false, uploadedAllPossible = true, events = emptyList())
    }

    val uploadedEvents = mutableListOf<TimeTrackEvent>()
    for (timeTrackEvent in unsyncedEvents) {
        val (_, response, result) = Fuel.post("/v2/hours/state")
            .body(timeTrackEvent.toJson())
            .awaitByteArrayResponseResult()

        // Both the HTTP status and the Fuel result must succeed. Breaking here instead of skipping
        // keeps the server's view in timestamp order.
        if (!response.isSuccessful || result !is Result.Success) {
            logWarning("Hours state upload canceled because a POST failed!")
            break
        }

        uploadedEvents.add(timeTrackEvent)

        // mark as synced
        withContext(Dispatchers.Main) {
            // The stored row is found again by timestamp and state, and only the first unsynced
            // match is flagged as synced.
            Realm.getDefaultInstance().use { realm ->
                val txResult = realm.where(TimeTrackEvent::class.java)
                    .equalTo("timestamp", timeTrackEvent.timestamp)
                    .equalTo("state", timeTrackEvent.state)
                    .equalTo("synced", false)
                    .awaitFirst()

                if (txResult != null) {
                    txResult.synced = true
                    txResult.insertOrUpdateAwait(realm)
                }

                // This runs after the update, so it deletes only the other unsynced rows with the
                // same timestamp and state, not the one just marked synced.
                realm.executeAsync { r ->
                    r.where(TimeTrackEvent::class.java)
                        .equalTo("timestamp", timeTrackEvent.timestamp)
                        .equalTo("state", timeTrackEvent.state)
                        .equalTo("synced", false)
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
        }
    }

    // Reaching here with an empty list means the very first POST failed.
    if (uploadedEvents.isEmpty()) {
        return UploadedTimeTrackEvents(uploadedAnything = false, uploadedAllPossible = false, events = emptyList())
    }

    // For example, 5 pending events with a failure on the fourth give 3 uploaded, so this is
    // false.
    val uploadComplete = uploadedEvents.size == unsyncedEvents.size
    return if (uploadedEvents.size == 1) {
        UploadedTimeTrackEvents(uploadedAnything = true, uploadedAllPossible = uploadComplete, events = uploadedEvents.take(1))
    } else {
        UploadedTimeTrackEvents(uploadedAnything = true, uploadedAllPossible = uploadComplete, events = uploadedEvents)
    }
}
