/*
 * Realm helpers for working orders: loading an entry's files as copies, building a geo query URI
 * from address parts, sorting by title, and updating an entry's active staff before sending a
 * change notification.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import io.realm.Realm
import java.util.regex.Pattern

fun WorkingOrderEntry.files(realm: Realm): List<WorkingOrderFileEntry> {
    val result = realm
        .where(WorkingOrderFileEntry::class.java)
        .equalTo("relKey", id)
        .findAll()

    return result.copyFromRealm()
}

private val SPACE_PATTERN = Pattern.compile(" ")

private val String.uriFriendly: String
    get() {
        // Trims the ends, then turns each inner space into +, so " Main St " becomes Main+St.
        return SPACE_PATTERN.matcher(this.trim()).replaceAll("+")
    }

fun getGeoUri(address: String, postalCode: String, place: String): String {
    // Throws IllegalStateException only when all three parts are empty, so at least one part is
    // appended below.
    check(!(address.isEmpty() && postalCode.isEmpty() && place.isEmpty())) {
        "bvname, bvplz and bvort are empty!"
    }
    var geoUri = "geo:0,0?q="

    if (!address.isEmpty()) {
        geoUri += "${address.uriFriendly}+"
    }
    if (!postalCode.isEmpty()) {
        geoUri += "${postalCode.uriFriendly}+"
    }
    if (!place.isEmpty()) {
        geoUri += "${place.uriFriendly}+"
    }
    // Drop the trailing separator
    if (geoUri.contains("+")) {
        // For address "Main St", postal code "123" and an empty place, the URI is
        // geo:0,0?q=Main+St+123+ before this step and geo:0,0?q=Main+St+123 after.
        geoUri = geoUri.substring(0, geoUri.length - 1)
    }
    return geoUri.trim()
}

fun List<WorkingOrderEntry>.sorted(): List<WorkingOrderEntry> {
    return sortedBy { entry -> entry.title }
}

fun Realm.updateStaffActive(projectWo: ProjectWo, staffActive: List<Long>) {
    // Project 12 and wo 3 give the id "12-3". If no entry matches, nothing is updated but the
    // notification is still sent.
    val id = "${projectWo.project}-${projectWo.wo}"
    where(WorkingOrderEntry::class.java)
        .equalTo("id", id)
        .findFirst()?.let { entry ->
            entry.setActiveStaff(staffActive)
        }

    VeroApp.context.notifyChange(Contract.WorkingOrderUri)
}
