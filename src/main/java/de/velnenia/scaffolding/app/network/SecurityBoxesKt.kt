/*
 * Keeps security boxes and their state entries in step between a REST backend, reached through
 * Fuel, and the local Realm database. A state change is written to Realm first by
 * generateNewBoxState as an unsynced entry with a temporary id. It is then posted by
 * sendStateChangeRequest, and a second transaction swaps in the server's request id only when one
 * comes back. Log and box fetches replace the locally stored rows with the server's data, and
 * readers return copies detached with copyFromRealm. Blocking Realm helpers report main-thread use
 * or an already open transaction to Analytics; a busy transaction skips the work, while
 * main-thread use does not stop it.
 */
package de.velnenia.scaffolding.app.network

import android.os.Looper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.toJsonArray
import de.velnenia.scaffolding.app.database.SecurityBoxEntry
import de.velnenia.scaffolding.app.database.SecurityBoxStateEntry
import de.velnenia.scaffolding.app.database.StateType
import de.velnenia.scaffolding.app.database.TargetType
import de.velnenia.scaffolding.app.database.TrafficLightColor
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.securitybox.BoxMatch
import de.velnenia.scaffolding.app.ui.securitybox.create.SecurityBoxData
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.executeAsync
import de.velnenia.scaffolding.app.utilities.extensions.getIntOrNull
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import io.realm.Realm
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import kotlin.io.use

/**
 * Maps log objects from the server into unmanaged state entries for one box. Keys read with getInt
 * or getString must be present, or org.json throws JSONException for the whole batch. The active
 * flag is left at its default.
 */
private fun toStateEntries(boxId: Int, arr: List<JSONObject>): List<SecurityBoxStateEntry> {
    val items = arrayListOf<SecurityBoxStateEntry>()
    arr.forEach {
        val entry = SecurityBoxStateEntry()
        entry.id = it.getInt("id")
        entry.boxId = boxId

        // The name is matched against the enum first because valueOf throws on an unknown name.
        // For example, an actionType of "TEXT" stores StateType.TEXT.ordinal, while a name absent
        // from the enum stores StateType.NONE.ordinal.
        val type = StateType.values().any { typed -> typed.name == it.getString("actionType") }
        entry.type = if (type) StateType.valueOf(it.getString("actionType")).ordinal else StateType.NONE.ordinal

        // optInt gives 0 when requestID, employeeNo or partnerNo is missing, so 0 means "not sent"
        // for these fields.
        entry.requestId = it.optInt("requestID")
        entry.timestamp = it.getString("timestamp")
        entry.targetType = it.optString("targetType")
        entry.value = it.getString("value")
        entry.employeePnr = it.optInt("employeeNo")
        entry.partner = it.optInt("partnerNo")
        // A missing or non-numeric executionID falls back to -1 and so reads as not executed; any
        // other number marks the entry executed.
        entry.executed = it.optInt("executionID", -1) != -1
        entry.origin = it.getString("origin")
        items.add(entry)
    }
    return items
}

// region stateChanges

fun changeTextForBox(boxId: Int, text: String): SecurityBoxEntry? {
    // The local state and the request body share this UTC timestamp, so both copies of the change
    // carry the same time.
    val timestamp = DateTime.now().toUtc()
    val tempId = generateNewBoxState(boxId, StateType.TEXT, text, timestamp)
    // This blocks on the network. A result of -1 leaves the unsynced local state in Realm and
    // makes the function return null.
    val requestId = sendStateChangeRequest(boxId, StateType.TEXT, text, timestamp)

    return if (requestId != -1) {
        var updatedBox: SecurityBoxEntry? = null
        // Main-thread use is only reported; the transaction still runs on the calling thread.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    // The box must still exist. Otherwise findFirst gives null and !! throws,
                    // which cancels the transaction.
                    val entry = it.where(SecurityBoxEntry::class.java).equalTo("id", boxId).findFirst()!!
                    // swap the temporary local id for the id assigned by the server
                    entry.activeStates.firstOrNull { state -> state.id == tempId }?.apply {
                        this.id = requestId
                        this.synced = true
                    }
                    // The copy stays readable after use closes the Realm instance. updatedBox
                    // stays null if the Realm was already in a transaction.
                    updatedBox = it.copyFromRealm(entry)
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
        updatedBox
    } else {
        null
    }
}

