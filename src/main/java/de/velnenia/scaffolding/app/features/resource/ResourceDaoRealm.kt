/*
 * Realm-backed storage for resource entries. Each suspend query and write switches to
 * Dispatchers.Main, so all access to the single Realm happens on that one thread. A null realm
 * makes reads return an empty list or null and makes insert do nothing.
 */
package de.velnenia.scaffolding.app.features.resource

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import de.velnenia.scaffolding.app.utilities.extensions.transactAwait
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResourceDaoRealm(val realm: Realm?) : ResourceDao {

	override suspend fun fetchAll(): List<ResourceEntry> = withContext(Dispatchers.Main) {
		realm?.where<ResourceEntry>()?.awaitAll() ?: listOf()
	}

	override fun fetchAllLive(): LiveData<List<ResourceEntry>> {
		// There is no ?. before findAllLiveData because that extension accepts a nullable query,
		// so a LiveData is returned even when realm is null.
		return realm?.where<ResourceEntry>().findAllLiveData()
	}

	override suspend fun fetchById(id: Long): ResourceEntry? = withContext(Dispatchers.Main) {
		realm?.where<ResourceEntry>()?.equalTo("id", id)?.awaitFirst()
    }

	override suspend fun fetchNameSafe(id: Long): String = withContext(Dispatchers.Main) {
		// When the lookup yields null, the id itself is returned as text, so id 42 with no entry
		// gives "42".
		realm?.where<ResourceEntry>()?.equalTo("id", id)?.awaitFirst()?.kurzname ?: "$id"
	}

    override suspend fun insert(entrys: Array<ResourceEntry>) {
        withContext(Dispatchers.Main) {
            // copyToRealmOrUpdate updates entries whose primary key already exists instead of
            // adding them again, so repeated syncs do not duplicate rows.
            realm?.transactAwait { it.copyToRealmOrUpdate(entrys.toList()) }
        }
    }
}
