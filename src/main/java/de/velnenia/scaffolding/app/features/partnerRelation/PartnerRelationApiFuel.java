/*
 * Provides a final class that implements the empty partner relation interface and has no members.
 */
package de.velnenia.scaffolding.app.features.partnerRelation;

public final class PartnerRelationApiFuel implements PartnerRelationApi {
}
