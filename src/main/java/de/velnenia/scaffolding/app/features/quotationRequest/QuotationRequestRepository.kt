/*
 * Serves stored quotation request entries from the DAO, either as a one-off list or as LiveData,
 * and fills that store through sync, which fetches from the API and writes the result through the
 * DAO.
 */
package de.velnenia.scaffolding.app.features.quotationRequest

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import org.koin.core.module.Module
import org.koin.dsl.module

class QuotationRequestRepository(
    private val dao: QuotationRequestDao,
    private val api: QuotationRequestApi
) {

    suspend fun fetchAll(): List<QuotationRequestEntry> {
        return dao.fetchAll()
    }

    fun fetchAllLive(): LiveData<List<QuotationRequestEntry>> {
        return dao.fetchAllLive()
    }

    suspend fun sync() {
        val response = api.fetchQuotationRequests()
        // If the fetch throws, the exception propagates before this insert runs, so the stored
        // entries stay untouched.
        dao.insert(response.toTypedArray())
    }

    companion object {
        val module: Module = module {
            // With single, Koin hands out one shared repository, and get() resolves the DAO's
            // constructor argument from the container.
            single {
                QuotationRequestRepository(
                    QuotationRequestDaoRealm(get()),
                    QuotationRequestApiFuel
                )
            }
        }
    }
}
