/*
 * Exposes partner relation reads as suspend calls that return whatever the DAO yields, either for
 * all entries or for one partner id.
 */
package de.velnenia.scaffolding.app.features.partnerRelation

import de.velnenia.scaffolding.app.database.PartnerRelationEntry

class PartnerRelationRepository(private val dao: PartnerRelationDao,
                                private val api: PartnerRelationApi) {

    suspend fun fetchAll(): List<PartnerRelationEntry> = dao.fetchAll()

    suspend fun fetchById(partnerId: String): PartnerRelationEntry? =  dao.fetchById(partnerId)

}
