/*
 * Marks working orders for deletion through WorkingOrderWorker and then returns a success response
 * that carries a message resource, whatever the marking does.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.workers.WorkingOrderWorker

internal object WoDeletable : Deletable<WorkingOrderEntry> {
	override suspend fun delete(vararg entrys: WorkingOrderEntry): ApiResponse<Int> {
		// The spread copies the vararg entries into a new array for the worker.
		WorkingOrderWorker.markWorkingOrdersAs(UpdateAction.DELETE, arrayOf(*entrys))
		return ApiResponse.success(R.string.deletedWorkingOrder)
	}
}
