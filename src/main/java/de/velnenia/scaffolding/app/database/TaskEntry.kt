/*
 * Realm model of tasks with name as primary key, plus companion queries that are either blocking
 * or suspending. Equality uses only the name. The display text joins name and title according to
 * user preferences.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.TaskContent
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.findAllSorted
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class TaskEntry : RealmObject() {

    companion object {
        /**
         * copyFromRealm returns unmanaged copies, so the list stays readable after the realm is
         * closed.
         */
        fun fetchAll(realm: Realm): List<TaskEntry> =
            realm.copyFromRealm(realm.where(TaskEntry::class.java).findAllSorted("title"))

        /**
         * Returns results of the realm that was passed in on the main thread, so that realm has
         * to be usable from that thread.
         */
        suspend fun fetchAllAwait(realm: Realm): List<TaskEntry> = withContext(Dispatchers.Main) {
            realm.where(TaskEntry::class.java)
                .awaitAll()
        }

        fun fetchBy(name: String, realm: Realm): TaskEntry? = realm.where(TaskEntry::class.java)
            .equalTo("name", name)
            .firstOrNull<TaskEntry>(realm)

        /**
         * Unlike fetchAllAwait, this does not switch to Main, so it runs on the caller's context.
         */
        suspend fun fetchByAwait(name: String, realm: Realm): TaskEntry? = realm.where(TaskEntry::class.java)
            .equalTo("name", name)
            .awaitFirst()
    }

    @PrimaryKey
    var name: String = ""
    var title: String = ""
    var desc: String = ""
    var wageType: String = ""
    var sortValue: Int = 0

    /**
     * Two entries with the same name but different titles compare equal and hash the same, so
     * sets and maps treat them as one.
     */
    override fun equals(other: Any?): Boolean = (other as? TaskEntry)?.name == name

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + wageType.hashCode()
        result = 31 * result + sortValue
        return name.hashCode()
    }

    /**
     * Parts are always passed name first, whatever their order in taskContentOrder. A part missing
     * from it is passed as an empty string; with both present and the default separator, the input
     * is name, newline, title.
     */
    fun getNameTitlePerPreferences(separator: String = "\n"): String =
        Prefs.taskContentOrder
            .let {
                joinStringParts(
                    listOf(
                        if (it.contains(TaskContent.TaskName)) name else "",
                        if (it.contains(TaskContent.TaskTitle)) title else ""),
                    separator
                )
            }
}