/**
 * Follows the same local-write, post and id-swap sequence as changeTextForBox, using the color's
 * toValue string as the state value.
 */
fun changeLightForBox(boxId: Int, newColor: TrafficLightColor): SecurityBoxEntry? {
    val timestamp = DateTime.now().toUtc()
    val tempId = generateNewBoxState(boxId, StateType.LIGHT, newColor.toValue(), timestamp)
    val requestId = sendStateChangeRequest(boxId, StateType.LIGHT, newColor.toValue(), timestamp)

    return if (requestId != -1) {
        var updatedBox: SecurityBoxEntry? = null
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    val entry = it.where(SecurityBoxEntry::class.java).equalTo("id", boxId).findFirst()!!
                    entry.activeStates.firstOrNull { state -> state.id == tempId }?.apply {
                        this.id = requestId
                        this.synced = true
                    }
                    updatedBox = it.copyFromRealm(entry)
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
        updatedBox
    } else {
        null
    }
}

/**
 * Differs from the other state changes only in carrying the match's targetType, as its enum name,
 * into both the local state and the request body.
 */
fun sendMatching(boxId: Int, entity: BoxMatch): SecurityBoxEntry? {
    val timestamp = DateTime.now().toUtc()
    val matchValue = entity.matchValue
    val targetType = entity.targetType

    val tempId = generateNewBoxState(boxId, StateType.MATCH, matchValue, timestamp, targetType)
    val requestId = sendStateChangeRequest(boxId, StateType.MATCH, matchValue, timestamp, targetType)

    return if (requestId != -1) {
        var updatedBox: SecurityBoxEntry? = null
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    val entry = it.where(SecurityBoxEntry::class.java).equalTo("id", boxId).findFirst()!!
                    // If the temporary state is no longer in activeStates, nothing is renamed, but
                    // the box is still copied and returned.
                    entry.activeStates.firstOrNull { state -> state.id == tempId }?.apply {
                        this.id = requestId
                        this.synced = true
                    }
                    updatedBox = it.copyFromRealm(entry)
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
        updatedBox
    } else {
        null
    }
}

/**
 * An unmatch carries an empty value, so the stored state and the request both have value "".
 */
fun sendUnmatching(boxId: Int): SecurityBoxEntry? {
    val timestamp = DateTime.now().toUtc()

    val tempId = generateNewBoxState(boxId, StateType.UNMATCH, "", timestamp)
    val requestId = sendStateChangeRequest(boxId, StateType.UNMATCH, "", timestamp)

    return if (requestId != -1) {
        var updatedBox: SecurityBoxEntry? = null
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    val entry = it.where(SecurityBoxEntry::class.java).equalTo("id", boxId).findFirst()!!
                    entry.activeStates.firstOrNull { state -> state.id == tempId }?.apply {
                        this.id = requestId
                        this.synced = true
                    }
                    updatedBox = it.copyFromRealm(entry)
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
        updatedBox
    } else {
        null
    }
}

/**
 * An approval is sent as an APPROVE state with an empty value, through the same local-first flow.
 */
fun sendApproveScaffold(boxId: Int): SecurityBoxEntry? {
    val timestamp = DateTime.now().toUtc()

    val tempId = generateNewBoxState(boxId, StateType.APPROVE, "", timestamp)
    val requestId = sendStateChangeRequest(boxId, StateType.APPROVE, "", timestamp)

    return if (requestId != -1) {
        var updatedBox: SecurityBoxEntry? = null
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    val entry = it.where(SecurityBoxEntry::class.java).equalTo("id", boxId).findFirst()!!
                    entry.activeStates.firstOrNull { state -> state.id == tempId }?.apply {
                        this.id = requestId
                        this.synced = true
                    }
                    updatedBox = it.copyFromRealm(entry)
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
        updatedBox
    } else {
        null
    }
}

/**
 * The observation text becomes the value of a REPORT state, through the same local-first flow.
 */
fun sendReportObservation(boxId: Int, text: String): SecurityBoxEntry? {
    val timestamp = DateTime.now().toUtc()

    val tempId = generateNewBoxState(boxId, StateType.REPORT, text, timestamp)
    val requestId = sendStateChangeRequest(boxId, StateType.REPORT, text, timestamp)

    return if (requestId != -1) {
        var updatedBox: SecurityBoxEntry? = null
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    val entry = it.where(SecurityBoxEntry::class.java).equalTo("id", boxId).findFirst()!!
                    entry.activeStates.firstOrNull { state -> state.id == tempId }?.apply {
                        this.id = requestId
                        this.synced = true
                    }
                    updatedBox = it.copyFromRealm(entry)
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
        updatedBox
    } else {
        null
    }
}

