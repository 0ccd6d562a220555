/*
 * Registers one shared PartnerRelationRepository with Koin, whose DAO receives its Realm from the
 * container through get().
 */
@file:JvmName("PartnerRelationRepositoryKt")

package de.velnenia.scaffolding.app.features.partnerRelation

import org.koin.dsl.module

val partnerRelationModule = module {

    single {PartnerRelationRepository(PartnerRelationDaoRealm(get()), PartnerRelationApiFuel())}

}
