/*
 * Holds only an empty final class with no fields or methods.
 */
package de.velnenia.scaffolding.app.features.workingOrder;

public final class WorkingOrderApiKt {
}
