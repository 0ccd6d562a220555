package de.velnenia.scaffolding.app.features.permissions

import de.velnenia.scaffolding.app.database.PermissionGroup
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("EXPERIMENTAL_API_USAGE")
class PermissionDaoRealm(val realm: Realm?) : PermissionDao {
    override suspend fun fetchAll(): List<PermissionGroup> {
        // Runs on Dispatchers.Main instead of the caller's context. A null realm yields an empty
        // list, never null.
        return withContext(Dispatchers.Main) {
            realm?.where(PermissionGroup::class.java)?.awaitAll() ?: listOf()
        }
    }
}
