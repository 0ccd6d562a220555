/*
 * Keeps a local database of directory-of-services heads and their items in step with a remote
 * endpoint, and serves filtered reads from it. fetchAll drives the flow: it emits cached results,
 * downloads and stores the heads, then downloads each head's item pages in parallel chunks,
 * inserting every page and reporting progress through a channel. It finishes by emitting a fresh
 * read. Reads go per DOSType through fetchItemsForType, which picks a DAO query by whether a
 * search query and a supplier filter are present.
 */
package de.velnenia.scaffolding.app.database.scaffolds

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.github.kittinunf.fuel.Fuel
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.directoryofservices.FilterValues
import de.velnenia.scaffolding.app.ui.directoryofservices.ProgressMessage
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.awaitListOf
import de.velnenia.scaffolding.app.utilities.disableTimeouts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.SendChannel
import kotlin.math.ceil

class DOSRepository(private val dao: DOSDao) {

    private suspend fun downloadHeads(): List<DirectoryOfService>? {
        return withContext(Dispatchers.IO) {
            Fuel.get("directoryofservices")
                .awaitListOf<DirectoryOfServiceMapper>()
                ?.map {
                    it.mapped()
                }
        }
    }

    /**
     * The page range 0..pages is inclusive, so pages + 1 pages are requested. For example, pages =
     * 5 and maxRequests = 2 give ceil(2.5) = 3 pages per chunk, so [0,1,2] and [3,4,5] run as two
     * coroutines. The returned list only signals that all chunks completed.
     */
    internal suspend fun downloadItemsForHead(
        dos: DirectoryOfService, maxRequests: Int = 1, onProgress: suspend () -> Unit
    ): List<Unit> = coroutineScope {
        // Split the pages into at most maxRequests chunks that are downloaded in parallel
        maxOf(ceil(dos.pages.toDouble() / maxRequests).toInt(), 1)
            .let { actualRequestsPerThread ->
                (0..dos.pages)
                    .chunked(actualRequestsPerThread)
                    .map { whichPagesToRequest ->
                        async {
                            for (page in whichPagesToRequest) {
                                val items =
                                    downloadItemsOnPage(dos.id, dos.displayString, page = page)
                                // A null page result is skipped by insertItems, but onProgress
                                // still runs, so every requested page advances the progress count.
                                insertItems(items)
                                onProgress()
                            }
                        }
                    }
            }.awaitAll()
    }

    internal suspend fun downloadItemsOnPage(
        id: Long, name: String, page: Int
    ): List<DirectoryOfServiceItem>? {
        // Each mapped item is given the head's display name.
        return Fuel.get("directoryofservices/$id/items?page=$page")
            .disableTimeouts()
            .awaitListOf<DirectoryOfServiceItemMapper>()
            ?.map { it.mapWithName(name) }
    }

    private suspend fun fetchItems(query: String, filterValues: FilterValues):
            Map<DOSType, List<DirectoryOfServiceItem>> {
        // Builds one map entry per DOSType value, queried one type after another.
        return DOSType.values().associateWith {
            fetchItemsForType(it, query, filterValues)
        }
    }

    private suspend fun fetchItemsForType(
        type: DOSType, query: String, filterValues: FilterValues
    ): List<DirectoryOfServiceItem> {
        return if (query.isNotBlank()) {
            if (filterValues.suppliers != null) {
                // With both a query and a supplier filter, the unlimited query is used and
                // suppliers are filtered in memory by directoryOfServicesId. The query is wrapped
                // in asterisks as a wildcard pattern.
                val res = dao.fetchItemsForTypeWithQueryNoLimit(type, "*$query*")
                return res.filter { filterValues.suppliers.contains(it.directoryOfServicesId) }
            } else {
                dao.fetchItemsForTypeWithQuery(type, "*$query*")
            }
        } else {
            if (filterValues.suppliers != null) {
                dao.fetchItemsForType(type, filterValues.suppliers)
            } else {
                dao.fetchItemsForType(type)
            }
        }
    }

    fun fetchAll(
        skipDownload: Boolean,
        query: String,
        filterValues: FilterValues,
        sendToProgressListener: SendChannel<ProgressMessage>,
        coroutineScope: CoroutineScope
    ): LiveData<Resource<Map<DOSType, List<DirectoryOfServiceItem>>>> {
        // Cancels work left over from an earlier fetchAll in the same scope before starting a new
        // one.
        coroutineScope.coroutineContext.cancelChildren()
        return liveData(coroutineScope.coroutineContext) {
            emit(Resource.loading())
            val itemsFromCache = fetchItems(query, filterValues)
            if (skipDownload) return@liveData emit(Resource.success(itemsFromCache))

            // Loading carries the cached items so they can be shown while the download runs.
            emit(Resource.loading(itemsFromCache))
            downloadHeads()?.let { heads ->
                val imaginedProgress = heads.map { it.pages + 1 }.sum()
                sendToProgressListener.send(ProgressMessage.SetMaxProgress(imaginedProgress))
                dao.insertHeads(heads)
                // Heads are processed one after another; only the pages within a head run in
                // parallel.
                withContext(coroutineScope.coroutineContext) {
                    heads.forEach { dos ->
                        downloadItemsForHead(
                            dos, onProgress = {
                                sendToProgressListener.send(ProgressMessage.IncreaseProgress)
                            })
                    }
                }
                // The sync time is recorded only after every head's pages have been downloaded.
                Prefs.updateLastSyncDos()
                emit(Resource.success(fetchItems(query, filterValues)))
            } ?: run {
                // If the heads request yields null, the cached items are returned with an error.
                emit(Resource.error(itemsFromCache, "404"))
            }
        }
    }

    suspend fun fetchAllHeads(): List<DirectoryOfService> = withContext(Dispatchers.IO) {
        dao.fetchAllHeads()
    }

    suspend fun fetchByIds(itemIds: List<String>): List<DirectoryOfServiceItem> {
        return dao.fetchByIds(itemIds)
    }

    suspend fun insertHeads(heads: List<DirectoryOfService>) {
        dao.insertHeads(heads)
    }

    suspend fun insertItems(items: List<DirectoryOfServiceItem>?) {
        items?.also { dao.insertItems(it) }
    }

    companion object {
        /**
         * Downloads all items of head id 0 in one unpaged request, returning an empty list when
         * the result is null.
         */
        suspend fun downloadItemForARLib(): List<DirectoryOfServiceItem> {
            return withContext(Dispatchers.IO) {
                Fuel.get("directoryofservices/0/items").disableTimeouts()
                    .awaitListOf<DirectoryOfServiceItemMapper>()
                    ?.map { it.mapped() } ?: listOf()
            }
        }
    }
}
