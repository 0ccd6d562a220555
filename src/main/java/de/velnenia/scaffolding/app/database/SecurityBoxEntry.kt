/*
 * Realm model for a safety box. fromJson builds it from server JSON, persistEntry stores it, and
 * companion helpers look it up or delete it by id. Current states live in activeStates.
 * isInEmergency and lastStateFor read that list by comparing each state's type with a StateType
 * ordinal.
 */
package de.velnenia.scaffolding.app.database

import android.os.Looper

import de.velnenia.scaffolding.app.network.parseActiveStates
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

import org.json.JSONObject

open class SecurityBoxEntry : RealmObject() {
    /**
     * Stays -1 until fromJson assigns the caller's boxId.
     */
    @PrimaryKey var id: Int = -1
    var name: String = ""
    var description: String = ""
    var creationDate: String = ""
    var creatorPnr: Long = -1
    var qrCodes: String = ""

    var activeStates: RealmList<SecurityBoxStateEntry> = RealmList()
    var log: RealmList<SecurityBoxStateEntry> = RealmList()

    /**
     * Only the first EMERGENCY state in list order is read, not the newest one; with no such state
     * the result is false.
     */
    val isInEmergency
        get() = activeStates.firstOrNull { it.type == StateType.EMERGENCY.ordinal }?.active ?: false

    /**
     * Returns the state of this type with the largest timestamp, or null if none exists; for
     * timestamps 5 and 9, the state with 9 wins.
     */
    fun lastStateFor(type: StateType) = activeStates
        .filter { it.type == type.ordinal }
        .maxByOrNull { it.timestamp }

    suspend fun persistEntry() {
        insertOrUpdateAwait()
    }

    companion object {
        fun fromJson(j: JSONObject, boxId: Int): SecurityBoxEntry {
            val entry = SecurityBoxEntry()
            entry.apply {
                id = boxId
                name = j.optString("name")
                description = j.optString("description")
                creationDate = j.optString("createOn")
                creatorPnr = j.optLong("createBy")
                // Joins the codesQR array into one comma-separated string, so ["A","B"] becomes
                // "A,B"; a missing array gives an empty string.
                qrCodes = j.optJSONArray("codesQR")?.let { codes -> (0 until codes.length()).joinToString(",") { i -> codes.getString(i) } } ?: ""
            }
            // Unlike the opt reads above, getJSONObject throws JSONException when status is
            // absent, so fromJson fails for such input.
            val statusJson = j.getJSONObject("status")
            entry.activeStates.addAll(parseActiveStates(statusJson, boxId))
            return entry
        }

        fun deleteBoxWithId(boxId: Int) {
            // A call on the main thread is only reported; the delete still runs.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
            }
            Realm.getDefaultInstance().use {
                // executeTransaction cannot be nested, so when this instance is already in a
                // transaction the delete is skipped and only reported.
                if (!it.isInTransaction) {
                    it.executeTransaction { realm ->
                        realm.where<SecurityBoxEntry>().equalTo("id", boxId).findAll().deleteAllFromRealm()
                    }
                } else {
                    Analytics.reportException(IllegalStateException("Realm is already in write mode"))
                }
            }
        }

        suspend fun fetchById(boxId: Int): SecurityBoxEntry? =
            Realm.getDefaultInstance().use { realm ->
                realm.where<SecurityBoxEntry>()
                    .equalTo("id", boxId)
                    .awaitFirst()
            }
    }
}