/**
 * Sends the EMERGENCY state through the shared emergency path.
 */
fun triggerEmergencyForBox(boxId: Int): SecurityBoxEntry? {
    return toggleEmergencyStateForBox(boxId, StateType.EMERGENCY)
}

/**
 * Sends the EMERGENCYRESOLVE state through the shared emergency path.
 */
fun triggerEmergencyResolveForBox(boxId: Int): SecurityBoxEntry? {
    return toggleEmergencyStateForBox(boxId, StateType.EMERGENCYRESOLVE)
}

/**
 * Both emergency directions share this body. Because generateNewBoxState drops only active states
 * of the same type, an EMERGENCY and an EMERGENCYRESOLVE state can be active on one box at once.
 */
fun toggleEmergencyStateForBox(boxId: Int, emergencyState: StateType): SecurityBoxEntry? {
    val timestamp = DateTime.now().toUtc()

    val tempId = generateNewBoxState(boxId, emergencyState, "", timestamp)
    val requestId = sendStateChangeRequest(boxId, emergencyState, "", timestamp)

    return if (requestId != -1) {
        var updatedBox: SecurityBoxEntry? = null
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    val entry = it.where(SecurityBoxEntry::class.java).equalTo("id", boxId).findFirst()!!
                    entry.activeStates.firstOrNull { state -> state.id == tempId }?.apply {
                        this.id = requestId
                        this.synced = true
                    }
                    updatedBox = it.copyFromRealm(entry)
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
        updatedBox
    } else {
        null
    }
}

/**
 * Writes the local, unsynced state and returns its temporary id. It returns 0 when the Realm was
 * already in a transaction and nothing was written.
 */
fun generateNewBoxState(boxId: Int, state: StateType, newValue: String, dateTime: String, targetType: TargetType? = null): Int {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
    }
    Realm.getDefaultInstance().use { realm ->
        var newRealmStateId = 0

        if (!realm.isInTransaction) {
            realm.executeTransaction {
                // max covers every stored state of this box, active or logged. It is null when the
                // box has none, so the first id becomes 1.
                val currentMaxId = it.where(SecurityBoxStateEntry::class.java)
                        .equalTo("boxId", boxId)
                        .max("id") ?: 0

                // Example: states with ids 12 and 40 give a temporary id of 41.
                newRealmStateId = currentMaxId.toInt() + 1

                // The box must already be stored locally; a missing box makes !! throw and cancels
                // the transaction.
                val box = it.where(SecurityBoxEntry::class.java).equalTo("id", boxId).findFirst()!!
                // only one active state per type is kept
                box.activeStates.removeAll { it.type == state.ordinal }

                // The new object is unmanaged; adding it to the managed activeStates list stores
                // it in Realm.
                box.activeStates.add(SecurityBoxStateEntry().apply {
                    id = newRealmStateId
                    this.boxId = boxId
                    this.type = state.ordinal
                    this.timestamp = dateTime
                    this.value = newValue
                    this.employeePnr = Prefs.pnr.toInt()
                    // synced stays false until a caller receives a request id and swaps it in.
                    this.origin = "App"
                    this.active = true
                    this.synced = false
                    // targetType is set only for match states; for others it keeps its default.
                    if (targetType != null) this.targetType = targetType.name
                })
            }
        } else {
            Analytics.reportException(IllegalStateException("Realm is already in write mode"))
        }

        return newRealmStateId
    }
}

/**
 * Sends a blocking DELETE for the box with the current employee number. It returns true only for a
 * 2xx status and leaves the local Realm data unchanged.
 */
fun deleteBox(boxId: Int): Boolean {
    val pnr = Prefs.pnr
    val (_, response, _) = Fuel.delete("securitybox/$boxId?employeeNo=$pnr")
            .response()
    return response.isSuccessful
}

//endregion

//region logs

