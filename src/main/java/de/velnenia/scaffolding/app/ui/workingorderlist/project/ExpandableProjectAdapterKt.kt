/*
 * Small list helpers for project rows, compiled under a fixed JVM class name.
 */
@file:JvmName("ExpandableProjectAdapterKt")

package de.velnenia.scaffolding.app.ui.workingorderlist.project

import de.velnenia.scaffolding.app.database.ProjectEntry

fun List<ProjectEntryWrapper>.indexOf(entry: ProjectEntry): Int {
    // Returns -1 when no wrapper holds an equal project.
    return indexOfFirst { it.project == entry }
}

fun MutableList<ProjectEntryWrapper>.remove(i: Int) {
    removeAt(i)
}
