/*
 * Result a fullscreen dialog returns after creating a quotation request, wrapping the new id or an
 * error.
 */
package de.velnenia.scaffolding.app.ui.quotationrequests

import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData

data class CreatedQuotationRequestData(val result: ApiResponse<Long>): FullscreenDialogData