fun getLogsForBox(boxId: Int): List<SecurityBoxStateEntry> {
    // Reads the locally stored log, meaning the box's inactive states, without contacting the
    // server. The list is empty when there are none or when the Realm was already in a
    // transaction.
    val entries = mutableListOf<SecurityBoxStateEntry>()
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
    }
    Realm.getDefaultInstance().use { realm ->
        if (!realm.isInTransaction) {
            realm.executeTransaction {
                val queryResult = it.where(SecurityBoxStateEntry::class.java)
                        .equalTo("boxId", boxId)
                        .equalTo("active", false)
                        .findAll()
                // Copies are taken inside the transaction so the list stays usable after the
                // instance is closed.
                entries += it.copyFromRealm(queryResult)
            }
        } else {
            Analytics.reportException(IllegalStateException("Realm is already in write mode"))
        }
    }
    return entries
}

/**
 * Fetches the server log for the box and replaces the stored one. On an HTTP or parse failure it
 * returns an empty list and leaves Realm untouched.
 */
fun syncLogsForBox(boxId: Int): List<SecurityBoxStateEntry> {
    val request = Fuel.get("/securitybox/$boxId/log")
    val (_, response, result) = request.responseJson()

    if (response.isSuccessful && result is Result.Success) {
        var entries = mutableListOf<SecurityBoxStateEntry>()
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    // Old inactive rows are deleted before the new ones are added, so entries
                    // missing from the response do not remain.
                    it.where(SecurityBoxStateEntry::class.java).equalTo("boxId", boxId).equalTo("active", false).findAll().deleteAllFromRealm()
                    val entry = it.where(SecurityBoxEntry::class.java).equalTo("id", boxId).findFirst()!!
                    // When the body yields no array, the old rows are already deleted, nothing is
                    // added and an empty list is returned.
                    result.get().toArrayWithJsonObjects()?.let {
                        val result = toStateEntries(boxId, it)
                        entry.log.clear()
                        // Adding to the managed list stores copies of the unmanaged entries. The
                        // objects in result stay unmanaged, so the returned list needs no open
                        // Realm.
                        entry.log.addAll(result)
                        entries.addAll(result)
                    }
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
        return entries
    } else {
        return emptyList()
    }
}

/**
 * Each key of the status object names a state type, and its value holds that state's details. For
 * example, {"LIGHT": {...}} yields one active entry typed StateType.LIGHT. An unknown key is
 * stored as UNKNOWN, unlike toStateEntries, which uses NONE.
 */
fun parseActiveStates(json: JSONObject, boxId: Int): List<SecurityBoxStateEntry> {
    return mutableListOf<SecurityBoxStateEntry>().apply {
        json.keys()
                .forEach { stringKey ->
                    val stateJson = json.getJSONObject(stringKey)
                    add(SecurityBoxStateEntry().apply {
                        // The id is the server's requestID, the same number the change functions
                        // swap in for temporary ids.
                        this.id = stateJson.getInt("requestID")
                        this.boxId = boxId
                        this.type = try {
                            StateType.valueOf(stringKey).ordinal
                        } catch (e: java.lang.IllegalArgumentException) {
                            StateType.UNKNOWN.ordinal
                        }
                        this.timestamp = stateJson.getString("timestamp")
                        this.targetType = stateJson.optString("targetType")
                        this.value = stateJson.optString("value")
                        this.employeePnr = stateJson.optInt("employeeNo")
                        this.partner = stateJson.optInt("partnerNo")
                        this.origin = stateJson.getString("origin")
                        // executed must be present as a boolean here, or getJSONObject-level
                        // parsing throws JSONException.
                        this.executed = stateJson.getBoolean("executed")
                        this.active = true
                    })
                }
    }
}

/**
 * Posts one state change to the box's log endpoint and blocks until it answers. It returns the id
 * from the response, or -1 when the request fails or no object can be read from the body.
 */
fun sendStateChangeRequest(boxId: Int, state: StateType, value: String, timestamp: String, type: TargetType? = null): Int {
    val body = jsonObject(
            "timestamp" to timestamp,
            "actionType" to state.name,
            "value" to value,
            "origin" to "App",
            "employeeNo" to Prefs.pnr
    )

    // targetType is added to the body only when a type was given, as it is for matches.
    body.addIfNotNull("targetType", type?.name)

    val request = Fuel.post(path = "/securitybox/$boxId/log")
            .body(body)

    val (_, _, result) = request.responseJson()

    return when (result) {
        is Result.Success -> result.get()?.objSafe()?.getInt("id") ?: -1 // RequestId
        is Result.Failure -> -1
    }
}

//endregion

//region box

