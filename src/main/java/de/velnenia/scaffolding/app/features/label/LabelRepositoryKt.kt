/*
 * Registers one LabelRepository, built from a Koin-resolved Realm and LabelApiFuel.
 */
package de.velnenia.scaffolding.app.features.label

import org.koin.dsl.module

val labelModule = module(createdAtStart = false) {
    single { LabelRepository(LabelDaoRealm(get()), LabelApiFuel) }
}
