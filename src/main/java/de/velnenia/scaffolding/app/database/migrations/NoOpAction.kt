/*
 * A callable that takes no arguments and does nothing when invoked.
 */
package de.velnenia.scaffolding.app.database.migrations

internal object NoOpAction: () -> Unit {
  override fun invoke() {
    // no-op
  }
}
