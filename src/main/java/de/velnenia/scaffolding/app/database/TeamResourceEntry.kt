/*
 * Realm record of one team resource, keyed by its resource id, with an optional owner number and
 * an authentication flag that starts as false.
 */
package de.velnenia.scaffolding.app.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TeamResourceEntry() : RealmObject() {
    @PrimaryKey var resourceId: Long = -1
    var owner: Long? = null
    var isAuthenticated = false

    constructor(
            resourceId: Long,
            owner: Long? = null
    ) : this() {
        this.resourceId = resourceId
        this.owner = owner
    }
}
