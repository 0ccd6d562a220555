/*
 * Loads a project by id from the default Realm and wraps it as ProjectBookable.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.app.database.ProjectEntry
import io.realm.Realm

private suspend fun fetchProjectBookableInRealm(
        projectId: Long
): ProjectBookable? = Realm.getDefaultInstance().use {
    val project = ProjectEntry.fetchByIdAwait(projectId, it)
    // A missing project yields null.
    return@use project?.let { entry ->
        ProjectBookable(entry)
    }
}
