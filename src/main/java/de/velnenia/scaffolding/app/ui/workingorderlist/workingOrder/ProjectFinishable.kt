/*
 * Finishes projects by handing them to ProjectWorker with the FINISH action. The server call
 * happens later.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.workers.ProjectWorker

/**
 * A stateless singleton used as the Finishable implementation for projects.
 */
internal object ProjectFinishable : Finishable<ProjectEntry> {
	/**
	 * Marks the projects as finished for the worker and reports success at once; the server call
	 * runs later in the worker.
	 */
	override suspend fun finish(vararg entrys: ProjectEntry): ApiResponse<Int> {
		// The same worker call as deletion, but with FINISH. Success is returned even for zero
		// entries.
		ProjectWorker.markProjectsAs(UpdateAction.FINISH, arrayOf(*entrys))
		return ApiResponse.success(R.string.finishedProject)
	}
}
