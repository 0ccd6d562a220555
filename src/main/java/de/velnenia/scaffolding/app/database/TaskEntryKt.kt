/*
 * Extensions on task lists that sort them by title or wrap each task as a searchable item showing
 * title and name.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem

fun List<TaskEntry>.sorted(): List<TaskEntry> = sortedBy { it.title }

fun List<TaskEntry>.toSearchableTwoLineItems(): List<SearchableTwoLineItem<TaskEntry>> = map { taskEntry ->
    SearchableTwoLineItem(taskEntry, taskEntry.title, taskEntry.name)
}
