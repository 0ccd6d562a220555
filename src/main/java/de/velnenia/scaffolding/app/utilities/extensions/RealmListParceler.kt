/*
 * Lets Parcelize write and read nullable Realm lists of parcelable models; implementers supply
 * only the element class, which reading needs to rebuild the elements.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmModel
import kotlinx.parcelize.Parceler

interface RealmListParceler<T> : Parceler<RealmList<T>?> where T : RealmModel, T : Parcelable {
    val clazz: Class<T>

    override fun create(parcel: Parcel): RealmList<T>? = parcel.readRealmList(clazz)

    override fun RealmList<T>?.write(parcel: Parcel, flags: Int) {
        parcel.writeRealmList(this)
    }
}
