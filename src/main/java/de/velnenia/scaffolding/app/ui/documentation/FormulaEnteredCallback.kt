/*
 * Wraps a string callback and replaces commas with dots, so "1,5" arrives as "1.5".
 */
package de.velnenia.scaffolding.app.ui.documentation

internal class FormulaEnteredCallback(
    private val callback: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(value: String) {
        // Replace all , with .
        callback.invoke(value.replace(",", "."))
    }
}
