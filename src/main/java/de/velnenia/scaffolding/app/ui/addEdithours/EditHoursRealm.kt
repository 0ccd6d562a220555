/*
 * Reads and deletes TimeEventEntry records in a Realm database for the hours editing screen. Each
 * method runs its work on Dispatchers.Main. When realm is null, the queries produce null,
 * hasBookedForBookable returns false and removeEvents deletes nothing. The date queries match the
 * stored "date" field against a server-day string and sort the results by "start".
 */
package de.velnenia.scaffolding.app.ui.addEdithours

import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.isToday
import de.velnenia.scaffolding.app.utilities.today
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.deleteAwait
import io.realm.Realm
import io.realm.kotlin.oneOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class EditHoursRealm(val realm: Realm?) : EditHoursDao {

    override suspend fun fetchForToday(): List<TimeEventEntry>? = withContext(Dispatchers.Main) {
        // The date is compared as the string produced by convert(DisplayOption.ServerDay), so only
        // entries stored in that same format match. fetchHoursForDate does the same for any given
        // date.
        realm?.where(TimeEventEntry::class.java)?.equalTo("date", today().convert(DisplayOption.ServerDay))?.sort("start")
            ?.awaitAll()
    }

    override suspend fun fetchHoursForDate(date: DateTime): List<TimeEventEntry>? = withContext(Dispatchers.Main) {
        realm?.where(TimeEventEntry::class.java)?.equalTo("date", date.convert(DisplayOption.ServerDay))?.sort("start")
            ?.awaitAll()
    }

    override suspend fun hasBookedForBookable(entity: BookableEntity): Boolean = withContext(Dispatchers.Main) {
        // A WoBookable must match both "project" (ktr) and "wo" (aanr). A ProjectBookable matches
        // on "project" alone, so it also counts entries booked on any work order of that project.
        val events = when (entity) {
           is WoBookable -> {
                realm?.where(TimeEventEntry::class.java)?.equalTo("project", entity.ktr)?.equalTo("wo", entity.aanr)?.awaitAll()
            }
           is ProjectBookable -> {
                realm?.where(TimeEventEntry::class.java)?.equalTo("project", entity.ktr)?.awaitAll()
            }
            else -> return@withContext false
        }

        // The check for today is done in memory after loading all matching entries. An entry whose
        // toDateTime() returns null counts as not booked today.
        return@withContext events?.filter { it.toDateTime()?.isToday() == true }?.isNotEmpty() ?: false
    }

    override suspend fun removeEvents(entries: Array<TimeEventEntry>) = withContext(Dispatchers.Main) {
        realm?.deleteAwait<TimeEventEntry> {
            // Deletes every stored entry whose id appears in the given array. Ids with no stored
            // entry are ignored.
            it.where(TimeEventEntry::class.java).oneOf("id", entries.map { it.id }.toTypedArray())
        }
    }
}
