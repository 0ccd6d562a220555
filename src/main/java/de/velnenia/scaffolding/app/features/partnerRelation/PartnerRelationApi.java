/*
 * Declares an empty interface that partner relation API classes implement.
 */
package de.velnenia.scaffolding.app.features.partnerRelation;

public interface PartnerRelationApi {
}
