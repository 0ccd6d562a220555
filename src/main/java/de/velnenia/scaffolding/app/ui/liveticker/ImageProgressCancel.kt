/*
 * Invoking this sets adapter.hasCanceled to true, marking cancellation.
 */
package de.velnenia.scaffolding.app.ui.liveticker

internal class ImageProgressCancel(private val adapter: LiveTickerAdapter) :
    () -> Unit {
    override fun invoke() {
        adapter.hasCanceled = true
    }
}
