/*
 * Realm-persisted snapshot of a project's vehicles at one event time, with position, fuel and
 * signal strength, turned into JSON. toJson builds the full payload from this state and its
 * VehicleInfoEntry list. toJsonGps builds a smaller position payload whose trip id comes from the
 * newest parent state with a uid not above this one, so each call opens the default Realm and
 * queries it.
 */
package de.velnenia.scaffolding.app.database.vehicles

import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.toJsonArray
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.toJson
import com.google.gson.JsonObject

import de.velnenia.scaffolding.app.ui.dialogs.VehicleTripType
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotEqual
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

open class VehicleStateEntry : RealmObject() {
    /**
     * Default -1 marks a key not yet assigned; getUidForNewEntry yields the next free value.
     */
    @PrimaryKey
    var uid = -1L
    var project = -1
    var workingOrder = -1
    var eventTime = ""
    var latitude = 0.0
    var longitude = 0.0
    var fuel = -1L
    var vehicles = RealmList<VehicleInfoEntry>()
    var isParentState = false
    var synced = false
    var isAcquireState = false
    var signalStrength: Int? = null

    // Trip ids of the vehicles in the newest matching parent state, empty if there is none
    private fun parentTripIds(): List<Long> {
        // Trip ids are mapped inside use, before the instance closes; lessThan with uid + 1
        // includes this state's own uid, so uid 7 matches parents 1 to 7 and takes 7 if it is a
        // parent.
        Realm.getDefaultInstance().use {realm ->
            return (realm.where<VehicleStateEntry>())
                    .equalTo("isParentState", true)
                    .lessThan("uid", uid + 1)
                    .sort("uid", Sort.DESCENDING).firstOrNull(realm)
                    ?.vehicles?.map {vehicle -> vehicle.tripId } ?: listOf()
        }
    }

    /**
     * Mileage, fuel and trip type are sent only when set, and GPS coordinates only when not exactly 0.0,
     * so a real position on the equator or meridian is left out.
     */
    fun toJson(): JsonObject {
        val vehicleJsonList: MutableList<JsonObject> = mutableListOf()
        for (vehicle in vehicles) {
            vehicleJsonList.add(jsonObject(
                "employeeNo" to vehicle.employeeNo,
                "resourceNo" to vehicle.resourceId.toJson(),
                "coDriver" to vehicle.coDrivers.toJsonArray()
            ).apply {
                addIfNotEqual("mileage", vehicle.mileage, -1f)
                // The stored trip type is matched against enum names, so an empty or unknown
                // string gives null and no tripType.
                addIfNotNull("tripType", VehicleTripType.values().find { it.name == vehicle.tripType }?.tripType)
            })
        }
        return jsonObject(
            "projectNo" to project,
            "workingOrderNo" to workingOrder,
            "eventTime" to eventTime,
            "vehicles" to jsonArray(vehicleJsonList)
        ).apply {
            addIfNotNull("signalStrength", signalStrength)
            addIfNotEqual("fuel", fuel, -1L)
            addIfNotEqual("gpsLatitude", latitude, 0.0)
            addIfNotEqual("gpsLongitude", longitude, 0.0)
        }
    }

    fun toJsonGps(): JsonObject {
        // tripId is the trip id of the parent's last vehicle, or null when there is no parent or
        // it has no vehicles; here coordinates are sent even at 0.0.
        return jsonObject(
            "tripId" to parentTripIds().lastOrNull(),
            "EventTime" to eventTime,
            "gpsLatitude" to latitude,
            "gpsLongitude" to longitude
        )
    }
}
