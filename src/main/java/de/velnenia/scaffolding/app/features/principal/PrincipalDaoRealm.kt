/*
 * Reads principal entries from Realm on the main dispatcher: either every entry that has a last
 * pnr, or one entry matched by principal and externalUrl. The current principal is looked up from
 * values stored in Prefs.
 */
package de.velnenia.scaffolding.app.features.principal

import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("EXPERIMENTAL_API_USAGE")
class PrincipalDaoRealm(val realm: Realm?) : PrincipalDao {
    override suspend fun fetchAllWithPnr(): List<PrincipalEntry> {
        return withContext(Dispatchers.Main) {
            // Only entries whose lastPnr is not null are returned. A null realm yields an
            // empty list.
            realm?.where(PrincipalEntry::class.java)?.isNotNull("lastPnr")?.awaitAll()
                ?: listOf()
        }
    }

    override suspend fun fetchCurrentPrincipal(): PrincipalEntry? {
        // Prefs is read on each call, so a changed principal or URL applies from the next call.
        return fetchPrincipal(Prefs.principal, Prefs.externalUrl)
    }

    override suspend fun fetchPrincipal(principal: String, externalUrl: String): PrincipalEntry? {
        return withContext(Dispatchers.Main) {
            // Both fields must match. The result is null when the realm is null.
            realm?.where(PrincipalEntry::class.java)
                ?.equalTo("principal", principal)
                ?.equalTo("externalUrl", externalUrl)
                ?.awaitFirst()
        }
    }
}
