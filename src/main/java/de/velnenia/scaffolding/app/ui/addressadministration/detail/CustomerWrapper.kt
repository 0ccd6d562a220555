/*
 * Pairs an optional customer entry with its contact event count.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.detail

import de.velnenia.scaffolding.app.database.CustomerEntry

data class CustomerWrapper(
    val customer: CustomerEntry?,
    val contactEventCount: Long
)
