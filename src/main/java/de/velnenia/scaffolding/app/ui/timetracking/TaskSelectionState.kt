/*
 * Task selection is either initial with nothing to show, or selecting with tasks and the last
 * chosen task.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import de.velnenia.scaffolding.app.database.TaskEntry

sealed class TaskSelectionState {
    object Initial : TaskSelectionState()

    data class Selecting(
        val tasks: List<TaskEntry>,
        val lastTask: TaskEntry?
    ) : TaskSelectionState()
}
