/*
 * Task lookups on a Realm. Every query runs on Dispatchers.Main through withContext, so callers
 * may use any coroutine context. fetchLastTask joins two tables: the booking event supplies a task
 * name, and that name is then looked up in the tasks.
 */
package de.velnenia.scaffolding.app.features.task

import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.database.TimeTrackEvent
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null realm gives no task and an empty list.
 */
class TaskDaoRealm(val realm: Realm?) : TaskDao {
    override suspend fun fetchBy(name: String): TaskEntry? = withContext(Dispatchers.Main) {
        // Exact match on name; if several tasks match, only the first is returned.
        realm?.where(TaskEntry::class.java)?.equalTo("name", name)?.awaitFirst()
    }

    override suspend fun fetchAll(): List<TaskEntry> = withContext(Dispatchers.Main) {
        // Ascending by title.
        realm?.where(TaskEntry::class.java)?.sort("title")?.awaitAll() ?: listOf()
    }

    /**
     * The task of the newest booking event for this project and working order that names a task.
     */
    override suspend fun fetchLastTask(project: Int, wo: Int): TaskEntry? = withContext(Dispatchers.Main) {
        val realm = realm ?: return@withContext null
        // Sorting by timestamp descending and taking findFirst gives the newest event. Events with
        // a null task are filtered out, and if no event matches, the result is null.
        val taskName = realm.where(TimeTrackEvent::class.java)
            .equalTo(TimeTrackEvent::project.name, project)
            .equalTo(TimeTrackEvent::wo.name, wo)
            .isNotNull(TimeTrackEvent::task.name)
            .sort(TimeTrackEvent::timestamp.name, Sort.DESCENDING)
            .findFirst()
            ?.task ?: return@withContext null
        // Null when no stored task has that name.
        realm.where(TaskEntry::class.java).equalTo("name", taskName).awaitFirst()
    }
}
