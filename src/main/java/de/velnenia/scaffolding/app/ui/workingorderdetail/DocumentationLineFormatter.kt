/*
 * Turns each documentation entry into a dash bullet line ending in a newline.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

internal object DocumentationLineFormatter : (String) -> CharSequence {
    override fun invoke(it: String) = "- $it\n"
}
