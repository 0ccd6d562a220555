/*
 * Hands the task entry picked in a selection callback to a suspended coroutine, which resumes and
 * returns that entry.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail

import de.velnenia.scaffolding.app.database.TaskEntry
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class TaskSelectionListener(private val continuation: CancellableContinuation<TaskEntry>): (TaskEntry) -> Unit {

	override fun invoke(it: TaskEntry) {
		continuation.resume(it)
	}


}
