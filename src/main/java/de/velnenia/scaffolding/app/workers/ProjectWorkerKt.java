/*
 * Declares an empty final class with no fields or methods.
 */
package de.velnenia.scaffolding.app.workers;

public final class ProjectWorkerKt {
}
