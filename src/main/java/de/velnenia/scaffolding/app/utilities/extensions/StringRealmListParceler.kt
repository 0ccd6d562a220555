/*
 * Lets Parcelize read and write a nullable RealmList of String by passing both directions to
 * matching Parcel helpers.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.os.Parcel
import io.realm.RealmList
import kotlinx.parcelize.Parceler

/**
 * [Parceler] of a [RealmList] of [String]
 */
object StringRealmListParceler : Parceler<RealmList<String>?> {
    /**
     * Must read back exactly what write stored.
     */
    override fun create(parcel: Parcel) = parcel.readStringRealmList()

    override fun RealmList<String>?.write(parcel: Parcel, flags: Int) = parcel.writeStringRealmList(this)
}
