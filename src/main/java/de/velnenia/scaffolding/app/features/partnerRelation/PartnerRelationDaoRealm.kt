/*
 * Reads partner relation entries from Realm through suspend functions. Each function switches to
 * the main dispatcher, opens the default Realm for one query, and closes it with use before
 * returning.
 */
package de.velnenia.scaffolding.app.features.partnerRelation

import de.velnenia.scaffolding.app.database.PartnerRelationEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PartnerRelationDaoRealm(val realm: Realm?) : PartnerRelationDao {

    /**
     * Each call opens its own default Realm on the main thread and closes it after the query.
     */
    override suspend fun fetchAll(): List<PartnerRelationEntry> = withContext(Dispatchers.Main) { Realm.getDefaultInstance().use { realm ->
        realm.where(PartnerRelationEntry::class.java).awaitAll()
    }}

    /**
     * Filters by exact equality on the partnerId field and, like fetchAll, opens its own default
     * Realm instance.
     */
    override suspend fun fetchById(partnerId: String): PartnerRelationEntry? = withContext(Dispatchers.Main) { Realm.getDefaultInstance().use { realm ->
        realm.where(PartnerRelationEntry::class.java).equalTo("partnerId", partnerId).awaitFirst()
    }}
}
