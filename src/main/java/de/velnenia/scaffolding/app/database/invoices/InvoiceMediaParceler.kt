/*
 * Singleton parceler for a RealmList of InvoiceMediaEntry. It forwards each member to an anonymous
 * RealmListParceler that supplies only the element class and keeps the interface defaults.
 */
package de.velnenia.scaffolding.app.database.invoices

import android.os.Parcel

import de.velnenia.scaffolding.app.utilities.extensions.RealmListParceler

import io.realm.RealmList

object InvoiceMediaParceler: RealmListParceler<InvoiceMediaEntry> {
    private val delegate = object : RealmListParceler<InvoiceMediaEntry> {
        override val clazz: Class<InvoiceMediaEntry> = InvoiceMediaEntry::class.java
    }

    override fun create(parcel: Parcel) = delegate.create(parcel)
    /**
     * write is a member extension, so it must be called inside with(delegate). this@write names
     * the list receiver.
     */
    override fun RealmList<InvoiceMediaEntry>?.write(parcel: Parcel, flags: Int) = with(delegate) { this@write.write(parcel, flags) }
    override val clazz: Class<InvoiceMediaEntry> get() = delegate.clazz
    override fun newArray(size: Int) = delegate.newArray(size)
}
