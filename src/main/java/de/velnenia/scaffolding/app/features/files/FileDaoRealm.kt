/*
 * Reads and writes working-order file entries, photo entries and quotation-request file entries
 * through an optional Realm instance. It offers suspend lookups, LiveData queries and asynchronous
 * write transactions. Reads run on the main dispatcher and await their results through the
 * awaitFirst and awaitAll extensions. Each write wraps an executeTransactionAsync callback pair in
 * a cancellable coroutine, so the caller resumes once the transaction finishes. When realm is
 * null, the suspend reads yield null or an empty list and the writes do nothing.
 */
package de.velnenia.scaffolding.app.features.files

import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.QuotationRequestFileEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData

import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.oneOf
import io.realm.kotlin.where

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FileDaoRealm(
    val realm: Realm?
) : FileDao {
    /**
     * Returns null when realm is null or no quotation-request entry has this id.
     */
    private suspend fun fetchQuotationFileEntryById(id: Int) =
        withContext(Dispatchers.Main) {
            realm?.let {
                it.where<QuotationRequestFileEntry>()
                    .equalTo("id", id)?.awaitFirst()
            }
        }

    private suspend fun fetchWoFileEntryById(id: Int) =
        withContext(Dispatchers.Main) {
            realm?.let {
                it.where<WorkingOrderFileEntry>()
                    .equalTo("id", id)?.awaitFirst()
            }
        }

    // Falls back to a quotation request file with the same id.
    override suspend fun getById(id: Int) =
        withContext(Dispatchers.IO) {
            // Working-order entries take priority. For example, if id 7 has no working-order entry
            // but a quotation file with id 7 exists, the converted quotation entry is returned. If
            // neither exists, the result is null.
            fetchWoFileEntryById(id) ?: fetchQuotationFileEntryById(id)?.toWorkingOrderFileEntry()
        }

    /**
     * Both relType and relKey must match exactly. The trailing elvis turns a null realm into an
     * empty list, so callers never receive null.
     */
    override suspend fun getForRelKeys(relKeys: RelKeys) =
        withContext(Dispatchers.Main) {
            realm?.let {
                it.where<WorkingOrderFileEntry>()
                    .equalTo("relType", relKeys.relType.rawType)?.equalTo("relKey", relKeys.compoundKey)?.awaitAll()
            }
        } ?: emptyList()

    /**
     * Only visible entries are included, sorted by mimeType and then uploadTime, both ascending,
     * so files of the same type sit together in upload order.
     */
    override fun getForRelKeysLive(relKeys: RelKeys) =
        realm?.let {
            it.where<WorkingOrderFileEntry>()
                .equalTo("relType", relKeys.relType.rawType)?.equalTo("relKey", relKeys.compoundKey)
                ?.equalTo("isVisible", true)
                ?.sort(arrayOf("mimeType", "uploadTime"), Array(2) { Sort.ASCENDING })
        }.findAllLiveData()

    /**
     * Matches by prefix rather than equality, so any relType or relKey that starts with the given
     * values also qualifies.
     */
    override fun getPhotosUnsyncedLive(keys: RelKeys) =
        realm?.let {
            it.where<PhotoEntry>()
                .beginsWith("relType", keys.relType.rawType)?.beginsWith("relKey", keys.compoundKey)
        }.findAllLiveData()

    override suspend fun insert(entry: QuotationRequestFileEntry) =
        withContext(Dispatchers.Main) {
            realm?.let {
                // Success resumes the caller with Unit, and failure rethrows the transaction's
                // error at the suspension point.
                suspendCancellableCoroutine<Unit> { cont ->
                    it.executeTransactionAsync(
                        { transaction -> transaction.insertOrUpdate(entry) },
                        { cont.resume(Unit) },
                        { error -> cont.resumeWithException(error) }
                    )
                }
            }
        }

    /**
     * The whole array is written in one transaction, so either all entries are stored or none.
     */
    override suspend fun insert(entries: Array<WorkingOrderFileEntry>) =
        withContext(Dispatchers.Main) {
            realm?.let {
                suspendCancellableCoroutine<Unit> { cont ->
                    it.executeTransactionAsync(
                        { transaction -> transaction.insertOrUpdate(entries.toList()) },
                        { cont.resume(Unit) },
                        { error -> cont.resumeWithException(error) }
                    )
                }
            }
        }

    override suspend fun remove(entries: Array<WorkingOrderFileEntry>) =
        withContext(Dispatchers.Main) {
            realm?.let {
                suspendCancellableCoroutine<Unit> { cont ->
                    it.executeTransactionAsync(
                        {
                        // Here it is the transaction's own Realm, not the outer instance. Entries
                        // are matched only by compoundKey, so other fields of the passed entries
                        // are ignored.
                        it.where<WorkingOrderFileEntry>()
                            .oneOf("compoundKey", entries.map { it.compoundKey }.toTypedArray())
                            .findAll().deleteAllFromRealm()
                        },
                        { cont.resume(Unit) },
                        { error -> cont.resumeWithException(error) }
                    )
                }
            }
        }
}
