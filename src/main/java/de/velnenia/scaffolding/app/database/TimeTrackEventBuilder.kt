/*
 * Collects the fields of one time-tracking event and turns them into a TimeTrackEvent, either
 * unmanaged through build or inserted into the default Realm through persistToDatabase.
 * persistToDatabase switches to the main thread, opens a Realm and suspends until the async
 * transaction reports success or error. build runs inside that background transaction, so the
 * coroutine resumes only after the insert commits or fails.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TimeTrackEventBuilder(
    val project: Int,
    val wo: Int,
    val timestamp: String,
    val state: TimeTrackEventState,
    var isStandaloneTravel: Boolean = false,
    var task: String? = null,
    var drivers: List<Long>? = null,
    var team: List<Long> = emptyList()
) {
    suspend fun persistToDatabase() {
        // Async Realm transactions need a Looper thread
        withContext(Dispatchers.Main) {
            // use closes this Realm only after the coroutine resumes, which happens when a
            // transaction callback has fired.
            Realm.getDefaultInstance().use { realm ->
                suspendCancellableCoroutine<Unit> { continuation ->
                    realm.executeTransactionAsync({ backgroundRealm ->
                        backgroundRealm.insert(build())
                    },
                        { continuation.resume(Unit) },
                        { error -> continuation.resumeWithException(error) })
                }
            }
        }
    }

    /**
     * The event persistToDatabase writes, built unmanaged for a caller that inserts it itself.
     */
    fun build(): TimeTrackEvent {
        val event = TimeTrackEvent()
        event.timestamp = timestamp
        // A null drivers list stays null rather than becoming empty, and each id is narrowed from
        // Long to Int.
        event.drivers = drivers?.map { it.toInt() }?.asRealmList()
        event.project = project
        event.wo = wo
        event.injectLastLocation()
        event.stateEnum = state
        // The signed-in employee from Prefs.pnr always comes first, then team in order, so an
        // empty team gives a one-element list.
        event.employeesList = listOf(Prefs.pnr) + team
        event.task = task
        event.isStandaloneTravel = isStandaloneTravel
        return event
    }
}
