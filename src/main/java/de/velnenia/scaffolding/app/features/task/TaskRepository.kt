/*
 * Passes each call straight to the DAO, so its results and null cases are those of the DAO.
 */
package de.velnenia.scaffolding.app.features.task

import de.velnenia.scaffolding.app.database.TaskEntry

class TaskRepository(private val dao: TaskDao) {
    suspend fun fetchAll(): List<TaskEntry> = dao.fetchAll()

    suspend fun fetchByName(name: String): TaskEntry? = dao.fetchBy(name)

    suspend fun fetchLastTask(project: Int, wo: Int): TaskEntry? = dao.fetchLastTask(project, wo)
}
