/*
 * Lets Parcelize store a nullable RealmList<Long> by delegating reading and writing to the Parcel
 * helpers readLongRealmList and writeLongRealmList.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.os.Parcel
import io.realm.RealmList
import kotlinx.parcelize.Parceler

object LongRealmListParceler : Parceler<RealmList<Long>?> {

    override fun create(parcel: Parcel): RealmList<Long>? {
        return parcel.readLongRealmList()
    }

    override fun RealmList<Long>?.write(parcel: Parcel, flags: Int) {
        parcel.writeLongRealmList(this)
    }
}
