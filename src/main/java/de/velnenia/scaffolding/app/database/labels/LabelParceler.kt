/*
 * Implements the RealmListParceler interface for LabelEntry lists by forwarding every member to an
 * anonymous RealmListParceler that supplies only the element class.
 */
package de.velnenia.scaffolding.app.database.labels

import android.os.Parcel
import de.velnenia.scaffolding.app.utilities.extensions.RealmListParceler
import io.realm.RealmList

object LabelParceler : RealmListParceler<LabelEntry> {
    /**
     * A getter rather than an initializer, because realmParceler is declared below and would still
     * be null while the object is being initialized.
     */
    override val clazz: Class<LabelEntry> get() = realmParceler.clazz
    private val realmParceler = object : RealmListParceler<LabelEntry> {
        override val clazz = LabelEntry::class.java
    }

    override fun create(parcel: Parcel): RealmList<LabelEntry>? = realmParceler.create(parcel)
    override fun newArray(size: Int): Array<RealmList<LabelEntry>?> = realmParceler.newArray(size)
    /**
     * with(realmParceler) brings that instance's member extension write into scope, and this@write
     * passes the receiver list on to it.
     */
    override fun RealmList<LabelEntry>?.write(parcel: Parcel, flags: Int) = with(realmParceler) { this@write.write(parcel, flags) }
}
