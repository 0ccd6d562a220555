/*
 * Realm-stored record of one vehicle in a vehicle state: employee, co-driver numbers, resource,
 * mileage and trip.
 */
package de.velnenia.scaffolding.app.database.vehicles

import io.realm.RealmList
import io.realm.RealmObject

open class VehicleInfoEntry : RealmObject() {
    var employeeNo = -1L
    var coDrivers = RealmList<Long>()
    var resourceId = -1L
    var mileage = -1f
    var tripType = ""
    var tripId = -1L
}
