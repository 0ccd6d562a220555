package de.velnenia.scaffolding.app.ui.invoices

import android.app.Activity
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.utilities.extensions.call
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple

/**
 * Row is fully reset first, so reusing a row for a customer without a phone clears the earlier
 * icon and click action.
 */
fun addCustomer(customer: CustomerEntry, row: RowIconText, activity: Activity) {
    // Trim removes the joining space when salutation or city is empty.
    val name = (customer.salutation + " " + customer.name).trim()
    val address = (customer.address + " " + customer.city).trim()
    val phone = customer.phone.trim()

    row.body.text = "$name\n$address"
    row.layout.isClickable = false
    row.imageContainer.hide()

    // A blank or whitespace-only phone leaves the row unclickable with the icon hidden.
    if (!phone.isBlank()) {
        row.body.append("\n$phone")
        row.imageContainer.show()

        row.layout.makeClickableWithRipple {
            activity.call(phone)
        }
    }
}
