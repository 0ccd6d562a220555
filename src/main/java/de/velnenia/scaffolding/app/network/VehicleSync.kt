/*
 * Uploads vehicle states that are stored locally and not yet marked synced, in ascending uid
 * order. syncVehicleStates opens the default Realm on the main dispatcher, queries the unsynced
 * entries and passes each one to postVehicleState. postVehicleState picks the endpoint and JSON
 * form from the entry's parent and acquire flags. It then reads one id or an id array from the
 * response, writes the ids onto the entry's vehicles as trip ids, and saves the entry as synced.
 */
package de.velnenia.scaffolding.app.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.logDebug
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toLongList
import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

private fun stateEndpoint(stateEntry: VehicleStateEntry): String {
    return when {
        stateEntry.isParentState -> {
            when {
                stateEntry.isAcquireState -> {
                    "v2/vehicles/state/use"
                }
                else -> {
                    "v2/vehicles/state"
                }
            }
        }
        else -> {
            "v2/vehicles/state/gps"
        }
    }
}

private suspend fun findUnsyncedStates(realm: Realm): List<VehicleStateEntry> {
    // Sorting by uid fixes the upload order, so an entry is only sent after every entry with a
    // smaller uid has succeeded.
    return realm.where(VehicleStateEntry::class.java).equalTo("synced", false).sort("uid", Sort.ASCENDING).awaitAll()
}

/**
 * Posts a vehicle state and stores the returned ids as trip ids of its vehicles
 */
suspend fun postVehicleState(stateEntry: VehicleStateEntry, realm: Realm): Boolean {
    val endpoint = stateEndpoint(stateEntry)
    val json = when {
        // The JSON form follows the same parent flag as the endpoint, so a non-parent state sends
        // its GPS form to the gps endpoint.
        stateEntry.isParentState -> stateEntry.toJson()
        else -> stateEntry.toJsonGps()
    }
    val (_, response, result) = Fuel.post(endpoint).body(json).awaitJson()

    return when {
        response.isSuccessful && result is Result.Success -> {
            val responseJson = result.value.objSafe()

            val ids = when {
                // Only a parent state that is not an acquire state reads an "ids" array. Acquire
                // and GPS states read a single "id", and a missing or null id gives an empty list.
                stateEntry.isParentState && !stateEntry.isAcquireState -> {
                    responseJson?.optJSONArray("ids")?.toLongList() ?: emptyList()
                }
                else -> {
                    listOfNotNull(responseJson?.takeIf { !it.isNull("id") }?.getLong("id"))
                }
            }

            // An empty id list counts as a failure and leaves synced false, so the entry is tried
            // again on the next sync.
            if (ids.isEmpty()) {
                Timber.d("No id returned from API")
                false
            } else {
                // Ids are matched to vehicles by position: ids[0] goes to the first vehicle,
                // ids[1] to the second, and so on.
                stateEntry.vehicles.forEachIndexed { index, vehicleStateDto ->
                    vehicleStateDto.tripId = ids[index]
                }
                stateEntry.synced = true
                stateEntry.insertOrUpdateAwait(realm)
                true
            }
        }
        else -> false
    }
}

/**
 * Syncs all states which have not been successfully uploaded yet.
 * Stops at the first state that could not be synced.
 */
suspend fun syncVehicleStates() = withContext(Dispatchers.Main) {
    Realm.getDefaultInstance().use { realm ->
        for (entry in findUnsyncedStates(realm)) {
            if (!postVehicleState(entry, realm)) {
                logDebug("Could not sync all VehicleStateEntries")
                // Stopping here keeps later states from being uploaded ahead of an earlier one
                // that failed.
                break
            }
        }
    }
}
