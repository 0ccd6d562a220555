package de.velnenia.scaffolding.app.ui.invoices

import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData

/**
 * Helper class that helps us showing whether the invoice creation was a success or a failure.
 */
data class ResultData(val invoiceResponse: Boolean = false) : FullscreenDialogData
