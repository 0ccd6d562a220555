package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.utilities.extensions.toIds
import io.realm.Realm
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
data class Team(
    val last: List<Employee> = emptyList(),
    val available: List<Employee> = emptyList(),
    val remaining: List<Employee> = emptyList()
) {
    /**
     * Ids keep duplicates and group order, unlike the distinct project lookup.
     */
    val ids: List<Long>
        get() = last.toIds() + available.toIds() + remaining.toIds()

    fun combined(): List<Employee> = last + available + remaining

    fun mapToProject(): Map<Long, ProjectEntry?> {
        // The realm is closed before the employees are mapped to their projects
        val projects = Realm.getDefaultInstance().use { realm ->
            fetchProjects(realm, combined().mapNotNull { it.info?.projectNo }.distinct())
        }
        // If a pnr occurs more than once, the later group's entry wins, in the order last,
        // available, remaining.
        return combined().associate { employee ->
            employee.human.pnr to findProjectEntry(employee, projects)
        }
    }

    suspend fun mapToProjectAwait(): Map<Long, ProjectEntry?> {
        return withContext(Dispatchers.IO) {
            // Fetching and mapping both happen inside the realm on the IO dispatcher, so the
            // entries are read before use closes it.
            Realm.getDefaultInstance().use { realm ->
                val projects = combined().mapNotNull { it.info?.projectNo }.distinct()
                    .map { ProjectEntry.fetchByIdAwait(it, realm) }
                combined().associate { employee ->
                    employee.human.pnr to findMatchingProjectEntry(employee, projects)
                }
            }
        }
    }

    private fun findProjectEntry(employee: Employee, projects: List<ProjectEntry?>): ProjectEntry? {
        // An employee without a project number compares null to each entry's id, so it gets the
        // first null entry (a project whose fetch returned null), or null if every fetch found
        // one.
        return projects.find { it?.id == employee.info?.projectNo }
    }

    private fun findMatchingProjectEntry(
        employee: Employee,
        projects: List<ProjectEntry?>
    ): ProjectEntry? {
        return projects.find { it?.id == employee.info?.projectNo }
    }

    private fun fetchProjects(realm: Realm, projectIds: List<Long>): List<ProjectEntry?> {
        return projectIds.map { projectId ->
            ProjectEntry.fetchById(projectId, realm)
        }
    }
}
