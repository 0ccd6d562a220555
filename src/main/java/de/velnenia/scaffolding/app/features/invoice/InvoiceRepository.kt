/*
 * Gives the app one access point to invoices: reads go straight to the DAO, and sync pulls one
 * month from the API and stores it. The Koin module registers a single instance wired to Realm and
 * Fuel.
 */
package de.velnenia.scaffolding.app.features.invoice

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import io.realm.Realm
import org.koin.dsl.module

class InvoiceRepository(private val dao: InvoiceDao, private val api: InvoiceApi) {

    companion object {
        /**
         * get<Realm>() needs a Realm definition in another loaded Koin module.
         */
        val module = module {
            single {
                InvoiceRepository(InvoiceDaoRealm(get<Realm>()), InvoiceApiFuel)
            }
        }
    }

    suspend fun fetchAll() = dao.fetchAll()

    fun fetchAllLive(): LiveData<List<InvoiceEntry>> = dao.fetchAllLive()

    suspend fun fetchById(id: String): InvoiceEntry? = dao.fetchById(id)

    /**
     * An empty API result still reaches insert, so positions can be cleared with no invoices
     * written.
     */
    suspend fun sync(year: Int, month: Int, entry: PrincipalEntry) {
        val items = api.fetchInvoices(year, month, entry)
        dao.insert(items.toTypedArray(), entry)
    }
}
