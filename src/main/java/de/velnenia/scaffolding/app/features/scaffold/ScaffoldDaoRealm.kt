/*
 * Reads and writes ScaffoldEntry records in a Realm, filtering by project number ktr and then by
 * either id or intnr. Every query chain is null-safe, so a null realm makes the suspend lookups
 * return null or an empty list. The Live variants hand a possibly null query to extension
 * functions that produce LiveData. Writes go through one transaction in which existing objects are
 * updated.
 */
package de.velnenia.scaffolding.app.features.scaffold

import androidx.lifecycle.LiveData

import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import de.velnenia.scaffolding.app.utilities.extensions.findFirstLiveData
import de.velnenia.scaffolding.app.utilities.extensions.transactAwait

import io.realm.Realm
import io.realm.kotlin.where

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScaffoldDaoRealm (val realm: Realm?) : ScaffoldDao {

    /**
     * Switches to Dispatchers.Main before running the query, and returns null when no entry
     * matches or realm is null.
     */
    override suspend fun getById (ktr: Long, id: String): ScaffoldEntry? = withContext(Dispatchers.Main) {
        realm?.where(ScaffoldEntry::class.java)?.equalTo("ktr", ktr)?.equalTo("id", id)?.awaitFirst()
    }
    /**
     * The last call is not null-safe, so findFirstLiveData receives the null query itself when
     * realm is null.
     */
    override fun getByIdLive (ktr: Long, id: String): LiveData<ScaffoldEntry?> = realm?.where<ScaffoldEntry>()?.equalTo("ktr",ktr)?.equalTo("id",id).findFirstLiveData()
    override suspend fun getByIntnr (ktr: Long, intnr: Long): ScaffoldEntry? = withContext(Dispatchers.Main) {
        realm?.where(ScaffoldEntry::class.java)?.equalTo("ktr", ktr)?.equalTo("intnr", intnr)?.awaitFirst()
    }
    override fun getByIntnrLive (ktr: Long, intnr: Long): LiveData<ScaffoldEntry?> = realm?.where(ScaffoldEntry::class.java)?.equalTo("ktr",ktr)?.equalTo("intnr",intnr).findFirstLiveData()
    /**
     * Unlike getById and getByIntnr, this runs in the caller's context without a dispatcher
     * switch. A null realm yields an empty list through the elvis operator.
     */
    override suspend fun getByProject (ktr: Long): List<ScaffoldEntry> =
        realm?.where<ScaffoldEntry>()?.equalTo("ktr", ktr)?.awaitAll() ?: listOf()
    override fun getByProjectLive (ktr: Long): LiveData<List<ScaffoldEntry>> = realm?.where<ScaffoldEntry>()?.equalTo("ktr",ktr).findAllLiveData()
    override suspend fun insert (vararg entrys: ScaffoldEntry) {
        // All entries are written in a single transaction with insertOrUpdate, so an entry whose
        // primary key already exists replaces the stored one.
        realm?.transactAwait {
            it.insertOrUpdate(entrys.asList())
        }
    }

}
