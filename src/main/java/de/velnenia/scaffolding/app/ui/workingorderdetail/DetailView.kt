/*
 * Holds a function that builds content into an Anko linear layout; inflateOn runs it on a given
 * container and discards its result.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import org.jetbrains.anko._LinearLayout

data class DetailView<out T>(
    private val createComponent: (_LinearLayout) -> T
) {
    fun inflateOn(container: _LinearLayout) {
        createComponent(container)
    }
}
