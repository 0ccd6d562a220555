package de.velnenia.scaffolding.app.utilities.extensions

import android.os.Parcel
import io.realm.RealmList
import w9.a_2

/**
 * Parcels a nullable RealmList of Long through the readLongRealmList and writeLongRealmList
 * helpers, so reading and writing stay symmetric.
 */
object LongRealmListParceler : a_2<RealmList<Long>?> {

    override fun create(parcel: Parcel): RealmList<Long>? {
        return parcel.readLongRealmList()
    }

    override fun RealmList<Long>?.write(parcel: Parcel, flags: Int) {
        parcel.writeLongRealmList(this)
    }
}
