/*
 * Writes one TimeTrackEvent inside a Realm transaction, built from a timestamp and a
 * BookableEntity, stored as an End event already flagged synced.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import de.velnenia.scaffolding.app.database.TimeTrackEvent
import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import io.realm.Realm

class CreateFakeTimeTrackEventTransaction(
    private val timeTrackingTimestamp: String,
    private val bookableEntity: BookableEntity
) : Realm.Transaction {

    /**
     * insert writes the unmanaged object into the transaction's Realm without returning a managed
     * copy; Unit comes back through let.
     */
    override fun execute(realm: Realm) = TimeTrackEvent().apply {
        timestamp = timeTrackingTimestamp
        project = bookableEntity.ktr.toInt()
        wo = bookableEntity.aanr.toInt()
        task = "-FAKED"
        stateEnum = TimeTrackEventState.End
        synced = true
    }
        .let { realm.insert(it) }
}
