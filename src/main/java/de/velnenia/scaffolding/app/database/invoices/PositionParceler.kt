/*
 * Singleton parceler for a RealmList of PositionEntry. Each member is forwarded to an anonymous
 * RealmListParceler that sets only clazz and keeps the interface defaults.
 */
package de.velnenia.scaffolding.app.database.invoices

import android.os.Parcel

import de.velnenia.scaffolding.app.utilities.extensions.RealmListParceler

import io.realm.RealmList

object PositionParceler : RealmListParceler<PositionEntry> {
    private val delegate = object : RealmListParceler<PositionEntry> {
        override val clazz: Class<PositionEntry> = PositionEntry::class.java
    }

    override fun create(parcel: Parcel) = delegate.create(parcel)
    /**
     * Calling the delegate's member extension needs with(delegate). this@write passes the outer
     * list receiver.
     */
    override fun RealmList<PositionEntry>?.write(parcel: Parcel, flags: Int) = with(delegate) { this@write.write(parcel, flags) }
    override val clazz: Class<PositionEntry> get() = delegate.clazz
    override fun newArray(size: Int) = delegate.newArray(size)
}
