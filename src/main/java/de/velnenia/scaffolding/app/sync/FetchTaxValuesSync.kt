/*
 * Looks up the current principal first and then downloads the tax entries for that principal,
 * returning the downloaded list unchanged.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.invoices.TaxEntry
import de.velnenia.scaffolding.app.network.invoices.downloadTaxValues

internal suspend fun fetchTaxValuesSync(): List<TaxEntry> {
    val currentPrincipal = PrincipalEntry.fetchCurrentPrincipal()
    return downloadTaxValues(currentPrincipal)
}