suspend fun createBox(data: SecurityBoxData): ApiResponse<SecurityBoxEntry> {
    // Creates the box on the server with a single QR code, then loads it back through
    // syncBoxWithId. This way the locally stored entry and the returned entry hold the server's
    // version of it.
    val timestamp = DateTime.now().toUtc()

    val body = jsonObject(
            "name" to data.name,
            "description" to data.desc,
            "eventTime" to timestamp,
            "employeeNo" to Prefs.pnr,
            "codesQR" to listOf(data.qrCode).toJsonArray(),
            "origin" to "App"
    )

    val request = Fuel.post("securitybox").body(body)

    val (_, response, result) = request.awaitJson()

    if (response.isSuccessful && result is Result.Success) {
        // A successful response without a numeric id ends here with an error instead of a sync
        // attempt.
        val id = result.get().obj().getIntOrNull("id") ?: return ApiResponse.error("Missing ID")
        return syncBoxWithId(id)
    } else {
        return ApiResponse.error(errorMessage(result))
    }
}

/**
 * Fetches one box and replaces its local copy; on failure the local copy is left as it was.
 */
suspend fun syncBoxWithId(boxId: Int): ApiResponse<SecurityBoxEntry> {
    val request = Fuel.get("securitybox/$boxId")
    val (_, response, result) = request.awaitJson()

    return if (response.isSuccessful && result is Result.Success) {
        val json = result.get().obj()
        val entity = SecurityBoxEntry.fromJson(json, boxId)
        // The old entry is removed before the new one is persisted, so no stale data for this id
        // remains.
        SecurityBoxEntry.deleteBoxWithId(boxId)
        entity.persistEntry()
        ApiResponse.success(entity)
    } else {
        ApiResponse.error(errorMessage(result))
    }
}

/**
 * Replaces all local boxes and their active states with the server's list. Logged, inactive states
 * are not deleted by this refresh.
 */
suspend fun syncSecurityBoxes(): List<SecurityBoxEntry> {
    val request = Fuel.get("/securitybox")
    val (_, response, result) = request.awaitJson()

    if (response.isSuccessful && result is Result.Success) {
        val boxes = mutableListOf<SecurityBoxEntry>()
        // The Realm instance is opened on the main dispatcher, and this path makes no main-thread
        // report.
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeAsync({
                    it.where(SecurityBoxEntry::class.java).findAll().deleteAllFromRealm()
                })

                realm.executeAsync({
                    it.where(SecurityBoxStateEntry::class.java).equalTo("active", true).findAll().deleteAllFromRealm()
                })

                result.get().toArrayWithJsonObjects().forEach {
                    val boxId = it.getInt("id")
                    // Each box object must contain a status object; getJSONObject throws
                    // otherwise.
                    val activeStates = parseActiveStates(it.getJSONObject("status"), boxId)

                    val box = SecurityBoxEntry().apply {
                        this.id = boxId
                        this.name = it.getString("name")
                        this.description = it.getString("description")
                        this.creationDate = it.getString("createOn")
                        // createBy is read as a Long, while employee numbers elsewhere in this
                        // code are ints.
                        this.creatorPnr = it.getLong("createBy")
                        // Codes are stored as one joined string, e.g. ["A","B"] becomes A,B. Each
                        // code is taken as its plain string value.
                        this.qrCodes = it.getJSONArray("codesQR").let { codes -> (0 until codes.length()).joinToString(",") { i -> codes.getString(i) } }
                        this.activeStates.addAll(activeStates)
                    }

                    box.insertOrUpdateAwait(realm)
                    // The returned list holds the objects built here, not the ones read back from
                    // Realm.
                    boxes.add(box)
                }
            }
        }
        return boxes
    } else {
        // On failure nothing is deleted, so the previously stored boxes remain.
        return emptyList()
    }
}

/**
 * Returns detached copies of every locally stored box. The list is empty if the Realm was already
 * in a transaction.
 */
fun getSecurityBoxes(): List<SecurityBoxEntry> {
    val boxes = mutableListOf<SecurityBoxEntry>()
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
    }
    Realm.getDefaultInstance().use { realm ->
        if (!realm.isInTransaction) {
            realm.executeTransaction {
                boxes.addAll(it.copyFromRealm(it.where(SecurityBoxEntry::class.java).findAll()))
            }
        } else {
            Analytics.reportException(IllegalStateException("Realm is already in write mode"))
        }
    }
    return boxes
}

//endregion
