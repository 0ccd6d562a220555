/*
 * Forwards the selected items, unchanged, to the wrapped callback.
 */
package de.velnenia.scaffolding.app.ui.documentation

class SelectorDialogCallback(
    private val callback: (MutableList<Any>) -> Unit
) : (MutableList<Any>) -> Unit {

    override fun invoke(selectedItems: MutableList<Any>) {
        callback.invoke(selectedItems)
    }
}
