/*
 * Realm model for one color indicator entry, keyed by id and ordered by sortOrder; every property
 * has a default so Realm can construct it without arguments.
 */
package de.velnenia.scaffolding.app.database.workingordercolorindicator

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class WOColorIndicatorEntry(

    @PrimaryKey
    var id: String = "",
    var sortOrder: Int = 0,
    var colorCode: String = "",
    var logic: RealmList<String> = RealmList()
) : RealmObject()
