/*
 * Reads and writes LabelEntry records in an optional Realm, running suspend calls on the main
 * dispatcher. Both list queries filter by base type and also pass the relatable type to
 * equalToIfNotNull. With a null Realm, the lists come back empty, the live query is emptyLiveData,
 * getById gives null and insert writes nothing.
 */
package de.velnenia.scaffolding.app.features.label

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.equalToIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import de.velnenia.scaffolding.app.utilities.extensions.transactAwait
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.emptyLiveData

/**
 * The Realm is nullable, so every query chain uses safe calls and falls back to an empty or null
 * value.
 */
class LabelDaoRealm(private val realm: Realm?) : LabelDao {

    override suspend fun getAllAwait(baseType: RelType, relatableType: RelType?): List<LabelEntry> =
        withContext(Dispatchers.Main) {
            realm
                ?.where(LabelEntry::class.java)
                ?.equalTo("_baseEntity", baseType.rawType)
                ?.equalToIfNotNull("_relatableEntity", relatableType?.rawType)
                ?.awaitAll()
                ?: listOf()
        }

    override fun getAllLive(baseType: RelType, relatableType: RelType?): LiveData<List<LabelEntry>> =
        realm
            ?.where(LabelEntry::class.java)
            ?.equalTo("_baseEntity", baseType.rawType)
            ?.equalToIfNotNull("_relatableEntity", relatableType?.rawType)
            ?.findAllLiveData()
            ?: emptyLiveData()

    /**
     * Yields null when the Realm is missing, as well as whatever awaitFirst returns when no label
     * has this labelId.
     */
    override suspend fun getById(labelId: Long): LabelEntry? = withContext(Dispatchers.Main) {
        realm
            ?.where(LabelEntry::class.java)
            ?.equalTo("labelId", labelId)
            ?.awaitFirst()
    }

    override suspend fun insert(labels: List<LabelEntry>?): Unit = withContext(Dispatchers.Main) {
        // A null list returns before any transaction is opened.
        labels ?: return@withContext
        getRealm()?.transactAwait {
            // Realm's insertOrUpdate overwrites objects that share a primary key instead of adding
            // duplicates, so repeated syncs do not multiply rows.
            it.insertOrUpdate(labels)
        }
    }

    /**
     * Returns the same Realm given to the constructor, which insert also writes through.
     */
    fun getRealm(): Realm? = realm
}
