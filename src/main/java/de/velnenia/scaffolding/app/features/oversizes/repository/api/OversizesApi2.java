/*
 * A final class in this package that declares no members.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.api;

public final class OversizesApi2 {
}
