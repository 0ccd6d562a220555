package de.velnenia.scaffolding.app.utilities.extensions

import android.os.Parcel
import io.realm.RealmList
import parceling.Creator

/**
 * [Creator] of a [RealmList] of [String]
 */
object StringRealmListParceler : Creator<RealmList<String>> {
    override fun create(parcel: Parcel) = parcel.readStringRealmList()

    /**
     * Suppressed because the list may be null while the Java signature is annotated differently.
     */
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun write(list: RealmList<String>?, parcel: Parcel, flags: Int) = parcel.writeStringRealmList(list)
}
