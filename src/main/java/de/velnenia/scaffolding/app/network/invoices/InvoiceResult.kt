/*
 * Carries a success flag and an invoice id, -1 unless given, as full-screen dialog data.
 */
package de.velnenia.scaffolding.app.network.invoices

import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData

data class InvoiceResult(val success: Boolean, val invoiceId: Int = -1) : FullscreenDialogData
