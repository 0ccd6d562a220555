/*
 * Stores quotation requests in a possibly null Realm. All reads share one query sorted by date
 * with the newest first. With no Realm, fetchAll returns an empty list and insert does nothing.
 */
package de.velnenia.scaffolding.app.features.quotationRequest

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import de.velnenia.scaffolding.app.utilities.extensions.transactAwait
import io.realm.Realm
import io.realm.Sort

class QuotationRequestDaoRealm(val realm: Realm?) : QuotationRequestDao {

    private fun buildQuery() = realm?.where(QuotationRequestEntry::class.java)
        ?.sort("date", Sort.DESCENDING)

    override suspend fun fetchAll(): List<QuotationRequestEntry> {
        return buildQuery()?.awaitAll() ?: listOf()
    }

    override fun fetchAllLive(): LiveData<List<QuotationRequestEntry>> {
        // Unlike fetchAll, a null query goes straight to findAllLiveData, so that extension
        // decides what a missing Realm yields.
        return buildQuery().findAllLiveData()
    }

    override suspend fun insert(entrys: Array<QuotationRequestEntry>) {
        realm ?: return

        realm.transactAwait {
            // Entries whose primary key already exists are overwritten, so if the array has
            // duplicate keys, the last one wins.
            it.copyToRealmOrUpdate(entrys.toList())
        }
    }
}
