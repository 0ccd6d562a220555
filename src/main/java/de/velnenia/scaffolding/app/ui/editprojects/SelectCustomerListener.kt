/*
 * Callback that records the chosen customer on EditProjectUI and replaces any earlier choice.
 */
package de.velnenia.scaffolding.app.ui.editprojects

import de.velnenia.scaffolding.app.database.CustomerEntry

private class SelectCustomerListener(
    private val ui: EditProjectUI
) : (CustomerEntry) -> Unit {
    override fun invoke(customer: CustomerEntry) {
        ui.customer = customer
    }
}
