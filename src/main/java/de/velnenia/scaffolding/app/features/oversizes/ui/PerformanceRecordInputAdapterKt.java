/*
 * Holds another empty final class with no fields or methods.
 */
package de.velnenia.scaffolding.app.features.oversizes.ui;

public final class PerformanceRecordInputAdapterKt {
}
