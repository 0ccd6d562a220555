/*
 * Stores and reads InvoiceEntry objects in a Realm. When realm is null, fetchAll returns an empty
 * list, fetchById returns null and insert writes nothing.
 */
package de.velnenia.scaffolding.app.features.invoice

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.database.invoices.PositionEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import de.velnenia.scaffolding.app.utilities.extensions.transactAwait
import io.realm.Realm

class InvoiceDaoRealm(val realm: Realm?) : InvoiceDao {

    override fun fetchAllLive(): LiveData<List<InvoiceEntry>> = realm?.where(InvoiceEntry::class.java).findAllLiveData()

    override suspend fun fetchAll(): List<InvoiceEntry> = realm?.where(InvoiceEntry::class.java)?.awaitAll()
            ?: emptyList()

    /**
     * Matches the id against the idYear field and returns the first hit, or null.
     */
    override suspend fun fetchById(id: String): InvoiceEntry? = realm?.where(InvoiceEntry::class.java)?.equalTo("idYear", id)?.awaitFirst()

    override suspend fun insert(vararg entrys: InvoiceEntry, entry: PrincipalEntry) {
        // The deletion and the copy run in the same transactAwait block on r.
        realm?.transactAwait { r ->
            val entries = entrys.toList()
            // For a principal stored in prefs, every PositionEntry is removed before the new
            // invoices are written, even when entrys is empty.
            if (entry.isStoredInPrefs()) {
                r.where(PositionEntry::class.java).findAll().deleteAllFromRealm()
            }
            // Entries whose primary key already exists are overwritten rather than duplicated.
            r.copyToRealmOrUpdate(entries)
        }
    }
}
