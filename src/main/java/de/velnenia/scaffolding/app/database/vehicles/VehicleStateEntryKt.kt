/*
 * Query helpers on an open Realm for vehicle states, each sorting by uid descending so the first
 * hit is the newest entry.
 */
package de.velnenia.scaffolding.app.database.vehicles

import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst

import io.realm.Realm
import io.realm.Sort

suspend fun Realm.getLastParentStateForWo(project: Int, workingOrder: Int): VehicleStateEntry? {
    return where(VehicleStateEntry::class.java)
        .equalTo("isParentState", true)
        .equalTo("project", project)
        .equalTo("workingOrder", workingOrder)
        .sort("uid", Sort.DESCENDING).awaitFirst()
}


/**
 * The next uid is one above the highest stored, so a highest uid of 41 gives 42, and an empty
 * table gives 0.
 */
fun Realm.getUidForNewEntry(): Long {
    return where(VehicleStateEntry::class.java)
            .sort("uid", Sort.DESCENDING).findAll()
            .copyFromRealm()
            .firstOrNull().let { if (it == null) 0 else it.uid + 1 }
}
